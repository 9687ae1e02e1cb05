/*
 * Paints a near-black background and three large radial glows, each fading from a color to
 * transparent. One Paint is reused: its shader is replaced for each glow and cleared after the
 * last.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Тёмный фон с тремя мягкими радиальными ореолами.
 */
public class GlowBackgroundView extends View {

    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GlowBackgroundView(Context context) {
        this(context, null);
    }

    public GlowBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void drawGlow(Canvas canvas, float cx, float cy, float radius, int rgb, int maxAlpha) {
        // The top byte of rgb is masked off and replaced with an alpha: maxAlpha at the center, a
        // third of it at 45% of the radius, and zero at the edge. For maxAlpha 120, the midpoint
        // alpha is 40.
        int color = (maxAlpha << 24) | (rgb & 0xFFFFFF);
        int mid = ((maxAlpha / 3) << 24) | (rgb & 0xFFFFFF);
        RadialGradient rg = new RadialGradient(
                cx, cy, radius,
                new int[]{color, mid, 0x00000000},
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP);
        glowPaint.setShader(rg);
        canvas.drawCircle(cx, cy, radius, glowPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // базовый тёмный фон
        canvas.drawColor(0xFF0A0A10);

        // три ореола: красно-розовый, фиолетовый, оранжевый
        drawGlow(canvas, w * 0.05f, h * 0.08f, w * 0.85f, 0xFF2D4A, 120);
        // Centered on the right edge, so only its left half is visible; all radii scale with width
        // alone.
        drawGlow(canvas, w * 1.00f, h * 0.48f, w * 0.80f, 0x6A3DFF, 105);
        drawGlow(canvas, w * 0.10f, h * 0.86f, w * 0.75f, 0xFF8A3D, 70);

        glowPaint.setShader(null);
    }
}
