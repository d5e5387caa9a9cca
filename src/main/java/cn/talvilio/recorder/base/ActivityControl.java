package cn.talvilio.recorder.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities (added in BaseActivity.onCreate, removed in onDestroy), so that
 * exiting can finish them all.
 */
public class ActivityControl {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
