/*
 * Carries out a view model's navigation events on a NavController while the screen is at least
 * started; events emitted while it is stopped wait in the view model's channel until it starts
 * again.
 */
@file:JvmName("NavigationEventProcessing")

package com.galvemex.mobileapps.userinterface.navigation.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun Fragment.processNavigationEvents(viewModel: NavigationViewModelBase) =
    processNavigationEvents(viewModel.navigationEvents) { findNavController() }

@JvmName("processFragmentNavigationEvents")
fun processNavigationEvents(fragment: Fragment, viewModel: NavigationViewModelBase) =
    fragment.processNavigationEvents(viewModel)

fun LifecycleOwner.processNavigationEvents(events: Flow<NavigationEvent>, navController: () -> NavController) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { navController().process(it) }
        }
    }
}

/** Carries out one event. (Not named navigate: NavController.navigate(route: Any) would take it.) */
fun NavController.process(event: NavigationEvent) {
    when (event) {
        is NavigationEvent.Navigate -> navigate(event.destinationId)
        is NavigationEvent.NavigateWithBundle -> {
            if (event.singleTop && currentDestination?.id == event.destinationId) return
            navigate(event.destinationId, event.destinationBundle, NavOptions.Builder().setLaunchSingleTop(event.singleTop).build())
        }
        NavigationEvent.GoBack -> popBackStack()
        is NavigationEvent.PopBackStack -> popBackStack(event.destinationId, false)
        is NavigationEvent.SaveStateHandle -> previousBackStackEntry?.savedStateHandle?.set(event.key, event.value)
    }
}
