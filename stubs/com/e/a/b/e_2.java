package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/** Universal Image Loader's configuration under its short name, built from its builder's fields. */
public final class e_2 {
    final ImageLoaderConfiguration configuration;

    public e_2(a builder, byte unused) {
        // g_3 to m and p are not passed on, so those settings have no effect here. A null s
        // throws, whereas the library's builder falls back to default display options.
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .taskExecutor(builder.c)
                .taskExecutorForCachedImages(builder.d)
                .memoryCache(builder.n)
                .diskCache(builder.o)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s.options);
        if (builder.t) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }

    /**
     * The builder's fields: b context, c and d executors (e and f: given by the caller), g_3 pool
     * size, h thread priority, i one size per image in memory, j queue order, k memory cache size,
     * l and m disk cache size and file count, n memory cache, o disk cache, p file names,
     * q downloader, r decoder, s default options, t debug logs.
     */
    public static final class a {
        public Context b;
        public Executor c;
        public Executor d;
        public boolean e;
        public boolean f;
        public int g_3 = 3;
        public int h = Thread.NORM_PRIORITY - 2;
        public boolean i;
        public QueueProcessingType j = QueueProcessingType.FIFO;
        public int k;
        public long l;
        public int m;
        public MemoryCache n;
        public DiskCache o;
        public FileNameGenerator p;
        public ImageDownloader q;
        public ImageDecoder r;
        public c_2 s;
        public boolean t;

        public a(Context context) {
            b = context.getApplicationContext();
        }
    }
}
