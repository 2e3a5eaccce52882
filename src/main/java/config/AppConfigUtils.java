package config;

import android.content.Context;

import com.cynemex.ai7.net.HttpUtils;

public class AppConfigUtils {
    /** The download page on the app's own server, used when the server configures no app_download_url. */
    public static String defaultDownloadUrl(Context context) {
        // For package a.b this yields serverUrl() followed by /download/a.b, with no separator
        // added between them.
        return HttpUtils.serverUrl() + "/download/" + context.getPackageName();
    }
}
