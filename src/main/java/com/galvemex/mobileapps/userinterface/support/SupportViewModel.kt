/*
 * What the support screen needs of its view model: the buttons to show, what a tap on one does,
 * and whether there are coach messages the user has not seen (a dot on the coach history button;
 * none by default).
 */
package com.galvemex.mobileapps.userinterface.support

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.support.data.SupportButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class SupportViewModel : NavigationViewModelBase(), EmptyPermissionProvider {
    abstract val supportButtons: List<SupportButton>

    open val anyUnseenCoachMessages: StateFlow<Boolean> = MutableStateFlow(false)

    abstract fun onSupportButtonClicked(button: SupportButton)
}
