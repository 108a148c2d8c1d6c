/*
 * Reuses the shared settings view model for the usage details screen, changing only the
 * no-connection back destination.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import javax.inject.Inject

class UsageDetailsViewModel @Inject constructor(connectionService: ConnectionService) :
    SharedSettingsViewModel(connectionService) {

    /**
     * Points to the home navigation id rather than leaving this nullable value unset.
     */
    override val noConnectionBackDestinationId: Int? = R.id.navigation_home
}
