/*
 * Follows the app's activities through the Application's lifecycle callbacks: the latest one that
 * was created, started or resumed is the current one, until it is destroyed. Activities are started
 * from the current activity, or from the application with FLAG_ACTIVITY_NEW_TASK when none is
 * shown. One instance serves both as the app's ActivityManager and as ActivityProvider.
 */
package com.galvemex.mobileapps.userinterface.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider;
import com.galvemex.mobileapps.ditutility.ContainerResolver;

import java.lang.ref.WeakReference;

/**
 * One object serves both interfaces; the fully qualified name avoids clashing with this class's
 * own simple name.
 */
public class ActivityManager implements com.galvemex.mobileapps.userinterface.common.utility.ActivityManager, ActivityProvider {
    private final Application application;
    /**
     * Weak, so holding the current activity does not keep a finished one alive; it starts empty,
     * so getCurrentActivity gives null until the first callback.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ActivityManager(ContainerResolver containerResolver) {
        // The callbacks are registered here, so activities created before this constructor runs
        // are not seen.
        application = containerResolver.resolve(Application.class);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Created, started and resumed all make the activity current, so the latest such event
            // wins: if A resumes and then B is created, B is current even while A is still shown.
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { setCurrent(activity); }
            @Override public void onActivityStarted(Activity activity) { setCurrent(activity); }
            @Override public void onActivityResumed(Activity activity) { setCurrent(activity); }
            // Pausing or stopping leaves the activity current, so a stopped activity can still be
            // used to start others.
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the current one; after clearing, no
                // other live activity becomes current until its next callback.
                if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
            }
        });
    }

    private void setCurrent(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void startActivity(Intent intent) {
        Context context = getCurrentActivity();
        // No current activity, because none was seen yet, it was destroyed or it was collected:
        // the platform requires NEW_TASK to start from the application context.
        if (context == null) {
            context = application;
            // The flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> activityClass) {
        // Passes null extras, so nothing is put on the intent.
        startActivity(activityClass, null);
    }

    @Override
    public void startActivity(Class<?> activityClass, Bundle extras) {
        // The application only supplies the package for the component; the start itself goes
        // through startActivity(Intent).
        Intent intent = new Intent(application, activityClass);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> activityClass, int flags) {
        // The caller's flags are added, and NEW_TASK may still be added when no activity is
        // current.
        startActivity(new Intent(application, activityClass).addFlags(flags));
    }

    @Override
    public void startActivityClearTop(Class<?> activityClass, Bundle extras) {
        // If the activity is already in the task, the activities above it are finished and the
        // existing instance gets the intent through onNewIntent instead of being recreated.
        Intent intent = new Intent(application, activityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }
}
