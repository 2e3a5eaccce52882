package com.cynemex.ai7.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network executor (blocking calls nest, so its threads are not capped) and the main thread.
 */
public class AppExecutors {
    /**
     * A cached pool reuses idle threads and creates a new one whenever all are busy.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runNetworkIO(Runnable runnable) {
        NETWORK.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs later and never inline.
        MAIN.post(runnable);
    }
}
