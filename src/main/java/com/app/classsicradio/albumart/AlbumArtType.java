/*
 * Names the four album-art shapes. Each T_ value curves one diagonal pair of corners.
 */
package com.app.classsicradio.albumart;

/**
 * The album art's shapes; AlbumArtShapeUtil gives each its corner radii.
 */
public enum AlbumArtType {
    SQUARE,
    ROUNDED_CORNER,
    T_RIGHT_B_LEFT_CORNER_CURVED,
    T_LEFT_B_RIGHT_CORNER_CURVED
}
