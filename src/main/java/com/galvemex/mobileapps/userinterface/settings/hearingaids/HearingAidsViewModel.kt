/*
 * The view model of the hearing aids (devices) screen as the screen sees it: the ordered list of
 * device buttons to show, whose clicks navigate through the view model's navigation events.
 * HearingAidsViewModelBase builds the list from the devices' features; the app binds the variant
 * it uses.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

abstract class HearingAidsViewModel : NavigationViewModelBase(), PermissionProvider {
    /** The buttons to show, in screen order; empty until the devices' features are known. */
    abstract val buttonsFlow: StateFlow<ImmutableList<DeviceButton>>
}
