package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/** Universal Image Loader's default configuration factory under its short name. */
public final class a_2 {
    public static Executor a(int threadPoolSize, int threadPriority, QueueProcessingType order) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, order);
    }

    public static DiskCache a(Context context, FileNameGenerator fileNames, long size, int fileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, fileNames, size, fileCount);
    }
}
