package com.e.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/** Universal Image Loader's decoder under its short name. */
public class a extends BaseImageDecoder {
    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
