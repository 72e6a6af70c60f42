/*
 * Reports one load attempt: a ready ad or a failure.
 */
package app.ads.loader;

import app.ads.AdObject;

public interface AdLoadListener {
    void onAdLoaded(AdObject adObject);

    void onAdFailed();
}
