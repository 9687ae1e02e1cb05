package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The static map of views that the screens read while setting up their insets.
 */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
