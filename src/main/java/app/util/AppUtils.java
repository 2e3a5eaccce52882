/*
 * Static helpers that the screens call directly: the fixed list of image styles, clipboard copy
 * with an optional toast, a connectivity check, date formatting passed on to DateUtils, and Base64
 * image decoding. Apart from the constant style table, no state is kept between calls.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.cynemex.ai7.entity.StylesBean;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /** Image styles: the names are SD-XL style values; img names the drawable shown for each. */
    private static final String[][] STYLES = {
            {"Base", "style_base"}, {"Anime", "style_anime"}, {"Cinematic", "style_cinematic"},
            {"Digital Art", "style_digital_art"}, {"Photographic", "style_photographic"}, {"Pixel Art", "style_pixel_art"}};

    /**
     * Builds a fresh list on each call, one StylesBean per STYLES row in table order, so a caller
     * can add to or remove from it without touching the table.
     */
    public static List<StylesBean> getStyles() {
        List<StylesBean> list = new ArrayList<>();
        for (String[] style : STYLES) list.add(new StylesBean(style[0], style[1]));
        return list;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever primary clip the system holds; the label "text" is only clip metadata
        // and is not pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyWithToast(Context context, String text) {
        copyToClipboard(context, text);
        ToastUtils2.showShortToast(context, "复制成功");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no connection at all; otherwise the network must also report
        // itself connected, not merely connecting.
        return info != null && info.isConnected();
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtils.formatDate(millis, pattern);
    }

    /** Null when the text is null or not an encoded image. */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (base64 == null) return null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below; bytes that decode but are not an image make decodeByteArray return null
            // instead.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
