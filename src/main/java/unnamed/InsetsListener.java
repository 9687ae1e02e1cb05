/*
 * Puts the system bars' current insets on the root view as padding each time insets are applied.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Gives the root view the system bars' insets as padding, so content stays clear of the bars.
 * The id names the screen that set it; every screen gets the same padding.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int id;

    public InsetsListener(int id) {
        this.id = id;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces all four paddings, so any padding the layout gave the root is overwritten.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Hands the insets back unconsumed, so child views still receive them.
        return insets;
    }
}
