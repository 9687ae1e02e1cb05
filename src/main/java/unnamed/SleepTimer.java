/*
 * Stores the sleep timer's on flag, end time and minutes in a private SharedPreferences file
 * called "sleep_timer". Every instance reads and writes the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sleep timer's settings, kept in SharedPreferences.
 */
public final class SleepTimer {
    public final int id;
    public final SharedPreferences preferences;

    public SleepTimer(Context context, int id) {
        this.id = id;
        this.preferences = context.getSharedPreferences("sleep_timer", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // Reads false until update has stored a value.
        return preferences.getBoolean("enabled", false);
    }

    /**
     * Stores whether the timer is on, when it ends and how many minutes it was set for;
     * update(FALSE, 0, 0) clears it.
     */
    public void update(Boolean enabled, long time, int minutes) {
        // apply changes the values in memory at once, so an isEnabled call made straight after
        // already sees them. A null enabled throws when it is unboxed for putBoolean.
        preferences.edit()
                .putBoolean("enabled", enabled)
                .putLong("time", time)
                .putInt("minutes", minutes)
                .apply();
    }
}
