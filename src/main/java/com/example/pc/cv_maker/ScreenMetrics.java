/*
 * Static fields shared by the whole process; each reads zero until a screen assigns it.
 */
package com.example.pc.cv_maker;

/**
 * Screen sizes in pixels, kept for the ad grids' cards: MainActivity sets screenWidth and
 * screenHeight, AdScreen sets width and height.
 */
public final class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
    public static int width;
    public static int height;
}
