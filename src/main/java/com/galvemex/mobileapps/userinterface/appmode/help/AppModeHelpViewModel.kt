/*
 * Backs a help screen that holds one bindable flag, telling views whether the help is shown inside
 * the more screen. The host sets the flag through initViews. The OK button goes back to the app
 * mode screen below, which keeps the choice not yet confirmed. No observers are registered, so the
 * flag is the only state.
 */
package com.galvemex.mobileapps.userinterface.appmode.help

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import javax.inject.Inject

class AppModeHelpViewModel @Inject constructor() : NavigationViewModelBase(), EmptyPermissionProvider {
    @get:Bindable
    var isInMoreScreen: Boolean = false
        private set(value) {
            field = value
            // Notifying BR.inMoreScreen lets data-bound views refresh when initViews changes the
            // flag; the private setter means only this class can change it.
            notifyPropertyChanged(BR.inMoreScreen)
        }

    override fun registerObservers() { }

    override fun unregisterObservers() { }

    fun initViews(isInMoreScreen: Boolean) {
        this.isInMoreScreen = isInMoreScreen
    }

    fun onOkButtonClicked(view: View) {
        emitEvent(NavigationEvent.GoBack)
    }
}
