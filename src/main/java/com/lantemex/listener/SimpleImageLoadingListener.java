package com.lantemex.listener;

/**
 * No-op listener for callers that must pass one but react to nothing.
 */
public class SimpleImageLoadingListener
    implements ImageLoadingListener
{

    public SimpleImageLoadingListener()
    {
    }
}
