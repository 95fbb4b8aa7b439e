package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Universal Image Loader's display options under their short name. */
public final class c_2 {
    final DisplayImageOptions options;

    private c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** Fields: a loading image, b empty uri image, c failure image, h memory cache, i disk cache. */
    public static final class a {
        public int a;
        public int b;
        public int c;
        public boolean h;
        public boolean i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                    .showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).build());
        }
    }
}
