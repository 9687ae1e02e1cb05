/*
 * Shows the splash layout with window and insets setup, then posts ActivityTask(28, this) to run
 * 2000 ms later on a Handler bound to the calling thread's looper, which is the main thread in
 * onCreate.
 */
package com.app.classsicradio.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.view.ViewCompat;

import com.app.classicradio.R;

import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.SystemBars;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.setup(getWindow());
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(26));
        new Handler().postDelayed(new ActivityTask(28, this), 2000L);
    }
}
