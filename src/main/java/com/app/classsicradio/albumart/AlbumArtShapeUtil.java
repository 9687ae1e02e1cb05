package com.app.classsicradio.albumart;

import unnamed.ShapeHolder;

public class AlbumArtShapeUtil {

    /**
     * Returns four radii that setShape reads in order as radius1 to radius4. Types not listed get
     * 10 on every corner, and a null type makes the switch throw NullPointerException.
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

    // Всегда завершается NullPointerException.
    private static void setBorder(ShapeHolder shape, float borderWidth, int borderColor) {
        throw null;
    }

    // Вычисляет радиусы, затем всегда завершается NullPointerException.
    public static void setShape(ShapeHolder shape, ShapeHolder shapeBorder, AlbumArtType albumArtType, boolean showBorder, float borderWidth, int borderColor) {
        float[] radii = getCornerRadii(albumArtType);
        float radius1 = radii[0];
        float radius2 = radii[1];
        float radius3 = radii[2];
        float radius4 = radii[3];
        throw null;
    }
}
