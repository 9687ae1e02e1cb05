/*
 * Robolectric tests of the recordings screen. Files put in the app's files folder become rows, the
 * no-recordings dialog appears when none qualify, row taps drive playback and the length shown,
 * and up, back and destroy are checked. Playback uses ShadowMediaPlayer with a duration registered
 * for each path.
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.models.Recording;
import com.app.classsicradio.ui.MiniEqView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RecordingsActivityTest {

    private static File put(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // createNewFile must return true, so the name must not already be in the folder of this
        // test.
        assertTrue(file.createNewFile());
        return file;
    }

    private static RecordingsActivity open() {
        RecordingsActivity activity = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
        // Runs work posted during start-up, such as showing the dialog, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecordingsActivity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recordingsRecycler);
        // Only rows already laid out have a holder here. A position off screen gives null and the
        // call fails.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecordingsActivity activity, int position) {
        row(activity, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(RecordingsActivity activity, int position, String duration) {
        View row = row(activity, position);
        assertEquals(duration, ((TextView) row.findViewById(R.id.recording_duration)).getText().toString());
        // An empty length string stands for a row that is not playing, and that row's eq must not
        // be playing either.
        assertEquals(!duration.isEmpty(), ((MiniEqView) row.findViewById(R.id.recording_eq)).playing);
    }

    @Test
    public void listsOnlyMp3FilesWithTitleAndUpArrow() throws IOException {
        put("a.mp3");
        put("b.mp3");
        put("notes.txt");
        RecordingsActivity activity = open();

        RecyclerView recycler = activity.findViewById(R.id.recordingsRecycler);
        // notes.txt is left out, so only the two .mp3 files count.
        assertEquals(2, recycler.getAdapter().getItemCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.recording_name)).getText().toString());
            assertRow(activity, i, "");
        }
        // Compared as a set because the order of the rows is not checked.
        assertEquals(Set.of("a.mp3", "b.mp3"), names);
        assertEquals("Recordings", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noRecordingsShowsDialogWhoseOkClosesScreen() throws IOException {
        // First an empty folder, then one that holds a file, but no ".mp3".
        for (String file : new String[]{null, "notes.txt"}) {
            if (file != null) {
                put(file);
            }
            RecordingsActivity activity = open();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Back must not dismiss the dialog, so OK is the only way out.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(activity.getString(R.string.recordings_empty_message),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void tapPlaysShowsLengthAndStops() throws IOException {
        for (String name : new String[]{"a.mp3", "b.mp3"}) {
            // Registers a 65,000 ms length for each path so prepare succeeds. 65 s is 1 min 5 s,
            // which shows as "01:05".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(put(name).getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(65_000, 0));
        }
        RecordingsActivity activity = open();

        tap(activity, 0);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertRow(activity, 0, "01:05");
        // A second tap on the same row stops playback and clears its row.
        tap(activity, 0);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertRow(activity, 0, "");

        tap(activity, 0);
        // Tapping another row while one plays moves the mark: row 0 is cleared and row 1 shows the
        // length.
        tap(activity, 1);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertRow(activity, 0, "");
        assertRow(activity, 1, "01:05");

        // Advancing 65 s reaches the end of the file, and the completion listener clears row 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65_000));
        assertFalse(activity.mediaPlayer.isPlaying());
        assertRow(activity, 1, "");
    }

    @Test
    public void upAndBackCloseScreen() throws IOException {
        put("a.mp3");
        RecordingsActivity up = open();
        // The up arrow reaches the home menu item and finishes the screen.
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());

        RecordingsActivity back = open();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());

        ActivityController<RecordingsActivity> left = Robolectric.buildActivity(RecordingsActivity.class).setup();
        MediaPlayer player = left.get().mediaPlayer;
        left.destroy();
        // END is the state after release, so destroying the screen releases its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void formatDurationWrapsMinutesAndDropsHours() {
        // 3,725,000 ms is 1 h 2 min 5 s. The hour is dropped and only "02:05" remains. A null
        // context is accepted.
        assertEquals("02:05", RecordingsActivity.formatDuration(null, 3_725_000));
    }
}
