/*
 * The name of an analytics event parameter. The companion holds the parameters the screens share;
 * one-off parameters are made with the constructor.
 */
package com.galvemex.mobileapps.analytics.impl

class Parameter(val name: String) {
    override fun toString(): String = name

    companion object {
        val program = Parameter("program")
        val value = Parameter("value")
        val connectionStatus = Parameter("connection_status")
        val navigationSource = Parameter("navigation_source")
        val lifestyleCategory = Parameter("lifestyle_category")
        val lifestyleEnvironment = Parameter("lifestyle_environment")
    }
}
