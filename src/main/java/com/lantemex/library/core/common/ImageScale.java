/*
 * Maps an ImageView's scale type to one of two int codes.
 */
package com.lantemex.library.core.common;

import android.widget.ImageView;

/**
 * How an image is scaled into its view: to fit inside it, or to cover it and be cropped.
 */
public final class ImageScale
{
    public static final int FIT_INSIDE = 0;
    public static final int CROP = 1;

    /**
     * The fit and centre-inside scale types fit inside; the others crop.
     */
    public static int fromImageView(ImageView imageView)
    {
        // Example: CENTER_CROP, CENTER and MATRIX all fall through to the default and give CROP,
        // as would any scale type not listed here.
        switch(imageView.getScaleType())
        {
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
            case FIT_XY:
            case CENTER_INSIDE:
                return FIT_INSIDE;
            default:
                return CROP;
        }
    }
}
