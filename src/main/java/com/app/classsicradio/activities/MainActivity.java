/*
 * Runs the player screen. onCreate makes the window edge to edge, pads the root with the bars'
 * insets and wires up the play and recordings buttons. A tap on play flips the playing flag
 * through setPlaying, which relabels the button and walks the view tree under R.id.main, passing
 * the new state to each PlaybackAware view. The static current lets onSleepTimerExpired reach the
 * open screen: onCreate sets it and onDestroy clears it.
 */
package com.app.classsicradio.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.ViewCompat;

import com.app.classicradio.R;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.PlaybackAware;
import unnamed.SystemBars;

/**
 * The player screen. Its play/stop control turns the screen's playback on and off and shows it in
 * every PlaybackAware view; the radio stream itself is not part of this code.
 */
public class MainActivity extends BaseActivity {
    /**
     * The open main screen, for the sleep timer; null while none is open.
     */
    private static MainActivity current;
    /**
     * Starts false, so the first tap starts playback and switches the label to stop.
     */
    public boolean playing;
    public Button playButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.setup(getWindow());
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(20));
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(v -> setPlaying(!playing));
        findViewById(R.id.btn_recordings).setOnClickListener(
                v -> startActivity(new Intent(this, RecordingsActivity.class)));
        // Set after playButton is found, so a sleep-timer call made once onCreate has finished can
        // use it.
        current = this;
    }

    @Override
    public void onDestroy() {
        // Clears current only while it still points here, so destroying an older instance leaves a
        // newer one reachable.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
        playButton.setText(playing ? R.string.btn_stop : R.string.btn_play);
        setPlaying(findViewById(R.id.main), playing);
    }

    /**
     * Depth-first over the whole subtree. A view that is both PlaybackAware and a ViewGroup gets
     * the call itself, and so do its children.
     */
    private static void setPlaying(View view, boolean playing) {
        if (view instanceof PlaybackAware) {
            ((PlaybackAware) view).setPlaying(playing);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setPlaying(group.getChildAt(i), playing);
            }
        }
    }

    /**
     * Called when the sleep timer runs out: stops the open main screen's playback, if any.
     */
    public static void onSleepTimerExpired(Context context) {
        if (current != null) {
            // Goes through the instance setPlaying, so the label and every PlaybackAware view are
            // reset just as a tap would reset them.
            current.setPlaying(false);
        }
    }
}
