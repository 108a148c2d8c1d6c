/*
 * Opens the app's private shared preference files by name, from the application context, so
 * stores built on them need no Context of their own.
 */
package com.galvemex.mobileapps.userinterface.common

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferencesFactory @Inject constructor(private val applicationContext: Context) {
    fun create(name: String): SharedPreferences = applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}
