/*
 * Robolectric tests of AlbumArtShapeUtil.setShape on two themed ShapeableImageViews. Corner sizes
 * are resolved against a fixed box, and stroke width and colour are checked to find which view
 * carries the border.
 */
package com.app.classsicradio.albumart;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;

import com.app.classicradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtShapeUtilTest {
    /**
     * The Material views are built under the app's AppTheme rather than the bare application
     * context.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final ShapeableImageView shape = new ShapeableImageView(context);
    private final ShapeableImageView shapeBorder = new ShapeableImageView(context);

    private static void assertCorners(ShapeableImageView view, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        ShapeAppearanceModel model = view.getShapeAppearanceModel();
        // Corner sizes are resolved against a 500 x 500 box and must match exactly, with zero
        // tolerance.
        RectF bounds = new RectF(0, 0, 500, 500);
        assertEquals(topLeft, model.getTopLeftCornerSize().getCornerSize(bounds), 0f);
        assertEquals(topRight, model.getTopRightCornerSize().getCornerSize(bounds), 0f);
        assertEquals(bottomLeft, model.getBottomLeftCornerSize().getCornerSize(bounds), 0f);
        assertEquals(bottomRight, model.getBottomRightCornerSize().getCornerSize(bounds), 0f);
    }

    @Test
    public void typeWithBorderShapesBothAndBordersSecond() {
        AlbumArtShapeUtil.setShape(shape, shapeBorder, AlbumArtType.T_RIGHT_B_LEFT_CORNER_CURVED, true, 6f, Color.RED);
        // Top-right and bottom-left are curved, while top-left and bottom-right stay square. Both
        // views get the same shape.
        assertCorners(shape, 0f, 100f, 100f, 0f);
        assertCorners(shapeBorder, 0f, 100f, 100f, 0f);
        assertEquals(6f, shapeBorder.getStrokeWidth(), 0f);
        assertEquals(Color.RED, shapeBorder.getStrokeColor().getDefaultColor());
        // The 6-unit red stroke goes only on the second view, and the image view keeps no stroke.
        assertEquals(0f, shape.getStrokeWidth(), 0f);
    }

    @Test
    public void typeWithoutBorderLeavesNoBorder() {
        AlbumArtShapeUtil.setShape(shape, shapeBorder, AlbumArtType.T_LEFT_B_RIGHT_CORNER_CURVED, false, 6f, Color.RED);
        // The border view is still shaped, on the opposite diagonal, but gets no stroke when the
        // flag is false.
        assertCorners(shapeBorder, 100f, 0f, 0f, 100f);
        assertEquals(0f, shapeBorder.getStrokeWidth(), 0f);
    }
}
