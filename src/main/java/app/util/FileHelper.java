/*
 * Every public method ends in send, which sets ACTION_SEND and a MIME type on the prepared intent
 * and opens a chooser titled by share_to. Files go out as a file Uri in EXTRA_STREAM. Share text
 * goes through shareString, which fills share_app_text with the app name and a download address.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cynemex.ai7.net.CacheUtils;
import com.hongmu.qiannengcz.R;

import java.io.File;

import config.AppConfigUtils;

/** Hands files and the app's share text to other apps through the system share sheet. */
public class FileHelper {
    public static void exportFile(Activity activity, String path) {
        // The file is sent as text/plain whatever its actual content.
        send(activity, "text/plain", new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path))));
    }

    public static void exportToFile(Activity activity, String path) {
        exportFile(activity, path);
    }

    public static void shareFile(Activity activity, String path) {
        send(activity, "image/*", new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path))));
    }

    /** The app with its default download address. */
    public static void shareText(Activity activity) {
        shareString(activity, AppConfigUtils.defaultDownloadUrl(activity));
    }

    /** The app with the download address the server configures. */
    public static void shareLink(Activity activity) {
        // The default address is passed to getConfig as the fallback value for the
        // app_download_url key.
        shareString(activity, CacheUtils.getLoginData().getConfig("app_download_url", AppConfigUtils.defaultDownloadUrl(activity)));
    }

    private static void shareString(Activity activity, String url) {
        // The string resource takes two arguments in order: the app name first, then the address.
        String text = activity.getString(R.string.share_app_text, activity.getString(R.string.app_name), url);
        send(activity, "text/plain", new Intent().putExtra(Intent.EXTRA_TEXT, text));
    }

    private static void send(Activity activity, String type, Intent intent) {
        intent.setAction(Intent.ACTION_SEND).setType(type);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
    }
}
