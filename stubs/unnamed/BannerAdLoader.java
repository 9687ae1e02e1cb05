// Stand-in for the ad service's banner loader, which is not rebuilt here: no banner is loaded.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public final class BannerAdLoader {
    public final LinearLayout container;
    public final Activity activity;

    public BannerAdLoader(LinearLayout container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    /**
     * Loads no banner: the container stays empty.
     */
    public void load() {
    }
}
