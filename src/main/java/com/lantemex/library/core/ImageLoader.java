/*
 * Holds one instance, created eagerly when the class loads, which every displayImage call goes
 * through.
 */
package com.lantemex.library.core;

import android.widget.ImageView;

import com.e.a.b.c_2;
import com.e.a.b.d_2;
import com.lantemex.listener.ImageLoadingListener;

/**
 * The image loader that MainActivity sets up, under this library's name. The listener is a marker
 * that hears nothing, so none is handed on.
 */
public final class ImageLoader
{
    public static final String TAG = "ImageLoader";

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance()
    {
        return instance;
    }

    public void displayImage(String uri, ImageView imageView, c_2 options, ImageLoadingListener listener)
    {
        // Passes uri, view and options to d_2.a().a unchanged, with null in the listener's place.
        d_2.a().a(uri, imageView, options, null);
    }
}
