/*
 * Draws an eight-lobed wavy disc over a faint, lower copy of itself that acts as a shadow.
 * setColor and setPlaying only store state and request a redraw. While playing, onDraw schedules
 * the next frame itself, so the shape keeps turning.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackAware;

/**
 * Декоративная фигура «печенье» с волнистым краем и мягкой тенью;
 * во время воспроизведения медленно вращается.
 */
public class CookieView extends View implements PlaybackAware {

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public int color = 0xFFB3162C;
    public boolean playing;

    public CookieView(Context context) {
        this(context, null);
    }

    public CookieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setPlaying(boolean playing) {
        if (this.playing == playing) return;
        this.playing = playing;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 0.86 factor leaves room for the waves and the shadow: the peak radius is 0.86 ×
        // 1.065 ≈ 0.916 of half the size, and the shadow offset adds 0.07 of half the size, about
        // 0.986 in all.
        float r = size / 2f * 0.86f;

        float phase = 0f;
        if (playing) {
            // плавное вращение: сдвиг на один лепесток за 24 с
            long span = 24_000L;
            long tt = SystemClock.uptimeMillis() % span;
            // Phase runs from 0 to 2π/8. The radius repeats every 2π/8 of angle, so the jump back
            // to 0 at each 24 s boundary cannot be seen. When playback stops, phase returns to 0
            // on the next draw.
            phase = (float) ((tt / (double) span) * 2 * Math.PI / 8f);
        }

        // мягкая тень
        float shadowOffset = size * 0.035f;
        buildCookiePath(path, cx, cy + shadowOffset, r, phase);
        shadowPaint.setColor(color);
        shadowPaint.setAlpha(50);
        canvas.drawPath(path, shadowPaint);

        // основная заливка
        buildCookiePath(path, cx, cy, r, phase);
        fillPaint.setColor(color);
        canvas.drawPath(path, fillPaint);

        if (playing) postInvalidateOnAnimation();
    }

    /**
     * Traces 181 points, one every 2 degrees from 0 to 360 inclusive, with radius baseR × (1 +
     * 0.065·cos(8(phase + t))), so the edge swings between 0.935 and 1.065 of baseR. The path is
     * reset first, so one Path can be reused.
     */
    public static void buildCookiePath(Path out, float cx, float cy, float baseR, float phase) {
        out.reset();
        final float lobes = 8f;
        final float amplitude = 0.065f;
        final int STEPS = 360;
        for (int i = 0; i <= STEPS; i += 2) {
            double t = Math.toRadians(i);
            double k = 1.0 + amplitude * Math.cos((phase + t) * lobes);
            double rr = baseR * k;
            float x = (float) (cx + rr * Math.cos(t));
            float y = (float) (cy + rr * Math.sin(t));
            if (i == 0) out.moveTo(x, y);
            else out.lineTo(x, y);
        }
        out.close();
    }
}
