/*
 * Draws 60 rays around a ring, each colored by its angle from red-pink to orange. While playing,
 * ray lengths come from layered sine waves of uptime and the view redraws itself every animation
 * frame. When stopped, the rays become short, even and fainter. The view measures itself square,
 * and all geometry scales with its smaller side.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackAware;

/**
 * Радиальный декоративный эквалайзер из 60 лучей; во время воспроизведения
 * лучи анимируются, в покое остаются короткими и полупрозрачными.
 */
public class RadialEqView extends View implements PlaybackAware {

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // более широкая полупрозрачная линия-подсветка
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int COLS = 60;

    public boolean playing;

    public RadialEqView(Context context) {
        this(context, null);
    }

    public RadialEqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setPlaying(boolean playing) {
        if (this.playing == playing) return;
        this.playing = playing;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // форсим квадрат
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // The square side is the smaller spec size; with an unspecified height, the width alone
        // decides it.
        int side = Math.min(w, h);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            side = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // Rays start at 33% of the size and can reach 49.5%, so a 400 px view has innerR 132,
        // outerR 198 and span 66. Idle rays use 7% of the span.
        float innerR = size * 0.33f;
        float outerR = size * 0.495f;
        float span = outerR - innerR;

        // The stroke is at least 2 px, and otherwise 1.4% of the size.
        float strokeW = Math.max(2f, size * 0.014f);
        linePaint.setStrokeWidth(strokeW);
        glowPaint.setStrokeWidth(strokeW * 2.6f);

        double tTime = SystemClock.uptimeMillis() / 1000.0;

        for (int i = 0; i < COLS; i++) {
            // Ray 0 points straight up (−π/2), and angles grow clockwise on screen because y
            // increases downward.
            double angle = (2.0 * Math.PI * i) / COLS - Math.PI / 2.0;

            // высота линии — в несколько слоёв бегущих синусов по времени,
            // чтобы столбцы «шевелились» не одинаково по всему ободу
            double v;
            if (!playing) {
                // в покое — короткие ровные лучи
                v = 0.07f;
            } else {
                // Bounds: the first step gives 0.35 to 1. The noise factor, 0.44 to 1, brings that
                // to about 0.154 to 1. Adding 0.18 gives about 0.33 to 1.18, and the clamp caps
                // the top at 1.
                double s1 = Math.sin(tTime * 2.1 + i * 0.55);
                double s2 = Math.cos(tTime * 1.3 + i * 0.21 + 1.0);
                double s3 = Math.sin(tTime * 7.3 + i * 1.7);
                v = Math.abs(s1 * s2) * 0.65 + 0.35; // 0.35..1
                v = v * (0.72 + 0.28 * s3);  // добавить мелкий шум
                // подъём и ограничение диапазона
                v = Math.max(0.12, Math.min(1.0, v + 0.18));
            }
            float len = span * (float) v;

            float ix = cx + innerR * (float) Math.cos(angle);
            float iy = cy + innerR * (float) Math.sin(angle);
            float ex = cx + (innerR + len) * (float) Math.cos(angle);
            float ey = cy + (innerR + len) * (float) Math.sin(angle);

            // двухцветный градиент по углу: 0xFF2D4A → 0xFF8A3D
            float tEq = (float) ((Math.sin(angle + 1.0) + 1.0) / 2.0);
            int rr = 255;
            int gg = (int) (45 + 93 * tEq);
            int bb = (int) (74 - 13 * tEq);
            int color = 0xFF000000 | (rr << 16) | (gg << 8) | bb;

            // glow + основная линия
            if (playing) {
                glowPaint.setColor(color);
                // setAlpha has to follow setColor, because setColor also overwrites the alpha with
                // the opaque color's 0xFF.
                glowPaint.setAlpha(46);
                canvas.drawLine(ix, iy, ex, ey, glowPaint);
            }
            linePaint.setColor(color);
            // Idle rays are drawn at alpha 115, about 45% opacity, and without the glow.
            linePaint.setAlpha(playing ? 255 : 115);
            canvas.drawLine(ix, iy, ex, ey, linePaint);
        }

        if (playing) postInvalidateOnAnimation();
    }
}
