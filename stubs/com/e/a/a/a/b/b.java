package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Universal Image Loader's hash-code file names under their short name. */
public class b extends HashCodeFileNameGenerator {
}
