/*
 * Draws a star made of a 31 by 31 grid of rounded cells, each coloured by the smallest star size
 * that covers it, inside one or two dotted rings that turn while playback is on. The constructor
 * fills the levels grid once, and onDraw reads it on every frame, scaled to the smaller side of
 * the view. setPlaying only flips the flag and asks for a redraw. While the flag is set, onDraw
 * schedules the next frame itself, so the animation runs until setPlaying(false) is called.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackIndicator;

public class StitchStarView extends View implements PlaybackIndicator {
    private static final int GRID = 31;
    /**
     * Integer division gives 15, the index of the centre row and column.
     */
    private static final int RADIUS = GRID / 2;
    private static final int RAYS = 6;
    private static final float SIZE = 0.86f;
    /**
     * Indexed by level minus one, so levels 1 to 6 use entries 0 to 5 and the three colours repeat
     * every three levels; entry 0 also colours the rings.
     */
    public final int[] palette = {
            0xFFD1141F, 0xFFFFFFFF, 0xFF15110F,
            0xFFD1141F, 0xFFFFFFFF, 0xFF15110F,
    };
    /**
     * Row-major: cell (x, y) is at y * GRID + x.
     */
    public final byte[] levels = new byte[GRID * GRID];
    public final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cellRect = new RectF();
    public boolean playing;

    public StitchStarView(Context context) {
        this(context, null);
    }

    public StitchStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each cell stores the smallest star size (1..RAYS) that covers it, 0 if none does.
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                int dx = Math.abs(x - RADIUS);
                int dy = Math.abs(y - RADIUS);
                for (int depth = 1; depth <= RAYS; depth++) {
                    // Reach grows linearly with depth, from 2.5 cells at depth 1 to RADIUS (15) at
                    // depth 6.
                    double limit = depth * (double) RADIUS / RAYS;
                    // Straight arms: the cross-arm offset may be up to 62% of what is left of the
                    // reach. Example: dx=3, dy=0 fails depth 1 (3 > 2.5), but at depth 2 (limit 5)
                    // 0 <= (5-3)*0.62+0.5 = 1.74 and 3 <= 5, so the cell gets level 2.
                    boolean plus = Math.min(dx, dy) <= (limit - Math.max(dx, dy)) * 0.62 + 0.5 && Math.max(dx, dy) <= limit;
                    // Diagonal arms measure distance along the 45° axis as (dx+dy)/2 and width as
                    // |dx-dy|, with reach cut to 72% of the limit.
                    boolean diagonal = Math.abs(dx - dy) <= (limit * 0.72 - (dx + dy) / 2.0) * 0.85 + 0.5 && (dx + dy) / 2.0 <= limit * 0.72;
                    if (plus || diagonal) {
                        levels[y * GRID + x] = (byte) depth;
                        // Stopping at the first match keeps the smallest covering depth.
                        break;
                    }
                }
            }
        }
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(palette[0]);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setPlaying(boolean playing) {
        // Returning on an unchanged value avoids a needless redraw.
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For a size that is not EXACTLY, the view asks to be square at the smaller offered side,
        // e.g. AT_MOST 300 by 200 gives 200 by 200; an UNSPECIFIED height uses the width instead.
        int fallback = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            fallback = width;
        }
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ? fallback : width,
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY ? fallback : height
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight());
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Example: side 310 gives span 266.6, cell 8.6 and gap 0.774, so neighbouring cells are
        // 18% of a cell apart.
        float span = side * SIZE;
        float cell = span / GRID;
        float startX = centerX - span / 2f;
        float startY = centerY - span / 2f;
        float gap = cell * 0.09f;
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                int level = levels[y * GRID + x];
                if (level == 0) {
                    continue;
                }
                cellPaint.setColor(palette[level - 1]);
                cellRect.set(
                        startX + x * cell + gap,
                        startY + y * cell + gap,
                        startX + (x + 1) * cell - gap,
                        startY + (y + 1) * cell - gap
                );
                canvas.drawRoundRect(cellRect, cell * 0.12f, cell * 0.12f, cellPaint);
            }
        }
        // Width scales with the view but never drops below 2 px.
        float ringWidth = Math.max(2f, side * 0.009f);
        ringPaint.setStrokeWidth(ringWidth);
        // Progress climbs from 0 to 1 every 6000 ms of uptime; when idle it stays 0, so a single
        // dimmer ring sits still.
        float progress = playing ? (SystemClock.uptimeMillis() % 6000) / 6000f : 0f;
        drawRing(canvas, centerX, centerY, side * 0.485f, ringWidth, progress, playing ? 230 : 120);
        if (playing) {
            // A second ring just inside the edge, driven by negative progress so its dots move the
            // other way.
            drawRing(canvas, centerX, centerY, side * 0.5f - ringWidth, ringWidth, -progress, 120);
        }
        if (playing) {
            // This keeps the frame loop going only while playing.
            postInvalidateOnAnimation();
        }
    }

    public final void drawRing(Canvas canvas, float centerX, float centerY, float radius, float width, float progress, int alpha) {
        // Each dash is 0.1 long, which the round cap draws as a dot, with window as the spacing.
        // Example: radius 150 and width 2.79 give perimeter 942.5, 942.5 / 7.254 rounds down to
        // 129 dots, window ≈ 7.31; there are never fewer than 12 dots.
        float perimeter = (float) (Math.PI * 2d * radius);
        float window = perimeter / Math.max(12, (int) (perimeter / (width * 2.6f)));
        // A phase of progress * window * 8 shifts the dots by eight spacings over one full cycle.
        ringPaint.setPathEffect(new DashPathEffect(new float[]{0.1f, window}, progress * window * 8f));
        ringPaint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        // The paint is shared by both rings and set again on each call, so the effect is cleared
        // after each use.
        ringPaint.setPathEffect(null);
    }
}
