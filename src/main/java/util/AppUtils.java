/*
 * Reads the app's display name from its application label through the package manager.
 */
package util;

import android.content.Context;

public class AppUtils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
