package io.galvafen.library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of running activities, pushed and popped by the base activities.
 */
public class AppManager {
    private static final List<Activity> stack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        stack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** The top (most recently created, still open) activity, or null. */
    public static Activity currentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The open instance of that class nearest the top, or null. */
    public static Activity getActivity(Class<? extends Activity> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().equals(cls)) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** Finishes every open instance of that class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass().equals(cls)) {
                stack.remove(a);
                a.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity a : new ArrayList<>(stack)) {
            a.finish();
        }
        stack.clear();
    }
}
