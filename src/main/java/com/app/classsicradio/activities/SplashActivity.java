package com.app.classsicradio.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.app.classicradio.R;

import java.util.WeakHashMap;

import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.SystemBars;
import unnamed.ViewRegistry;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBars.setup(getWindow());
        setContentView(R.layout.activity_splash);
        View rootView = findViewById(R.id.main);
        InsetsListener listener = new InsetsListener(26);
        WeakHashMap defaultViewProperties = ViewRegistry.views;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        // The no-argument Handler binds to the calling thread's looper, here the main thread, and
        // the task fires after 2000 ms.
        new Handler().postDelayed(new ActivityTask(28, this), 2000L);
    }
}
