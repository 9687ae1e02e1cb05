/*
 * Draws a thin playback indicator: a row of dots in the idle colour when stopped, and a moving
 * sine wave in the active colour while playing, redrawn on every animation frame. setPlaying flips
 * the flag and asks for a redraw, and onDraw picks its branch from that flag.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackIndicator;

public class WavyLineView extends View implements PlaybackIndicator {
    public final int activeColor = 0xFFB3162C;
    public final int idleColor = 0xFF857372;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    public boolean playing;

    public WavyLineView(Context context) {
        this(context, null);
    }

    public WavyLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The width is whatever is offered, while the height is always 14 dp whatever the spec
        // says.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (14f * density));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // A 4 dp inset on each side keeps the 2 dp half-width of the round caps inside the view.
        float startX = density * 4f;
        float endX = getWidth() - startX;
        float centerY = getHeight() / 2f;
        linePaint.setStrokeWidth(density * 4f);
        if (!playing) {
            linePaint.setColor(idleColor);
            // A dash of 0.1 with round caps shows as a dot every 10 dp.
            linePaint.setPathEffect(new DashPathEffect(new float[]{0.1f, density * 10f}, 0f));
            canvas.drawLine(startX, centerY, endX, centerY, linePaint);
            // Clearing the effect here means the wave branch draws a solid line.
            linePaint.setPathEffect(null);
            return;
        }

        linePaint.setColor(activeColor);
        float wavelength = density * 18f;
        float amplitude = density * 3.4f;
        // The phase completes a full cycle every 1600 ms; subtracting it in the sine moves the
        // crests toward larger x.
        double phase = (SystemClock.uptimeMillis() % 1600) / 1600d * Math.PI * 2d;
        wavePath.reset();
        // Samples one point per dp; the last point can stop short of endX by less than one dp.
        for (float x = startX; x <= endX; x += density) {
            float wave = (float) (Math.sin((x * Math.PI * 2d / wavelength) - phase) * amplitude + centerY);
            if (x == startX) {
                wavePath.moveTo(x, wave);
            } else {
                wavePath.lineTo(x, wave);
            }
        }
        canvas.drawPath(wavePath, linePaint);
        // Only the playing branch posts a new frame, so the loop stops once the idle branch runs.
        postInvalidateOnAnimation();
    }

    @Override
    public void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        invalidate();
    }
}
