/*
 * Shows toasts from a literal string or from a string resource; showShortToast fixes the duration
 * to Toast.LENGTH_SHORT.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/** Toasts; duration 0 is short and 1 long, as Toast's own constants. */
public class ToastUtils2 {
    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showResToast(Context context, int resId, int duration) {
        // Resolves the resource to text, then takes the same path as a literal message.
        showToast(context, context.getString(resId), duration);
    }
}
