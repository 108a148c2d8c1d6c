/*
 * Binds the shared navigation view model to one NavController and lifecycle. Both are supplied at
 * creation through the assisted Factory, while the services come from injection. Once the owner
 * reaches onCreate, every destination change is turned into a NavigationObject and pushed into the
 * base class's bindable toolbar and menu state. The listener is detached again on onDestroy. Back
 * presses are handed to the caller's callback.
 */
package com.galvemex.mobileapps.userinterface.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NavigationViewModel @AssistedInject constructor(
    demoService: DemoService,
    appModeManager: AppModeManager,
    insightsStatusChecker: InsightsStatusChecker,
    coachMessagesService: CoachMessagesService,
    analyticsLogger: AnalyticsLogger,
    fittingProvider: FittingProvider,
    @Assisted lifecycleOwner: LifecycleOwner,
    @Assisted navController: NavController,
    @Assisted private val onBackPressed: () -> Unit
) : NavigationViewModelBase(
    demoService,
    appModeManager,
    insightsStatusChecker,
    coachMessagesService,
    analyticsLogger,
    fittingProvider
) {

    @AssistedFactory
    interface Factory {
        fun create(
            navController: NavController,
            lifecycleOwner: LifecycleOwner,
            onBackPressed: () -> Unit
        ): NavigationViewModel
    }

    /**
     * Held in one field so the exact instance that was added can be removed later; a new lambda
     * passed at removal would not match the registered one.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, args ->
        updateBindingVariables(NavigationObject.getNavigationObject(destination.id, args, navController))
    }

    init {
        // Adding the observer in init means the listener attaches only when the lifecycle reaches
        // CREATED; an owner already past that state still delivers onCreate to a newly added
        // observer, so the listener is attached either way.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                navController.addOnDestinationChangedListener(onDestinationChangedListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                navController.removeOnDestinationChangedListener(onDestinationChangedListener)
            }
        })
    }

    /**
     * Always reports the back press as handled and leaves the actual behaviour to onBackPressed.
     */
    override fun backPressed(): Boolean {
        onBackPressed.invoke()
        return true
    }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }
}
