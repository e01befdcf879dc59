/*
 * Registers activity lifecycle callbacks on one activity; both arguments are null-checked first,
 * so a null argument throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class LifecycleRegistrar {
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.getClass();
        callbacks.getClass();
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
