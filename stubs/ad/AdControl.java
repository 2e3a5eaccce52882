package ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service behind the base screens' {@code adControl}: it shows no ad; the splash
 * call reports a failure through the listener so the splash goes on.
 */
public class AdControl {
    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void loadAd(ViewGroup container, Activity activity) {
    }

    public void showSplashAd(Activity activity, ViewGroup container, Object unused, AdListener listener) {
        container.post(() -> listener.onAdFailed("no ad service"));
    }
}
