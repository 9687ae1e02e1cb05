/*
 * Turns an AlbumArtType into one set of four corner radii and applies it as a rounded
 * ShapeAppearanceModel to both an image view and its border view, optionally giving the border
 * view a stroke.
 */
package com.app.classsicradio.albumart;

import android.content.res.ColorStateList;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

public class AlbumArtShapeUtil {

    /**
     * Radii are in pixels, ordered top-left, top-right, bottom-left, bottom-right to match
     * setShape; for example T_RIGHT_B_LEFT_CORNER_CURVED rounds only top-right and bottom-left, by
     * 100 each. Types not listed get the 10-pixel default, and a null type throws
     * NullPointerException at the switch.
     */
    private static float[] getCornerRadii(AlbumArtType albumArtType) {
        switch (albumArtType) {
            case SQUARE:
                return new float[]{5f, 5f, 5f, 5f};
            case ROUNDED_CORNER:
                return new float[]{50f, 50f, 50f, 50f};

            case T_RIGHT_B_LEFT_CORNER_CURVED:
                return new float[]{0f, 100f, 100f, 0f};

            case T_LEFT_B_RIGHT_CORNER_CURVED:
                return new float[]{100f, 0f, 0f, 100f};
            default:
                return new float[]{10f, 10f, 10f, 10f};
        }
    }

    // Обводка заданной ширины и цвета.
    private static void setBorder(ShapeableImageView shape, float borderWidth, int borderColor) {
        shape.setStrokeWidth(borderWidth);
        shape.setStrokeColor(ColorStateList.valueOf(borderColor));
    }

    // Задаёт обоим видам радиусы углов типа и, если нужно, обводку второму.
    public static void setShape(ShapeableImageView shape, ShapeableImageView shapeBorder, AlbumArtType albumArtType, boolean showBorder, float borderWidth, int borderColor) {
        float[] radii = getCornerRadii(albumArtType);
        float radius1 = radii[0];
        float radius2 = radii[1];
        float radius3 = radii[2];
        float radius4 = radii[3];
        ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius1)
                .setTopRightCorner(CornerFamily.ROUNDED, radius2)
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius3)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius4)
                .build();
        shape.setShapeAppearanceModel(model);
        shapeBorder.setShapeAppearanceModel(model);
        // When showBorder is false no stroke is set, so a stroke already on shapeBorder stays as
        // it was.
        if (showBorder) {
            setBorder(shapeBorder, borderWidth, borderColor);
        }
    }
}
