/*
 * Gives view models the app's texts without holding an activity: strings (formatted with the given
 * arguments) from the application's resources.
 */
package com.galvemex.mobileapps.userinterface.common

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

class ResourceManager @Inject constructor(private val applicationContext: Context) {
    fun getString(@StringRes id: Int): String = applicationContext.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = applicationContext.getString(id, *formatArgs)
}
