/*
 * Checks two things about the navigation events that screens emit. First, process must apply each
 * event to a NavHostController. Second, NavigationViewModelBase must keep events emitted before
 * anyone collects them. The controller runs a three-destination graph through a minimal navigator,
 * with a resumed lifecycle and its own ViewModelStore, so navigation takes effect at once without
 * activities or fragments.
 */
package com.galvemex.mobileapps.userinterface.navigation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.get
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.process
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.core.os.bundleOf

@RunWith(RobolectricTestRunner::class)
class NavigationEventsTest {
    /**
     * This navigator has no override beyond destination creation; its name is the key the graph
     * builder looks up through the navigator provider.
     */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        setLifecycleOwner(object : LifecycleOwner {
            // createUnsafe skips the lifecycle's main-thread checks, and the RESUMED state lets
            // back stack entries reach their full state.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        })
        // Back stack entries need this store to give out their SavedStateHandle, which the first
        // test reads.
        setViewModelStore(ViewModelStore())
        navigatorProvider.addNavigator(ScreenNavigator())
        @Suppress("DEPRECATION")
        graph = createGraph(id = 100, startDestination = HOME) {
            for (id in listOf(HOME, LIST, DETAILS)) destination(NavDestinationBuilder(navigatorProvider["screen"], id))
        }
    }

    private class Screen : NavigationViewModelBase() {
        override fun registerObservers() {}
        override fun unregisterObservers() {}
    }

    @Test
    fun eventsReachTheNavController() {
        // After these two events the stack is HOME, LIST, DETAILS, and DETAILS holds id 7.
        navController.process(NavigationEvent.Navigate(LIST))
        navController.process(NavigationEvent.NavigateWithBundle(DETAILS, bundleOf("id" to 7)))
        assertEquals(DETAILS, navController.currentDestination?.id)
        assertEquals(7, navController.currentBackStackEntry?.arguments?.getInt("id"))

        // A repeated single-top navigation does not open the screen twice.
        navController.process(NavigationEvent.NavigateWithBundle(DETAILS, null, singleTop = true))
        // This is sent while DETAILS is current, yet the value is later read from LIST, so the
        // event must write to the entry below the current one.
        navController.process(NavigationEvent.SaveStateHandle("isManagePrograms", "true"))
        // This pops the one DETAILS entry back to LIST; had the single-top event added a second
        // DETAILS, the pop would stop on DETAILS.
        navController.process(NavigationEvent.GoBack)
        assertEquals(LIST, navController.currentDestination?.id)
        assertEquals("true", navController.currentBackStackEntry?.savedStateHandle?.get<String>("isManagePrograms"))

        navController.process(NavigationEvent.Navigate(DETAILS))
        // Pops every entry above HOME but keeps HOME, so HOME is left alone with nothing below it.
        navController.process(NavigationEvent.PopBackStack(HOME))
        assertEquals(HOME, navController.currentDestination?.id)
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun eventsEmittedBeforeTheScreenCollectsArriveInOrder() = runBlocking {
        // Nothing collects navigationEvents yet, so the three events must be held until the toList
        // below.
        val screen = Screen()
        screen.emitEvent(NavigationEvent.Navigate(LIST))
        // navigate(id) reaches collectors as Navigate(id), in order with the events emitted
        // directly.
        screen.navigate(DETAILS)
        screen.emitEvent(NavigationEvent.GoBack)
        // take(3) ends collection after the third event, so runBlocking returns instead of waiting
        // for more; the comparison relies on the events' equality.
        assertEquals(
            listOf(NavigationEvent.Navigate(LIST), NavigationEvent.Navigate(DETAILS), NavigationEvent.GoBack),
            screen.navigationEvents.take(3).toList()
        )
    }

    private companion object {
        const val HOME = 1
        const val LIST = 2
        const val DETAILS = 3
    }
}
