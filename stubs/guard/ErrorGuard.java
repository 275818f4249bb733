// Stand-in for the Facebook SDK's crash guard (not served), under the name app.util uses:
// an object whose code threw is switched off from then on.
package guard;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ErrorGuard {
    private static final Set<Object> disabled =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private ErrorGuard() {
    }

    /** True once a throwable was reported for this object (a class or an instance). */
    public static boolean isDisabled(Object o) {
        return disabled.contains(o);
    }

    /** Records the throwable and switches the object's guarded code off. */
    public static void handleThrowable(Throwable t, Object o) {
        if (o != null) {
            disabled.add(o);
        }
    }
}
