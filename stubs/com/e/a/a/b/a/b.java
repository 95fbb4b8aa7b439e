package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** Universal Image Loader's LRU memory cache under its short name. */
public class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
