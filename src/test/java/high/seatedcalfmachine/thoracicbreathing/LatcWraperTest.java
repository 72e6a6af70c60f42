/*
 * Robolectric creates the application before the test runs, so the test only reads what its
 * onCreate left behind. getInstance must return that very application, and each ad and analytics
 * SDK's public init flag, set here by the stub classes, must be on.
 */
package high.seatedcalfmachine.thoracicbreathing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdSdkInitializer;
import app.analytics.Analytics;

@RunWith(RobolectricTestRunner.class)
public class LatcWraperTest {

    @Test
    public void onCreateInitialisesEveryAdAndAnalyticsSdk() {
        assertSame(RuntimeEnvironment.getApplication(), LatcWraper.getInstance());
        assertTrue(AdSdkInitializer.initialized);
        assertTrue(MobileAds.initialized);
        assertTrue(AudienceNetworkAds.initialized);
        assertTrue(FacebookSdk.initialized);
        assertTrue(AppEventsLogger.activated);
        assertNotNull(Analytics.firebaseAnalytics);
    }
}
