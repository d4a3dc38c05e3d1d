/*
 * Writes every message at debug level under the fixed tag "Security" through android.util.Log.
 */
package app.log;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("Security", message);
    }
}
