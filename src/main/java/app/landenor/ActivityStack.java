/*
 * Holds one app-wide stack of Activity objects in a mutable static field.
 */
package app.landenor;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {

    public static final ActivityStack INSTANCE = null;

    public static Stack<Activity> activityStack = new Stack<>();
}
