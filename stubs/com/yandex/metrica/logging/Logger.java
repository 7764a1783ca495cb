// Stand-in for the metrica SDK's logger, which is not served: it writes to logcat.
package com.yandex.metrica.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MetricaBilling";

    private Logger() {
    }

    /** Logs the calling method. */
    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
