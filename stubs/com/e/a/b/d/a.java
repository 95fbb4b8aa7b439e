package com.e.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/** Universal Image Loader's downloader under its short name. */
public class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }
}
