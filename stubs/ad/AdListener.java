package ad;

/** Stand-in for the ad service's splash listener, with the callbacks SplashActivity implements. */
public interface AdListener {
    void onAdTick(long millisLeft);

    void onAdDismissed();

    void onAdPresent();

    void onAdClick();

    void onAdFailed(String msg);
}
