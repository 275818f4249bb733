// Stand-in for the Facebook SDK's application-context access (not served), under the name
// app.util uses.
package core;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextProvider {
    private ContextProvider() {
    }

    /** The running application's context (the SDK takes it at process start). */
    public static Context context() {
        Context app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("No application context");
        }
        return app;
    }
}
