/*
 * Robolectric tests of the splash timing, the play toggle across the main screen's animated views
 * and the sleep-timer broadcast. assertPlaying collects every RadialEqView, StitchStarView,
 * CookieView and WavyLineView under R.id.main and checks that each one's playing field matches.
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.classicradio.R;
import com.app.classsicradio.ui.CookieView;
import com.app.classsicradio.ui.RadialEqView;
import com.app.classsicradio.ui.StitchStarView;
import com.app.classsicradio.ui.WavyLineView;
import com.app.classsicradio.utils.SleepTimeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.SleepTimer;

/**
 * Robolectric resets the app's files and preferences between tests, so the sleep-timer state
 * starts unset in each test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherSplashOpensMainScreenAfterTwoSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().start().resume().get();

        // At 1,999 ms nothing has been started and the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches exactly 2,000 ms, which starts MainActivity and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void playStopSetsEveryViewAndRecordingsButtonOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button play = main.findViewById(R.id.btn_play);

        // Two taps go through the button's click listener: off, then on, then off again.
        play.performClick();
        assertPlaying(main, true);
        assertEquals(main.getString(R.string.btn_stop), play.getText().toString());

        play.performClick();
        assertPlaying(main, false);
        assertEquals(main.getString(R.string.btn_play), play.getText().toString());

        main.findViewById(R.id.btn_recordings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sleepTimerBroadcastStopsPlaybackOnlyWhenEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_play).performClick();
        // Writes the same shared "sleep_timer" preferences that the receiver reads.
        SleepTimer timer = new SleepTimer(app, 16);
        Intent broadcast = new Intent(app, SleepTimeReceiver.class);
        // Exactly one receiver must answer this explicit intent.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(broadcast, 0).size());

        // While the timer has never been enabled, the broadcast leaves playback running.
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertPlaying(main, true);

        // Once enabled, the broadcast both stops playback and clears the enabled flag.
        timer.update(Boolean.TRUE, 1_000L, 30);
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(timer.isEnabled());
        assertPlaying(main, false);
    }

    private static void assertPlaying(MainActivity main, boolean playing) {
        List<View> views = new ArrayList<>();
        collect(main.findViewById(R.id.main), views);
        // The layout must hold exactly four of these views, so adding or removing one fails here.
        assertEquals(4, views.size());
        for (View view : views) {
            // Anything that is not one of the first three types is cast to WavyLineView, which
            // collect guarantees.
            boolean state = view instanceof RadialEqView ? ((RadialEqView) view).playing
                    : view instanceof StitchStarView ? ((StitchStarView) view).playing
                    : view instanceof CookieView ? ((CookieView) view).playing
                    : ((WavyLineView) view).playing;
            assertEquals(view.getClass().getSimpleName(), playing, state);
        }
    }

    private static void collect(View view, List<View> out) {
        if (view instanceof RadialEqView || view instanceof StitchStarView || view instanceof CookieView
                || view instanceof WavyLineView) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
