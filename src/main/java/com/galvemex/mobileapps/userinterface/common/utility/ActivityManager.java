/*
 * The activity in front, and starting activities from wherever the app is. Declared in Java so
 * that callers get the current activity as a platform type: null when no activity is shown, used
 * directly where the caller knows one is.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityManager {
    Activity getCurrentActivity();

    void startActivity(Intent intent);

    void startActivity(Class<?> activityClass);

    /** Starts the activity with the extras (none when null). */
    void startActivity(Class<?> activityClass, Bundle extras);

    /** Starts the activity with the Intent flags. */
    void startActivity(Class<?> activityClass, int flags);

    /** Brings the activity back to the front, closing the activities above it. */
    void startActivityClearTop(Class<?> activityClass, Bundle extras);
}
