package com.lantemex.listener;

/**
 * Marker type for load callbacks; it declares no methods.
 */
public interface ImageLoadingListener
{
}
