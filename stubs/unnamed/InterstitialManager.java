// Stand-in for the ad service's interstitial manager, which is not rebuilt here: preload loads
// nothing and show runs its task at once.
package unnamed;

import android.app.Activity;

public final class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();

    private InterstitialManager() {
    }

    public static InterstitialManager get(Activity activity) {
        return INSTANCE;
    }

    public void preload() {
    }

    /**
     * Shows no ad and runs the task that follows it.
     */
    public void show(Activity activity, Runnable afterAd) {
        afterAd.run();
    }
}
