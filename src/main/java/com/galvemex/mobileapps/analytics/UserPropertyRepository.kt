/*
 * Keeps the analytics user properties (name -> value) that describe the user of the app, such as
 * the theme or the hearing devices' model. Setting a name again replaces its value.
 */
package com.galvemex.mobileapps.analytics

abstract class UserPropertyRepository {
    abstract fun setUserProperty(name: String, value: String)

    abstract fun getUserProperties(): Map<String, String>
}
