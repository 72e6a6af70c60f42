/*
 * Builds one ViewPager page per workout step, with the exercise name, picture and duration. Each
 * page is inflated on demand and removed again in destroyItem. The page view doubles as the key
 * returned to the pager. The step list is held by reference.
 */
package app.workout.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.workout.play.goal.fitness.R;

import app.core.WorkoutResources;
import app.model.WorkoutDay;

import java.util.List;

/**
 * One page per exercise of a day: its name, picture and seconds.
 */
public class PageAdapter extends PagerAdapter {
    public List<WorkoutDay.Step> items;

    public PageAdapter(List<WorkoutDay.Step> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        WorkoutDay.Step item = items.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.workouts_exercise_page, container, false);
        // The string resource is found by name at run time; exercise id "x" is looked up as
        // "female_name_x". getIdentifier returns 0 when no such string exists, and then the raw
        // exercise id is shown instead.
        int nameId = context.getResources().getIdentifier("female_name_" + item.getExerciseId(), "string", context.getPackageName());
        ((TextView) page.findViewById(R.id.workouts_page_name)).setText(nameId != 0 ? context.getString(nameId) : item.getExerciseId());
        // Glide loads the picture asynchronously, tied to the container's context, so the image
        // may appear after the page is shown.
        com.bumptech.glide.Glide.with(context).load(WorkoutResources.findActionImage(item.getExerciseId()).getData())
                .into((ImageView) page.findViewById(R.id.workouts_page_picture));
        ((TextView) page.findViewById(R.id.workouts_page_seconds)).setText(item.getSeconds() + " sec");
        // Inflation did not attach the page, so it must be added to the container before being
        // returned.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
