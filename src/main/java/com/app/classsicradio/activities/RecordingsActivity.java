/*
 * Lists the .mp3 files stored directly in the app's internal files directory, with a toolbar back
 * arrow and, outside car-style environments, banner and interstitial ads. onCreate builds the
 * whole screen in one pass: window and insets setup, toolbar, ads, back handling, then a file scan
 * that fills the recordings list handed to RecordingsAdapter. The activity owns one MediaPlayer
 * from onCreate until onDestroy releases it.
 */
package com.app.classsicradio.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.models.Recording;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityTask;
import unnamed.BackPressHandler;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.DialogClickListener;
import unnamed.InsetsListener;
import unnamed.InterstitialManager;
import unnamed.ItemCallback;
import unnamed.RecordingStore;
import unnamed.RecordingsAdapter;
import unnamed.SystemBars;

public class RecordingsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public RecordingStore recordingStore;
    public ArrayList recordings;
    public RecordingsAdapter adapter;
    public MediaPlayer mediaPlayer;

    /**
     * Converts milliseconds to zero-padded mm:ss. Hours are dropped by the modulo, so 125000 ms
     * gives "02:05" and 3725000 ms (62 min 5 s) also gives "02:05".
     */
    public static String formatDuration(RecordingsActivity activity, int ms) {
        int minutes = (ms / 1000 / 60) % 60;
        int seconds = (ms / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.setup(getWindow());
        setContentView(R.layout.activity_recordings);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(22));
        mediaPlayer = new MediaPlayer();
        recordingStore = RecordingStore.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = getString(R.string.btn_recordings);
        setSupportActionBar(toolbar);
        // When the custom toolbar_title view exists, it replaces the action bar's own title so the
        // text is not shown twice.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            TextView titleView = findViewById(R.id.toolbar_title);
            if (titleView != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                titleView.setText(title);
            } else {
                getSupportActionBar().setTitle(title);
            }
        }
        // Ads are skipped on automotive hardware and when the low two bits of uiMode are both set,
        // which covers the car UI mode type (3).
        if (!getPackageManager().hasSystemFeature("android.hardware.type.automotive") && ((getResources().getConfiguration().uiMode & 3) != 3)) {
            LinearLayout bannerContainer = findViewById(R.id.YandexBannerContainer);
            if (bannerContainer != null) {
                // A banner failure is swallowed so the screen still opens without ads.
                try {
                    new BannerAdLoader(bannerContainer, this).load();
                } catch (Exception e) {
                }
            }
            InterstitialManager.get(this).preload();
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
        RecyclerView recyclerView = findViewById(R.id.recordingsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordings = new ArrayList();
        File[] files = getFilesDir().listFiles();
        // listFiles returns null if the directory can't be read; both that case and an empty
        // directory show the empty dialog.
        if (files == null || files.length == 0) {
            showEmptyDialog();
        } else {
            for (File file : files) {
                // Only regular files whose name ends in .mp3 (case-sensitive) are listed, so a
                // directory holding only other files still leads to the empty dialog below.
                if (file.isFile() && file.getName().endsWith(".mp3")) {
                    this.recordings.add(new Recording(file.getName(), file.getAbsolutePath()));
                }
            }
            if (this.recordings.isEmpty()) {
                showEmptyDialog();
            }
        }
        // The adapter is attached even when the list is empty.
        this.adapter = new RecordingsAdapter(this.recordings, new ItemCallback(16, this));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow shows an interstitial first; returning true marks the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            InterstitialManager.get(this).show(this, new ActivityTask(24, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showEmptyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.recordings_empty_title);
        builder.setMessage(R.string.recordings_empty_message);
        builder.setPositiveButton(R.string.error_ok, new DialogClickListener(1, this));
        // Non-cancelable, so the dialog closes only through its OK button.
        builder.setCancelable(false);
        builder.show();
    }
}
