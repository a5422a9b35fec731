/*
 * Logs at debug or error level, and a null message is logged as the text null.
 */
package cn.ralsavex.videoleap.base;

import android.util.Log;

public class BaseLog {
    public static void LogD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void LogE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
