/*
 * Registration side of the app's reflective container. Each entry is keyed by the class that
 * callers resolve; a later entry under the same key replaces the earlier one, so a configurator
 * can override what another registered. registerSingletonInstance stores an object that already
 * exists; registerSingleton stores a class that is built on its first resolve and shared from then
 * on; registerType stores a class that is built anew on every resolve. The one-argument forms key
 * a class by itself; in the two-argument forms the first class is built and the second is the key.
 */
package com.galvemex.mobileapps.ditutility

class ContainerRegistrar internal constructor() {
    internal class Registration(val implementation: Class<*>, val shared: Boolean, var instance: Any? = null)

    internal val registrations = HashMap<Class<*>, Registration>()

    fun <T : Any> registerSingletonInstance(instance: T, type: Class<T>) {
        registrations[type] = Registration(instance.javaClass, shared = true, instance = instance)
    }

    fun <T> registerSingleton(type: Class<T>) = registerSingleton(type, type)

    fun <T> registerSingleton(implementation: Class<out T>, type: Class<T>) {
        registrations[type] = Registration(implementation, shared = true)
    }

    fun <T> registerType(type: Class<T>) = registerType(type, type)

    fun <T> registerType(implementation: Class<out T>, type: Class<T>) {
        registrations[type] = Registration(implementation, shared = false)
    }
}
