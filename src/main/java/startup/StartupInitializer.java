/*
 * Stores the application context, not the passed one, in AppContext, so a passed Activity is not
 * kept there.
 */
package startup;

import android.content.Context;

import app.utils.AppContext;

/**
 * Hands the application context to app.utils.AppContext, which the rating dialog reads.
 */
public class StartupInitializer {

    public static void init(Context context) {
        AppContext.setContext(context.getApplicationContext());
    }
}
