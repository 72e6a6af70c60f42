/*
 * Everything is wired in onCreate. The first rating change closes the dialog and then does one of
 * two things: it posts a new Event on the default EventBus, or it calls openStorePage.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.event.rate.Event;
import app.fitness.PrefStore;

import com.workout.play.goal.fitness.R;

import org.greenrobot.eventbus.EventBus;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.StarRatingBar;

/**
 * Asks for a star rating. One to four stars post app.event.rate.Event for the feedback dialog;
 * five stars open the app's store page.
 */
public class RateDialog extends Dialog {
    public StarRatingBar ratingBar;

    public RateDialog(Context context) {
        super(context, R.style.overheadtrice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_rate_dialog);
        ratingBar = (StarRatingBar) findViewById(R.id.me_rate_stars);
        ratingBar.setOnRatingChangeListener(new StarRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                dismiss();
                // The split is at a float value of 5, so a rating such as 4.5 also posts the
                // event.
                if (rating < 5) {
                    EventBus.getDefault().post(new Event());
                } else {
                    openStorePage();
                }
            }
        });
    }

    public void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the dialog's context is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
            // This is reached only if startActivity did not throw, so a device with nothing to
            // open the link is never marked as rated.
            PrefStore.setRated(getContext());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
