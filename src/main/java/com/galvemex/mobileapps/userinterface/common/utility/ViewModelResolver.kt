/*
 * Gives screens their view models from the app's reflective container (the one held by
 * BridgeModuleMediator). resolve takes the view model's class and, optionally, extra constructor
 * arguments that the container cannot supply (the activity, a callback, a theme); they fill the
 * constructor parameters they fit, the container fills the rest. Whether a call returns a shared
 * or a new view model is decided by its registration. A class without registration fails with an
 * IllegalStateException.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.ditutility.BridgeModuleMediator

object ViewModelResolver {
    @JvmStatic
    fun <T> resolve(viewModelClass: Class<T>, vararg arguments: Any): T =
        BridgeModuleMediator.containerResolver.resolve(viewModelClass, *arguments)
            ?: throw IllegalStateException("No view model is registered for ${viewModelClass.name}")
}
