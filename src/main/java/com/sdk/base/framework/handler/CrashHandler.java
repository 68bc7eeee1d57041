/*
 * Uncaught-exception handler that prints the throwable to standard output and then passes it to a
 * statically set delegate, if one is present.
 */
package com.sdk.base.framework.handler;

import androidx.annotation.Keep;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static Thread.UncaughtExceptionHandler delegateHandler;

    @Keep
    public static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        delegateHandler = handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        System.out.println("----"+ex);

        // Copied to a local so the null check and the call see the same handler.
        Thread.UncaughtExceptionHandler handler = delegateHandler;
        if (handler != null) {
            handler.uncaughtException(thread, ex);
        }
    }
}
