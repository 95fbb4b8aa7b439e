/*
 * Stream helpers. copyStream copies in chunks of bufferSize and reports progress to an optional
 * listener that may cancel the copy. closeSilently closes a stream and swallows any failure.
 * Neither method closes the streams passed to copyStream.
 */
package com.lantemex.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils
{
    /**
     * Returning false asks the copy to stop.
     */
    public static interface ProgressListener
    {

        public abstract boolean onProgress(int current, int total);
    }


    public static boolean copyStream(InputStream inputStream, OutputStream outputStream, ProgressListener progressListener, int bufferSize)
        throws IOException
    {
        // available() is only an estimate; when it is 0 or less, a fixed total of 0x7d000 (512000
        // bytes) is used so the percentage has a nonzero divisor.
        int total = inputStream.available();
        if(total <= 0)
            total = 0x7d000;
        byte buffer[] = new byte[bufferSize];
        // The first report, at 0, lets the listener cancel before anything is read.
        if(shouldStopCopying(progressListener, 0, total))
            return false;
        int copied = 0;
        do
        {
            int read = inputStream.read(buffer, 0, bufferSize);
            if(read == -1)
                break;
            outputStream.write(buffer, 0, read);
            copied += read;
            if(shouldStopCopying(progressListener, copied, total))
                return false;
        } while(true);
        // The flush and true happen only when end of stream is reached; a cancelled copy returns
        // false and leaves partial output unflushed.
        outputStream.flush();
        return true;
    }

    public static void closeSilently(Closeable closeable)
    {
        if(closeable != null)
            try
            {
                closeable.close();
                return;
            }
            catch(Exception exception)
            {
                return;
            }
    }

    // Stops when the listener declines and less than 75% has been copied.
    private static boolean shouldStopCopying(ProgressListener progressListener, int current, int total)
    {
        // With a total of 1000 and 800 copied, 80% is at least 75, so the copy goes on even if the
        // listener declines.
        return progressListener != null && !progressListener.onProgress(current, total) && current * 100 / total < 75;
    }
}
