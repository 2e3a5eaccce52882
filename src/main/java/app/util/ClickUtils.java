package app.util;

import android.os.SystemClock;

/** Debounce: a click is allowed when the last allowed one is at least INTERVAL ms ago. */
public class ClickUtils {
    public static final long INTERVAL = 1000;
    /**
     * Starts one INTERVAL back so the first click is allowed even early after boot: at now 500,
     * 500 - (-1000) = 1500, which is at least 1000.
     */
    private static long lastAllowed = -INTERVAL;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAllowed < INTERVAL) return false;
        lastAllowed = now;
        return true;
    }
}
