/*
 * Exercises the dependency container on small classes: Engine has two implementations, and Car,
 * Garage and Cart depend on Engine, Wheel or Car. Each test registers through a Configurator built
 * from lambdas, then resolves and checks several things: which instance comes back, how
 * constructor parameters are filled, the order of configure and postConfigure, and what happens to
 * unregistered types.
 */
package com.galvemex.mobileapps.ditutility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ContainerTest {
    interface Engine
    class Diesel : Engine
    class Petrol : Engine
    class Wheel
    class Car(val engine: Engine, val wheel: Wheel, val name: String)
    class Garage(val car: Car)
    class Cart(val wheel: Wheel)

    /**
     * Adapts a configure lambda and an optional postConfigure lambda to
     * AbstractContainerConfigurator. The postConfigure lambda does nothing by default.
     */
    private class Configurator(
        val onConfigure: ContainerRegistrar.() -> Unit,
        val onPostConfigure: (ContainerResolver, ContainerRegistrar) -> Unit = { _, _ -> },
    ) : AbstractContainerConfigurator() {
        override fun configure(containerRegistrar: ContainerRegistrar) = containerRegistrar.onConfigure()
        override fun postConfigure(containerResolver: ContainerResolver, containerRegistrar: ContainerRegistrar) =
            onPostConfigure(containerResolver, containerRegistrar)
    }

    /**
     * Builds a resolver from one configure lambda only.
     */
    private fun container(configure: ContainerRegistrar.() -> Unit) = ContainerResolver.configure(Configurator(configure))

    @Test
    fun singletonsAreSharedTypesBuiltAnewAndTwoClassFormsKeyedByTheSecond() {
        val wheel = Wheel()
        val resolver = container({
            // The two-class form registers the first class under the second: Diesel becomes
            // Engine's implementation, and Diesel itself stays unregistered.
            registerSingleton(Diesel::class.java, Engine::class.java)
            registerType(Car::class.java)
            registerSingletonInstance(wheel, Wheel::class.java)
        })

        assertTrue(resolver.resolve(Engine::class.java) is Diesel)
        assertSame(resolver.resolve(Engine::class.java), resolver.resolve(Engine::class.java))
        // Resolving Diesel directly gives null, because only the Engine key was registered.
        assertNull(resolver.resolve(Diesel::class.java))
        assertSame(wheel, resolver.resolve(Wheel::class.java))
        // registerType builds a new Car on every resolve. The extra "a" fills Car's name, while
        // engine and wheel come from the container.
        assertNotSame(resolver.resolve(Car::class.java, "a"), resolver.resolve(Car::class.java, "a"))
    }

    @Test
    fun constructorParametersComeFromArgumentsThenFromTheContainer() {
        val resolver = container({
            registerSingleton(Petrol::class.java, Engine::class.java)
            registerType(Wheel::class.java)
            registerType(Car::class.java)
        })

        // "estate" fills the String parameter. Engine and Wheel are not passed, so the container
        // supplies them.
        val car = resolver.resolve(Car::class.java, "estate")!!

        assertEquals("estate", car.name)
        // The engine is the Petrol singleton, the same instance that a direct resolve returns.
        assertSame(resolver.resolve(Engine::class.java), car.engine)
    }

    @Test
    fun postConfigureRunsAfterEveryConfigureAndSingletonsAreBuiltOnFirstResolve() {
        val wheel = Wheel()
        var engineSeenInPostConfigure: Engine? = null
        // The first configurator registers nothing in configure and registers in postConfigure,
        // while the second registers in configure. Every configure runs before any postConfigure,
        // so the first configurator sees Diesel and then replaces Engine with Petrol.
        val resolver = ContainerResolver.configure(
            Configurator({}) { resolver, registrar ->
                engineSeenInPostConfigure = resolver.resolve(Engine::class.java)
                registrar.registerSingleton(Petrol::class.java, Engine::class.java)
                registrar.registerSingletonInstance(wheel, Wheel::class.java)
            },
            Configurator({
                registerSingleton(Diesel::class.java, Engine::class.java)
                // Cart is a singleton here, but its Wheel is registered only later, in
                // postConfigure. The wheel assertion passes only because a singleton is built at
                // its first resolve, not when it is registered.
                registerSingleton(Cart::class.java)
            }),
        )

        assertTrue(engineSeenInPostConfigure is Diesel)
        // The later registration for Engine replaces the earlier one, even though Diesel had
        // already been resolved.
        assertTrue(resolver.resolve(Engine::class.java) is Petrol)
        assertSame(wheel, resolver.resolve(Cart::class.java).wheel)
    }

    @Test
    fun unregisteredTypesResolveToNullAndFailTheBuildOfWhatNeedsThem() {
        // Garage needs a Car, and Car is never registered.
        val resolver = container({ registerType(Garage::class.java) })

        assertNull(resolver.resolve(Car::class.java))
        // Building Garage fails with IllegalStateException, and the message names the missing Car
        // class.
        val error = assertThrows(IllegalStateException::class.java) { resolver.resolve(Garage::class.java) }
        assertTrue(error.message!!.contains(Car::class.java.name))
    }
}
