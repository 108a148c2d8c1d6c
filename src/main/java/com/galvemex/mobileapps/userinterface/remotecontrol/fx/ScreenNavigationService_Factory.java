/*
 * Creates ScreenNavigationService objects for Dagger from two providers, an ActivityManager and a
 * NavControllerSource. Each get call pulls one value from each provider and passes them to
 * newInstance, which calls the constructor directly. The factory adds no null check and keeps no
 * cache, so each get builds a new service.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.navigation.NavControllerSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreenNavigationService_Factory implements Factory<ScreenNavigationService> {
    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<NavControllerSource> navControllerSourceProvider;

    public ScreenNavigationService_Factory(Provider<ActivityManager> activityManagerProvider,
            Provider<NavControllerSource> navControllerSourceProvider) {
        this.activityManagerProvider = activityManagerProvider;
        this.navControllerSourceProvider = navControllerSourceProvider;
    }

    @Override
    public ScreenNavigationService get() {
        // Arguments are fetched in constructor order, activity manager first, at call time rather
        // than when the factory is built.
        return newInstance(activityManagerProvider.get(), navControllerSourceProvider.get());
    }

    public static ScreenNavigationService_Factory create(Provider<ActivityManager> activityManagerProvider,
            Provider<NavControllerSource> navControllerSourceProvider) {
        return new ScreenNavigationService_Factory(activityManagerProvider, navControllerSourceProvider);
    }

    public static ScreenNavigationService newInstance(ActivityManager activityManager,
            NavControllerSource navControllerSource) {
        return new ScreenNavigationService(activityManager, navControllerSource);
    }
}
