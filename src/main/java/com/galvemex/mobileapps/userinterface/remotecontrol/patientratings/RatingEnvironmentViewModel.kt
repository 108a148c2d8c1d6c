/*
 * Builds one list item view model per entry of RatingUtility.environments and turns each item
 * click into a navigation event to the fragment id the item passes back. It watches nothing, so
 * registerObservers and unregisterObservers do nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import androidx.annotation.IdRes

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

import javax.inject.Inject

class RatingEnvironmentViewModel @Inject constructor(
    private val ratingEnvironmentViewModelFactory: RatingEnvironmentListItemViewModel.Factory,
    val environmentRatingData: EnvironmentRatingData,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Built once, at construction, in the order of RatingUtility.environments; every item gets
     * onItemClicked as its click callback.
     */
    val ratingEnvironmentListItemViewModels = RatingUtility.environments.map { environment ->
        ratingEnvironmentViewModelFactory.create(environment, ::onItemClicked)
    }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    private fun onItemClicked(@IdRes fragmentId: Int) {
        emitEvent(NavigationEvent.Navigate(fragmentId))
    }
}
