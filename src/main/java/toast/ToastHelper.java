/*
 * Passes a short toast straight through to ToastUtils2 with the same context and text.
 */
package toast;

import android.content.Context;

import app.util.ToastUtils2;

public class ToastHelper {
    public static void showShortToast(Context context, String msg) {
        ToastUtils2.showShortToast(context, msg);
    }
}
