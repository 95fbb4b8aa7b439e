/*
 * Adapts ViewAware to an ImageView. It places bitmaps and drawables with the ImageView setters and
 * starts animated drawables. It takes the scale type from the ImageView. When the base class finds
 * no positive size, it falls back to the ImageView's private maximum width or height, read by
 * reflection, and returns 0 when that is also unknown.
 */
package com.lantemex.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lantemex.library.core.common.ImageScale;
import com.lantemex.util.Logger;

import java.lang.reflect.Field;

public final class ImageViewAware extends ViewAware
{
    public ImageViewAware(ImageView imageview)
    {
        super(imageview);
    }

    @Override
    public final int getHeight()
    {
        int height = super.getHeight();
        // Values of 0 or less include MATCH_PARENT and WRAP_CONTENT returned by the base class.
        if(height <= 0)
        {
            ImageView imageview = (ImageView)viewReference.get();
            if(imageview != null)
                height = readIntField(imageview, "mMaxHeight");
        }
        return height;
    }

    @Override
    public final int getScaleType()
    {
        ImageView imageview = (ImageView)viewReference.get();
        // Once the view has been collected, the base default CROP is returned.
        if(imageview != null)
            return ImageScale.fromImageView(imageview);
        else
            return super.getScaleType();
    }

    @Override
    public final int getWidth()
    {
        int width = super.getWidth();
        if(width <= 0)
        {
            ImageView imageview = (ImageView)viewReference.get();
            if(imageview != null)
                width = readIntField(imageview, "mMaxWidth");
        }
        return width;
    }

    @Override
    protected final void displayBitmap(Bitmap bitmap, View view)
    {
        ((ImageView)view).setImageBitmap(bitmap);
    }

    @Override
    protected final void displayDrawable(Drawable drawable, View view)
    {
        ((ImageView)view).setImageDrawable(drawable);
        // The animation is started so its frames play as soon as it is shown.
        if(drawable instanceof AnimationDrawable)
            ((AnimationDrawable)drawable).start();
    }

    // Reads a private int field of ImageView by reflection; 0 when unset or unreadable.
    private static int readIntField(Object target, String fieldName)
    {
        try
        {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = (Integer)field.get(target);
            // A maximum of Integer.MAX_VALUE means no limit was set, so it is reported as 0, the
            // same as unknown.
            if(value > 0 && value < Integer.MAX_VALUE)
                return value;
        }
        catch(Exception exception)
        {
            // A field that is missing or cannot be read is logged and gives 0.
            Logger.logException(exception);
        }
        return 0;
    }
}
