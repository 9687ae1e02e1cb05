/*
 * Routes a row tap by id. For id 16 it toggles playback of that row's recording on the activity's
 * shared MediaPlayer and keeps the adapter's playing mark in step: the mark is cleared before any
 * change and set again only once the player has started.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;

import java.io.IOException;

/**
 * A list row's tap, chosen by id.
 */
public final class ItemCallback {
    public final int id;
    public final RecordingsActivity activity;

    public ItemCallback(int id, RecordingsActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    public void onItemClick(int position) {
        if (id == 16) {
            togglePlayback(position);
        }
    }

    /**
     * Plays the tapped recording with the activity's player; a tap on the one playing stops it.
     */
    private void togglePlayback(int position) {
        MediaPlayer player = activity.mediaPlayer;
        RecordingsAdapter adapter = activity.adapter;
        // Compared before anything is reset, because the reset below clears playingPosition.
        boolean wasPlaying = position == adapter.playingPosition;
        // Stops whatever was playing and returns the player to its idle state, which setDataSource
        // requires.
        player.reset();
        adapter.setPlaying(RecyclerView.NO_POSITION, null);
        // A tap on the row already playing ends here, leaving nothing playing.
        if (wasPlaying) {
            return;
        }
        Recording recording = (Recording) activity.recordings.get(position);
        try {
            player.setDataSource(recording.path);
            // prepare blocks until the file is ready. On an IOException the player is reset and no
            // row is marked.
            player.prepare();
        } catch (IOException e) {
            player.reset();
            return;
        }
        // When the file ends, the player is reset and the mark cleared, just as a second tap would
        // do.
        player.setOnCompletionListener(mp -> {
            mp.reset();
            adapter.setPlaying(RecyclerView.NO_POSITION, null);
        });
        player.start();
        // getDuration is in milliseconds. A 65,000 ms file shows as "01:05".
        adapter.setPlaying(position, RecordingsActivity.formatDuration(activity, player.getDuration()));
    }
}
