/*
 * A Runnable whose run() chooses one of two screen steps by id and does nothing for any other id.
 * It carries the activity it acts on, so it can be handed over as a callback, as BackPressHandler
 * does with InterstitialManager.show.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.classsicradio.activities.MainActivity;

/**
 * A screen's delayed or deferred step, chosen by id.
 */
public final class ActivityTask implements Runnable {
    public final int id;
    public final Activity activity;

    public ActivityTask(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (id) {
            case 24:
                // Leaves the recordings screen once the interstitial is done.
                activity.finish();
                break;
            case 28:
                // The splash is over: the main screen takes its place.
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after the start takes the splash off the back stack, so back from the
                // main screen cannot return to it.
                activity.finish();
                break;
        }
    }
}
