/*
 * Looks texts up among the app's string resources by name. A key names a string resource
 * directly; an enum value is looked up as "<enum type>_<value>" in lower case (for example
 * Situation.QUIET as "situation_quiet") and falls back to the value's name when no such string
 * exists, so a list item always shows a label.
 */
package com.galvemex.mobileapps.coreutilities.localization

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale
import javax.inject.Inject

class TranslationManager @Inject constructor(private val context: Context) {

    /** The string resource of that name in the current locale, or null when there is none */
    @SuppressLint("DiscouragedApi")
    fun translate(key: String): String? =
        context.resources.getIdentifier(key, "string", context.packageName)
            .takeIf { it != 0 }
            ?.let { context.getString(it) }

    fun translate(value: Enum<*>): String =
        translate("${value.declaringJavaClass.simpleName}_${value.name}".lowercase(Locale.ROOT)) ?: value.name
}
