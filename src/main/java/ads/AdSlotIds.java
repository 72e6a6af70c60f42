/*
 * Supplies the ad unit code ids for feed and full-screen ads as new lists, leaving out any empty
 * id, and picks a random feed id for single loads. The Context argument is not read. Callers treat
 * null or an empty list as "no slots".
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdSlotIds {

    public static List<String> getFeedSlotIds(Context context) {
        try {
            List<String> result = new ArrayList<>();
            
            if(!TextUtils.isEmpty("YOUR_FEED_CODE_ID_1")) result.add("YOUR_FEED_CODE_ID_1");
            
            if(!TextUtils.isEmpty("YOUR_FEED_CODE_ID_2")) result.add("YOUR_FEED_CODE_ID_2");
            
            if(!TextUtils.isEmpty("YOUR_FEED_CODE_ID_3")) result.add("YOUR_FEED_CODE_ID_3");
            
            return result;
        } catch (Exception e) {
            return null;
        }
    }
    
    public static List<String> getFullScreenSlotIds(Context context) {
        try {
            List<String> result = new ArrayList<>();
            if(!TextUtils.isEmpty("YOUR_FULLSCREEN_CODE_ID_1")) result.add("YOUR_FULLSCREEN_CODE_ID_1");
            if(!TextUtils.isEmpty("YOUR_FULLSCREEN_CODE_ID_2")) result.add("YOUR_FULLSCREEN_CODE_ID_2");
            return result;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Uniform random choice: with three feed ids, nextInt(3) yields 0, 1 or 2, so each id has an
     * equal chance. Returns null when the list is null or empty.
     */
    public static String pickFeedSlotId(Context context) {
        List<String> slots = getFeedSlotIds(context);
        if (slots == null || slots.isEmpty()) {
            return null;
        }
        return slots.get(new Random().nextInt(slots.size()));
    }
}
