package com.cynemex.ai7.net;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the network layer: keeps the application context for the static helpers.
 */
public class NetApplication extends Application {
    /**
     * Set in onCreate and null before it, so the static helpers fail if used earlier.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
