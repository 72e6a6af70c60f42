package app.ads;

/**
 * What an ad reports back to whoever asked for it.
 */
public interface AdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdLoaded(AdObject adObject);

    void onError(int errorCode);

    void onAdShown();
}
