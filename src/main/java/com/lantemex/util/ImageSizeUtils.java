/*
 * Size math for decoding images. It covers the float scale between a source and a target, the
 * integer sample size for subsampled decoding, the smallest sample that fits the GL texture limit,
 * and a view's target size with defaults. maxBitmapSize is read once from OpenGL when the class
 * loads and bounds both sample-size methods.
 */
package com.lantemex.util;

import android.opengl.GLES10;

import com.lantemex.aware.ImageAware;
import com.lantemex.library.core.common.ImageScale;
import com.lantemex.library.core.common.ImageSize;

public final class ImageSizeUtils
{

    /**
     * Source 1000x500 and target 200x200 give scales of 5 and 2.5. FIT_INSIDE keeps width: the
     * target becomes 200x100 and the result is 0.2. CROP keeps height: the target becomes 400x500
     * and the result is 0.4.
     */
    public static float computeScale(ImageSize srcSize, ImageSize targetSize, int scaleType, boolean stretch)
    {
        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        float widthScale = (float)srcWidth / (float)targetWidth;
        float heightScale = (float)srcHeight / (float)targetHeight;
        if(scaleType == ImageScale.FIT_INSIDE && widthScale >= heightScale || scaleType == ImageScale.CROP && widthScale < heightScale)
            targetHeight = (int)((float)srcHeight / widthScale);
        else
            targetWidth = (int)((float)srcWidth / heightScale);
        // Without stretch, only shrinking returns a factor; with stretch, both sides must differ.
        // Every other case returns 1.
        if(!stretch && targetWidth < srcWidth && targetHeight < srcHeight || stretch && targetWidth != srcWidth && targetHeight != srcHeight)
            return (float)targetWidth / (float)srcWidth;
        return 1.0F;
    }

    /**
     * Source 4000x3000, target 500x500: FIT_INSIDE gives 4 with powers of two and max(8,6)=8
     * without; CROP gives 4 with powers of two and min(8,6)=6 without. Other scale types give 1.
     */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, int scaleType, boolean powerOf2Scale)
    {
        int scale = 1;
        int srcWidth = srcSize.width;
        int srcHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        int sampleSize;
        if(scaleType == ImageScale.FIT_INSIDE)
        {
            if(powerOf2Scale)
            {
                // double until both halved sides fit the target
                int halfWidth = srcWidth / 2;
                int halfHeight = srcHeight / 2;
                sampleSize = 1;
                while(halfWidth / sampleSize > targetWidth || halfHeight / sampleSize > targetHeight)
                    sampleSize *= 2;
            } else
            {
                sampleSize = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
            }
        } else if(scaleType == ImageScale.CROP)
        {
            if(powerOf2Scale)
            {
                // double while both halved sides still exceed the target
                int halfWidth = srcWidth / 2;
                int halfHeight = srcHeight / 2;
                sampleSize = 1;
                while(halfWidth / sampleSize > targetWidth && halfHeight / sampleSize > targetHeight)
                    sampleSize *= 2;
            } else
            {
                sampleSize = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
            }
        } else
        {
            sampleSize = 1;
        }
        // Without powers of two, a target larger than the source divides down to 0, so the scale
        // stays at 1.
        if(sampleSize > 0)
            scale = sampleSize;
        // keep the decoded bitmap within the GL texture limit
        int maxWidth = maxBitmapSize.width;
        int maxHeight = maxBitmapSize.height;
        // For a 5000-pixel side and a limit of 2048, powers of two step 1, 2, 4 and stop at 4;
        // otherwise they step 1, 2, 3 and stop at 3.
        while(srcWidth / scale > maxWidth || srcHeight / scale > maxHeight)
        {
            if(powerOf2Scale)
                scale *= 2;
            else
                scale++;
        }
        return scale;
    }

    public static int calculateMaxSampleSize(ImageSize imageSize)
    {
        int width = imageSize.width;
        int height = imageSize.height;
        int maxWidth = maxBitmapSize.width;
        int maxHeight = maxBitmapSize.height;
        // Rounds up, so 5000x1000 with a limit of 2048 gives ceil(2.44)=3 and ceil(0.49)=1, and
        // returns 3.
        int widthScale = (int)Math.ceil((float)width / (float)maxWidth);
        int heightScale = (int)Math.ceil((float)height / (float)maxHeight);
        return Math.max(widthScale, heightScale);
    }

    /**
     * Each side that is 0 or less (unknown, MATCH_PARENT or WRAP_CONTENT) is replaced by the
     * default separately.
     */
    public static ImageSize getImageSizeForView(ImageAware imageAware, ImageSize defaultSize)
    {
        int width = imageAware.getWidth();
        if(width <= 0)
            width = defaultSize.width;
        int height = imageAware.getHeight();
        if(height <= 0)
            height = defaultSize.height;
        return new ImageSize(width, height);
    }

    private static ImageSize maxBitmapSize;

    static 
    {
        // GL_MAX_TEXTURE_SIZE, at least 2048
        int values[] = new int[1];
        // If the query writes nothing, the new array still holds 0 and the 2048 floor is used.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, values, 0);
        int maxSize = Math.max(values[0], 2048);
        maxBitmapSize = new ImageSize(maxSize, maxSize);
    }
}
