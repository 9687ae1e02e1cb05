/*
 * Draws a decorative strip across the full width: a dark 16dp band with white four-pointed stars
 * and red diamonds repeating every 24dp, and a red zigzag line just beneath it. One Paint and one
 * Path are reused for every shape, so style and color are set before each draw.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class OrnamentBandView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public OrnamentBandView(Context context) {
        this(context, null);
    }

    public OrnamentBandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed at 26dp whatever the parent asks, leaving 10dp below the band for the
        // zigzag.
        int h = (int) (26f * density);
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float h = 16f * density;
        float step = 24f * density;
        int w = getWidth();

        // основная полоса — почти чёрная
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF15110F);
        canvas.drawRect(0, 0, w, h, paint);

        // «звёзды» четырёхлучевые + диаманты
        float cy = h / 2f;
        // Looping to w + step lets the last tile cover a partial width at the right edge. Stars
        // sit at tile centers and diamonds on tile boundaries, starting at x = 0, where the first
        // diamond is cut in half.
        for (float x = 0; x < w + step; x += step) {
            float cx = x + step / 2f;
            float rOuter = 6f * density;
            float rInner = 1.6f * density;
            path.reset();
            // Alternating 6dp tips with 1.6dp inner points gives eight vertices, which form four
            // sharp rays.
            path.moveTo(cx, cy - rOuter);
            path.lineTo(cx + rInner, cy - rInner);
            path.lineTo(cx + rOuter, cy);
            path.lineTo(cx + rInner, cy + rInner);
            path.lineTo(cx, cy + rOuter);
            path.lineTo(cx - rInner, cy + rInner);
            path.lineTo(cx - rOuter, cy);
            path.lineTo(cx - rInner, cy - rInner);
            path.close();
            paint.setColor(0xFFFFFFFF);
            canvas.drawPath(path, paint);

            float rd = 3f * density;
            path.reset();
            path.moveTo(x, cy - rd);
            path.lineTo(x + rd, cy);
            path.lineTo(x, cy + rd);
            path.lineTo(x - rd, cy);
            path.close();
            paint.setColor(0xFFD1141F);
            canvas.drawPath(path, paint);
        }

        // зигзаг под полосой
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.2f * density);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setColor(0xFFD1141F);
        float step2 = 12f * density;
        int i = 1;
        path.reset();
        path.moveTo(0, h + 3f * density);
        // Points alternate between 3dp and 9dp below the band every 12dp, starting from the upper
        // line, so one full zigzag spans 24dp.
        for (float x = step2; x < w + step2; x += step2) {
            path.lineTo(x, i % 2 == 1 ? h + 9f * density : h + 3f * density);
            i++;
        }
        canvas.drawPath(path, paint);
    }
}
