/*
 * Shows a feed ad in a full-screen activity. launch parks the loader in the static pendingAd and
 * starts this activity in a new task, and onCreate takes it back out, so launch must come before
 * the activity is created. Once the title, description and button text are filled in, the loader's
 * listener hears shown; onDestroy tells it closed.
 */
package tt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import ads.FeedAdLoader;

/**
 * Shows a feed ad full screen: its title, description and button, closed by the close view. The loader's
 * listener hears shown on open and closed on close.
 */
public class TInterstitialActivity extends Activity {
    /**
     * Hand-over slot between launch and onCreate, holding one loader at a time: a second launch
     * before the first screen is created replaces the first loader.
     */
    public static FeedAdLoader pendingAd;
    public FeedAdLoader ad;

    public static void launch(Context context, FeedAdLoader ad, String sourcePlace, String scene) {
        pendingAd = ad;
        Intent intent = new Intent(context, TInterstitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pendingAd;
        // Clearing the slot right after reading it means a loader is picked up by one creation
        // only and is not held by the static field afterwards.
        pendingAd = null;
        // Without a loader or its feed ad the screen finishes before any layout is set; onDestroy
        // still runs, so a listener whose loader lacks a feed ad hears closed without shown.
        if (ad == null || ad.feedAd == null) {
            finish();
            return;
        }
        setContentView(R.layout.heelsoutwardhe);
        ((TextView) findViewById(R.id.quadricepsfemor)).setText(ad.feedAd.getTitle());
        ((TextView) findViewById(R.id.crankplate)).setText(ad.feedAd.getDescription());
        ((TextView) findViewById(R.id.nor_legpress)).setText(ad.feedAd.getButtonText());
        findViewById(R.id.nner_toesoutwar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (ad.listener != null) ad.listener.onAdShown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad != null && ad.listener != null) ad.listener.onAdClosed();
    }
}
