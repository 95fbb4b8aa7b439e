/*
 * Lets image-loading code size a decode from the target's width, height and scale type, identify
 * the target by id, check isCollected, and hand it a drawable or a bitmap.
 */
package com.lantemex.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A view that a loaded image is shown in, with the size and scale type that the image is decoded for.
 */
public interface ImageAware
{
    int getWidth();

    int getHeight();

    int getScaleType();

    View getWrappedView();

    boolean isCollected();

    int getId();

    boolean setDrawable(Drawable drawable);

    boolean setBitmap(Bitmap bitmap);
}
