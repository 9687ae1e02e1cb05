/*
 * Robolectric tests of the app's custom views: how they measure under each spec mode, how many
 * primitives of each kind ShadowCanvas records when they are drawn idle and playing, MiniEqView's
 * visibility, and how FractionFrameLayout sizes tagged children from its smaller inner side and
 * centres every child.
 */
package com.app.classsicradio.ui;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import unnamed.PlaybackAware;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * dp sizes are converted with this value, so the expected pixel sizes follow the test device's
     * density.
     */
    private final float density = app.getResources().getDisplayMetrics().density;

    private static void assertMeasured(View view, int widthSpec, int heightSpec, int width, int height) {
        view.measure(widthSpec, heightSpec);
        assertEquals(width, view.getMeasuredWidth());
        assertEquals(height, view.getMeasuredHeight());
    }

    /**
     * Draws the view at 300 x 300, idle or playing, and returns what the canvas recorded.
     */
    private static ShadowCanvas draw(View view, boolean playing) {
        // Views that are not PlaybackAware are drawn in whatever state they are in.
        if (view instanceof PlaybackAware) {
            ((PlaybackAware) view).setPlaying(playing);
        }
        view.layout(0, 0, 300, 300);
        // shadowOf on this canvas gives the history of draw calls counted below.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void squareViewsMeasureSquareAndDrawIdleAndPlaying() {
        RadialEqView radial = new RadialEqView(app);
        // An exact 300 width wins over an AT_MOST 500 height, so the view is 300 x 300.
        assertMeasured(radial, makeMeasureSpec(300, EXACTLY), makeMeasureSpec(500, AT_MOST), 300, 300);
        // With two AT_MOST limits the smaller one, 200, sets both sides.
        assertMeasured(radial, makeMeasureSpec(400, AT_MOST), makeMeasureSpec(200, AT_MOST), 200, 200);
        // An UNSPECIFIED height takes the width.
        assertMeasured(radial, makeMeasureSpec(300, EXACTLY), makeMeasureSpec(0, UNSPECIFIED), 300, 300);
        StitchStarView star = new StitchStarView(app);
        assertMeasured(star, makeMeasureSpec(300, EXACTLY), makeMeasureSpec(500, AT_MOST), 300, 300);
        // An exact 200 height caps the AT_MOST 400 width, giving 200 x 200.
        assertMeasured(star, makeMeasureSpec(400, AT_MOST), makeMeasureSpec(200, EXACTLY), 200, 200);
        assertMeasured(star, makeMeasureSpec(300, AT_MOST), makeMeasureSpec(0, UNSPECIFIED), 300, 300);

        // 60 rays; while playing each has a glow line under it.
        assertEquals(60, draw(radial, false).getLinePaintHistoryCount());
        // 60 rays plus 60 glow lines makes 120.
        assertEquals(120, draw(radial, true).getLinePaintHistoryCount());
        // The dotted ring, and while playing a second one turning the other way.
        assertEquals(1, draw(star, false).getCirclePaintHistoryCount());
        ShadowCanvas playingStar = draw(star, true);
        assertEquals(2, playingStar.getCirclePaintHistoryCount());
        // Playing adds a ring but no rounded rectangles.
        assertEquals(draw(star, false).getRoundRectPaintHistoryCount(), playingStar.getRoundRectPaintHistoryCount());
        // Shadow, then fill.
        assertEquals(2, draw(new CookieView(app), false).getPathPaintHistoryCount());
        assertEquals(2, draw(new CookieView(app), true).getPathPaintHistoryCount());
    }

    @Test
    public void bandViewsTakeWidthAndFixedHeightAndDraw() {
        WavyLineView wave = new WavyLineView(app);
        // The height is 14 dp cut to an int, whatever the height spec, and the width is taken from
        // the spec.
        assertMeasured(wave, makeMeasureSpec(400, EXACTLY), makeMeasureSpec(0, UNSPECIFIED), 400, (int) (14f * density));
        OrnamentBandView band = new OrnamentBandView(app);
        // An exact 900 height is ignored: the band stays 26 dp tall and takes the AT_MOST 400
        // width.
        assertMeasured(band, makeMeasureSpec(400, AT_MOST), makeMeasureSpec(900, EXACTLY), 400, (int) (26f * density));
        MiniEqView eq = new MiniEqView(app);
        // Both exact specs are ignored. The width is 25 dp plus one pixel, cut to an int, so 26 at
        // a density of 1, and the height is 14 dp.
        assertMeasured(eq, makeMeasureSpec(400, EXACTLY), makeMeasureSpec(400, EXACTLY),
                (int) (25f * density + 1f), (int) (14f * density));

        // Idle: a dotted line; playing: the wave's path.
        ShadowCanvas idleWave = draw(wave, false);
        assertEquals(1, idleWave.getLinePaintHistoryCount());
        assertEquals(0, idleWave.getPathPaintHistoryCount());
        ShadowCanvas playingWave = draw(wave, true);
        assertEquals(0, playingWave.getLinePaintHistoryCount());
        assertEquals(1, playingWave.getPathPaintHistoryCount());
        assertEquals(1, draw(band, false).getRectPaintHistoryCount());
        // GlowBackgroundView draws three circles when idle.
        assertEquals(3, draw(new GlowBackgroundView(app), false).getCirclePaintHistoryCount());
    }

    @Test
    public void miniEqShowsOnlyWhilePlaying() {
        MiniEqView eq = new MiniEqView(app);
        eq.setPlaying(true);
        assertEquals(View.VISIBLE, eq.getVisibility());
        eq.setPlaying(false);
        assertEquals(View.GONE, eq.getVisibility());
    }

    @Test
    public void fractionLayoutSizesTaggedChildrenAndCentresAll() {
        FractionFrameLayout layout = new FractionFrameLayout(app);
        layout.setPadding(10, 10, 10, 10);
        View capped = new View(app);
        // "f:0.5:100" sizes the child to half the basis, capped at 100 dp. "f:0.25" sizes it to a
        // quarter with no cap.
        capped.setTag("f:0.5:100");
        View uncapped = new View(app);
        uncapped.setTag("f:0.25");
        View plain = new View(app);
        View wide = new View(app);
        layout.addView(capped);
        layout.addView(uncapped);
        layout.addView(plain, new ViewGroup.LayoutParams(200, 100));
        layout.addView(wide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inner sides 780 x 580: the basis is 580.
        layout.measure(makeMeasureSpec(800, EXACTLY), makeMeasureSpec(600, EXACTLY));
        layout.layout(0, 0, 800, 600);
        // Half of 580 is 290, which the 100 dp cap then limits.
        int cap = (int) Math.min(290, 100f * density);
        assertEquals(cap, capped.getMeasuredWidth());
        assertEquals(cap, capped.getMeasuredHeight());
        // A quarter of 580 is 145, with no cap.
        assertEquals(145, uncapped.getMeasuredWidth());
        assertEquals(145, uncapped.getMeasuredHeight());
        // An untagged child with fixed sizes keeps its own 200 x 100.
        assertEquals(200, plain.getMeasuredWidth());
        assertEquals(100, plain.getMeasuredHeight());
        // Untagged children are measured at most the layout's size, less its padding.
        assertEquals(780, wide.getMeasuredWidth());
        assertEquals(580, wide.getMeasuredHeight());
        for (View child : new View[]{capped, uncapped, plain, wide}) {
            // Each child's centre must be (400, 300), the middle of the 800 x 600 layout, because
            // its padding is equal on all sides.
            assertEquals(400, (child.getLeft() + child.getRight()) / 2);
            assertEquals(300, (child.getTop() + child.getBottom()) / 2);
        }
    }
}
