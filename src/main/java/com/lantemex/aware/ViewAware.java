/*
 * Wraps a view through a WeakReference, so a pending image load never keeps the view alive. It
 * reports a target size from the measured size, falling back to layout params. Bitmaps and
 * drawables are handed to subclass hooks only on the main thread and only while the view still
 * exists. isCollected and getId let callers notice a dropped view and key work by the view's hash.
 */
package com.lantemex.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lantemex.library.core.common.ImageScale;
import com.lantemex.util.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewAware
    implements ImageAware
{

    /**
     * A null view is rejected at once; every other path sets checkActualViewSize to true.
     */
    public ViewAware(View view)
    {
        if(view == null)
        {
            throw new IllegalArgumentException("view must not be null");
        } else
        {
            viewReference = new WeakReference<View>(view);
            checkActualViewSize = true;
            return;
        }
    }

    /**
     * Called only on the main thread with a live view.
     */
    protected abstract void displayBitmap(Bitmap bitmap, View view);

    protected abstract void displayDrawable(Drawable drawable, View view);

    @Override
    public int getHeight()
    {
        View view = viewReference.get();
        int height = 0;
        if(view != null)
        {
            android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            // A wrap-content side is never asked for its measured height. The layout value is
            // used instead.
            if(checkActualViewSize && layoutparams != null && layoutparams.height != ViewGroup.LayoutParams.WRAP_CONTENT)
                height = view.getHeight();
            // Before layout the measured height is 0, so the layout-param height is returned. It
            // may be MATCH_PARENT or WRAP_CONTENT, which callers treat as unknown.
            if(height <= 0 && layoutparams != null)
                height = layoutparams.height;
        }
        return height;
    }

    @Override
    public int getScaleType()
    {
        return ImageScale.CROP;
    }

    @Override
    public View getWrappedView()
    {
        return viewReference.get();
    }

    @Override
    public int getWidth()
    {
        View view = viewReference.get();
        int width = 0;
        if(view != null)
        {
            android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            // Same rule as getHeight: a layout width of 300 with a measured width of 0 gives 300;
            // MATCH_PARENT before layout gives -1.
            if(checkActualViewSize && layoutparams != null && layoutparams.width != ViewGroup.LayoutParams.WRAP_CONTENT)
                width = view.getWidth();
            if(width <= 0 && layoutparams != null)
                width = layoutparams.width;
        }
        return width;
    }

    @Override
    public final boolean isCollected()
    {
        // True once the garbage collector has cleared the reference.
        return viewReference.get() == null;
    }

    @Override
    public final int getId()
    {
        View view = viewReference.get();
        // After collection, the id switches to this wrapper's own hash, so it no longer matches
        // the id given while the view was alive.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public final boolean setBitmap(Bitmap bitmap)
    {
        // On any other thread, the view is not touched: a warning is logged and false is returned.
        if(Looper.myLooper() == Looper.getMainLooper())
        {
            View view = viewReference.get();
            if(view != null)
            {
                displayBitmap(bitmap, view);
                // True only when the bitmap was actually handed to the view.
                return true;
            }
        } else
        {
            Logger.logWarn("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public final boolean setDrawable(Drawable drawable)
    {
        if(Looper.myLooper() == Looper.getMainLooper())
        {
            View view = viewReference.get();
            if(view != null)
            {
                displayDrawable(drawable, view);
                // True only when the drawable was actually handed to the view.
                return true;
            }
        } else
        {
            Logger.logWarn("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    /**
     * Cleared by the garbage collector, so every read must check for null.
     */
    protected Reference<View> viewReference;
    /**
     * When false, measured sizes are skipped and only layout params are used.
     */
    protected boolean checkActualViewSize;
}
