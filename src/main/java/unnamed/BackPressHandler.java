/*
 * An always-enabled back callback. For id 2 it sends back through InterstitialManager with an
 * ActivityTask that finishes the screen. For any other id it takes the back press and does
 * nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * A screen's handling of the system back, chosen by id.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Activity activity;
    public final int id;

    public BackPressHandler(Activity activity, int id) {
        // Enabled from the start, so the dispatcher calls this callback and does not run its
        // default finish.
        super(true);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void handleOnBackPressed() {
        if (id == 2) {
            // Back leaves the recordings screen the way its up item does.
            InterstitialManager.get(activity).show(activity, new ActivityTask(24, activity));
        }
    }
}
