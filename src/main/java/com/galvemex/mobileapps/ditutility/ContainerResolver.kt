/*
 * Resolution side of the app's reflective container. resolve looks a class up by the key it was
 * registered under and returns null when nothing is registered there. A ready object comes back
 * as it is, a singleton class is built on its first resolve and that object is returned from then
 * on, a type is built anew on every call. Building calls the class's constructor with the most
 * parameters and fills each parameter with the first unused extra argument that fits it, else
 * with what the container resolves for the parameter's class; a parameter that gets neither fails
 * the build with an IllegalStateException. configure assembles a container from configurators.
 */
package com.galvemex.mobileapps.ditutility

class ContainerResolver private constructor(private val registrar: ContainerRegistrar) {

    /**
     * The return type is left to inference from Class.cast, so callers get it as a platform type:
     * null when nothing is registered, usable as non-null where the caller knows it is there.
     */
    fun <T> resolve(type: Class<T>, vararg arguments: Any) = type.cast(
        registrar.registrations[type]?.let { registration ->
            if (registration.shared) {
                synchronized(registration) {
                    registration.instance ?: build(registration.implementation, arguments).also { registration.instance = it }
                }
            } else {
                build(registration.implementation, arguments)
            }
        }
    )

    private fun build(implementation: Class<*>, arguments: Array<out Any>): Any {
        val constructor = implementation.declaredConstructors.filterNot { it.isSynthetic }.maxBy { it.parameterCount }
        val unused = arguments.toMutableList()
        val values = constructor.parameterTypes.map { parameterType ->
            val index = unused.indexOfFirst { parameterType.kotlin.javaObjectType.isInstance(it) }
            if (index >= 0) unused.removeAt(index) else resolve(parameterType)
                ?: throw IllegalStateException("Cannot build ${implementation.name}: nothing is registered for its parameter ${parameterType.name}")
        }
        constructor.isAccessible = true
        return constructor.newInstance(*values.toTypedArray())
    }

    companion object {
        /**
         * Runs configure of every configurator, then postConfigure of every one, so that each
         * postConfigure can resolve what any configure registered.
         */
        fun configure(vararg configurators: AbstractContainerConfigurator): ContainerResolver {
            val registrar = ContainerRegistrar()
            val resolver = ContainerResolver(registrar)
            configurators.forEach { it.configure(registrar) }
            configurators.forEach { it.postConfigure(resolver, registrar) }
            return resolver
        }
    }
}
