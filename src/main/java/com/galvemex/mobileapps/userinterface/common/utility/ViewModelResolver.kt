/*
 * Gives screens their view models from the app's reflective container (the one held by
 * BridgeModuleMediator). resolve takes the view model's class and, optionally, extra constructor
 * arguments that the container cannot supply (the activity, a callback, a theme); they fill the
 * constructor parameters they fit, the container fills the rest. Whether a call returns a shared
 * or a new view model is decided by its registration. The result is a platform type, as the
 * container's: null for a class without registration, which a caller may check or assert.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator

object ViewModelResolver {
    @JvmStatic
    fun <T> resolve(viewModelClass: Class<T>, vararg arguments: Any) =
        BridgeModuleMediator.containerResolver.resolve(viewModelClass, *arguments)

    /** The app's analytics logger, from the same container (view models log their events to it). */
    @JvmStatic
    val analyticsLogger: AnalyticsLogger
        get() = BridgeModuleMediator.containerResolver.resolve(AnalyticsLogger::class.java)
}
