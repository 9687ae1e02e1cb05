/*
 * A manual walk through the app under Robolectric. Each screen is built from the intent the
 * previous screen started, then its visible view tree is printed from R.id.main, followed by any
 * dialog showing at the end.
 */
package com.app.classsicradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.classicradio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app from the manifest's launcher activity and prints each screen it reaches: the
 * splash, the main screen 2 s later, then the recordings screen that its Recordings button opens.
 * Files named in -Drecordings=path,path are first copied to the app's files folder.
 * Not part of the test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With the property unset the split yields a single empty string, which the check below
        // skips.
        for (String path : System.getProperty("recordings", "").split(",")) {
            if (!path.isEmpty()) {
                File file = new File(path);
                // Files.copy throws if a file with the same name is already in the folder.
                Files.copy(file.toPath(), new File(context.getFilesDir(), file.getName()).toPath());
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // Advances the main looper's clock by 2 s so the splash's delayed step runs and records
        // the start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Robolectric only records the started intent, so open builds the activity from it.
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.btn_recordings).performClick();
        open(shadowOf(main).getNextStartedActivity());
        // Null when no dialog was ever shown. A dialog that was shown and then dismissed is
        // skipped by the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.findViewById(android.R.id.content), "    ");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component. The call fails if that class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work the activity posted while starting up, such as a dialog, before its tree
        // is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.findViewById(R.id.main), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Prints the id by its resource entry name rather than its number.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Text is printed only when it is non-empty, and only for TextViews, which includes
        // buttons.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
