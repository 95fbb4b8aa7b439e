package com.e.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

/** Universal Image Loader's memory key comparator under its short name: keys of one image match. */
public final class d$1 implements Comparator<String> {
    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key, String other) {
        return comparator.compare(key, other);
    }
}
