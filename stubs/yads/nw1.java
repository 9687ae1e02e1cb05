// Stand-in for the ad SDK's item container view (an internal class), which hands focus to the view
// it holds.
package yads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class nw1 extends FrameLayout {
    public nw1(Context context) {
        super(context);
    }

    /**
     * The view that takes focus in this container's place: its first child, or null when empty.
     */
    public View j() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
