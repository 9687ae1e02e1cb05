/*
 * On any broadcast, builds a SleepTimer and, if it is enabled, resets it with false and zero
 * values, then tells MainActivity that the sleep timer has run out.
 */
package com.app.classsicradio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.classsicradio.activities.MainActivity;

import unnamed.SleepTimer;

public class SleepTimeReceiver extends BroadcastReceiver {

    public SleepTimer sleepTimer;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A new timer is made on every broadcast; the field keeps only the latest one.
        sleepTimer = new SleepTimer(context, 16);

        if (sleepTimer.isEnabled()) {
            sleepTimer.update(Boolean.FALSE, 0L, 0);
            MainActivity.onSleepTimerExpired(context);
        }
    }
}
