/*
 * Sends each message to logcat under the tag when debug is on, and to the optional listener.
 */
package serverconfig.great.app.serverconfig.api;

import android.util.Log;

/**
 * Hands the config loader's messages to the app's listener, and to logcat in debug mode.
 */
public class ApiLogger {

    public interface Listener {
        void onLog(String message);
    }

    private final String tag;
    private final boolean debug;
    private final Listener listener;

    public ApiLogger(String tag, boolean debug, Listener listener) {
        this.tag = tag;
        this.debug = debug;
        this.listener = listener;
    }

    public void log(String message) {
        if (debug) {
            Log.d(tag, message);
        }
        // The listener runs on the caller's thread, which for AppConfig's load is its background
        // thread.
        if (listener != null) {
            listener.onLog(message);
        }
    }
}
