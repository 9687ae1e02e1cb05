/*
 * Draws five small rounded bars anchored to the bottom edge. While playing, their heights follow
 * independent sine waves and the view redraws itself every animation frame. When playback stops,
 * it hides itself with GONE.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackAware;

public class MiniEqView extends View implements PlaybackAware {

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean playing;
    /**
     * Idle height fractions for each bar, used after scaling by 0.3.
     */
    private static final float[] PHASE = new float[]{0.4f, 0.8f, 0.55f, 1.0f, 0.45f};

    public MiniEqView(Context context) {
        this(context, null);
    }

    public MiniEqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFFFFFFF);
    }

    public void setColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        setVisibility(playing ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // четыре промежутка по 2.5dp и пять полос по 3dp
        int w = (int) (10f * density + 15f * density + 1f);
        int h = (int) (14f * density);
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float barW = 3f * density;
        float gap = 2.5f * density;
        int count = 5;
        float max = getHeight();
        float min = 2f * density;

        double t = SystemClock.uptimeMillis() / 1000.0;
        for (int i = 0; i < count; i++) {
            float factor;
            if (playing) {
                // Bar i oscillates at 3.1 + 0.7·i rad/s with a phase offset of i, giving a factor
                // between 0.35 and 1. For bar 0 at t = 0.5 s, |sin 1.55| ≈ 1.0, so the bar is
                // nearly full height.
                double v = Math.abs(Math.sin(t * (3.1 + 0.7 * i) + i))
                        * 0.65 + 0.35;
                factor = (float) v;
            } else {
                factor = PHASE[i] * 0.3f;
            }
            // A 2dp floor keeps every bar visible as at least a rounded dot.
            float h = Math.max(min, max * factor);
            float left = i * (barW + gap);
            float top = max - h;
            canvas.drawRoundRect(left, top, left + barW, max,
                    barW / 2f, barW / 2f, barPaint);
        }

        if (playing) postInvalidateOnAnimation();
    }
}
