/*
 * Backs the device finder screen: the finder switch (null while its stored value is not known),
 * whether the phone's location is on (read again each time the screen resumes, since the user may
 * have switched it in the system settings), and, while the screen is shown with the finder on, a
 * foreground collection of the wearer's location for the hearing devices; while the screen lives,
 * each new location of the phone is saved for the connected sides. Switching logs the
 * change to analytics and stores it through the finder manager. The screen asks for the location
 * permission when it starts; the finder works without it, but collects no location.
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import com.galvemex.hdfinder.api.HDFinderEventLogger
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.hdfinder.usecase.location.SaveLocationForConnectedHisUseCase
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class HDFinderViewModel @Inject constructor(
    private val hdFinderManager: HDFinderManager,
    private val hdFinderEventLogger: HDFinderEventLogger,
    private val globalLocationStateService: GlobalLocationStateService,
    saveLocationForConnectedHisUseCase: SaveLocationForConnectedHisUseCase,
) : NavigationViewModelBase(), PermissionProvider {

    init {
        saveLocationForConnectedHisUseCase().launchIn(viewModelScope)
    }

    val isHDFinderEnabled: StateFlow<Boolean?> = hdFinderManager.isHDFinderEnabled()

    private val mutableIsLocationEnabled = MutableStateFlow(globalLocationStateService.isLocationEnabled())
    val isLocationEnabled: StateFlow<Boolean> = mutableIsLocationEnabled.asStateFlow()

    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.STANDARD_LOCATION to MissingPermissionAction(true, false, false))

    override fun resume() {
        super.resume()
        mutableIsLocationEnabled.value = globalLocationStateService.isLocationEnabled()
    }

    /** Registered once the screen is shown (the permission blocks nothing): collect the location now. */
    override fun registerObservers() {
        collectLocation()
    }

    override fun unregisterObservers() {}

    override fun permissionGranted() {
        collectLocation()
    }

    fun onHDFinderToggled(enabled: Boolean) {
        if (isHDFinderEnabled.value == enabled) return
        hdFinderEventLogger.logHDFinderEnabled(enabled)
        hdFinderManager.setHDFinderEnabled(enabled)
        if (enabled) collectLocation()
    }

    private fun collectLocation() {
        if (isHDFinderEnabled.value != true) return
        viewModelScope.launch {
            hdFinderManager.collectLocationIfPossible(LocationCollectionContext.FOREGROUND)
        }
    }
}
