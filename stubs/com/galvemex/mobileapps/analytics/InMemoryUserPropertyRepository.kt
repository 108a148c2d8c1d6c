/*
 * Stand-in for the native core's user property repository: the properties kept in memory for the
 * life of the process.
 */
package com.galvemex.mobileapps.analytics

import java.util.concurrent.ConcurrentHashMap

class InMemoryUserPropertyRepository : UserPropertyRepository() {
    private val properties = ConcurrentHashMap<String, String>()

    override fun setUserProperty(name: String, value: String) {
        properties[name] = value
    }

    override fun getUserProperties(): Map<String, String> = HashMap(properties)
}
