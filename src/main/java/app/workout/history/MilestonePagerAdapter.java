/*
 * Turns a list of Achievement rows into ViewPager pages. Each page is inflated when the pager asks
 * for its position and removed when the pager drops it. The page view itself is returned as the
 * page's key. The list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged for the pager to see the new count.
 */
package app.workout.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.workout.play.goal.fitness.R;

import app.model.Achievement;

import java.util.List;

/**
 * One page per achievement milestone of a group: the milestone (the row's count) and whether it
 * is reached. Each page carries its position as its tag, which ActRubberBootg reads.
 */
public class MilestonePagerAdapter extends PagerAdapter {
    public List<Achievement> milestones;

    public MilestonePagerAdapter(List<Achievement> milestones) {
        this.milestones = milestones;
    }

    @Override
    public int getCount() {
        // The page count is the list size, so a null list throws here.
        return milestones.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its own key, so a plain identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Achievement milestone = milestones.get(position);
        // The page is inflated against the container without attaching it, so the XML layout
        // params apply. It is added by hand at the end.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.me_achievement_page, container, false);
        TextView countText = page.findViewById(R.id.me_milestone_count);
        TextView stateText = page.findViewById(R.id.me_milestone_state);
        countText.setText(String.valueOf(milestone.getCount()));
        // The same isComplete flag picks both the colour here and the text on the next line.
        countText.setBackgroundResource(milestone.isComplete() ? R.color.me_reached : R.color.me_locked);
        stateText.setText(milestone.isComplete() ? R.string.me_reached : R.string.me_not_reached);
        page.setTag(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
