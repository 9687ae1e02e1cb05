/*
 * Makes a window draw behind its status and navigation bars.
 */
package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Edge-to-edge set-up of a screen's window: content is drawn behind transparent system bars.
 */
public final class SystemBars {
    private SystemBars() {
    }

    public static void setup(Window window) {
        // From here on the window no longer pads the content for the bars, so InsetsListener has
        // to add that padding.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
