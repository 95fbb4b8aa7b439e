package com.e.a.b.f;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Universal Image Loader's empty listener under its short name. */
public class c extends SimpleImageLoadingListener {
}
