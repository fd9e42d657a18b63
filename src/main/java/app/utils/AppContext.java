/*
 * Holds one Context in a static field; getContext returns null until setContext runs.
 */
package app.utils;

import android.content.Context;

/*
    هذا الكلاس مختص بحفظ Context
 */

public class AppContext {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
