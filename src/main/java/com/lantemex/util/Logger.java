/*
 * Static wrapper around android.util.Log that writes every entry under ImageLoader.TAG. All output
 * depends on loggingEnabled, which starts true and is never changed in this class. Debug entries
 * also need debugEnabled, which setDebugEnabled switches.
 */
package com.lantemex.util;

import android.util.Log;

import com.lantemex.library.core.ImageLoader;

public final class Logger
{

    public static void logDebug(String message, Object... args)
    {
        if(debugEnabled)
            println(Log.DEBUG, null, message, args);
    }

    public static void logError(String message, Object... args)
    {
        println(Log.ERROR, null, message, args);
    }

    public static void logException(Throwable throwable)
    {
        // The message is null here, so println uses the throwable's own message followed by its
        // stack trace.
        println(Log.ERROR, throwable, null);
    }

    public static void logInfo(String message, Object... args)
    {
        println(Log.INFO, null, message, args);
    }

    public static void logWarn(String message, Object... args)
    {
        println(Log.WARN, null, message, args);
    }

    /**
     * The message is formatted only when args are given, so without args a stray % prints as is.
     */
    private static void println(int priority, Throwable throwable, String message, Object... args)
    {
        if(loggingEnabled)
        {
            String text;
            if(args.length > 0)
                text = String.format(message, args);
            else
                text = message;
            if(throwable != null)
            {
                // getMessage may also return null, in which case format prints the word null
                // before the trace.
                if(text == null)
                    text = throwable.getMessage();
                text = String.format("%1$s\n%2$s", text, Log.getStackTraceString(throwable));
            }
            Log.println(priority, ImageLoader.TAG, text);
        }
    }

    public static void setDebugEnabled(boolean enabled)
    {
        debugEnabled = enabled;
    }

    /**
     * volatile, so a change made by setDebugEnabled on one thread is seen by logging calls on
     * other threads.
     */
    private static volatile boolean debugEnabled = false;
    private static volatile boolean loggingEnabled = true;

}
