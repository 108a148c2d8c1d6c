/*
 * Holds, as text for a bound input field, the number of days after installation or update before
 * the rating prompt is shown. Every edit that reads as a whole number is written straight through
 * to AppRatingManager, which stores the value as a number.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

class PlayStoreRatingViewModel(private val appRatingManager: AppRatingManager) : PermissionViewModelBase(),
        BluetoothConnectRequestProvider {

    /**
     * The value is read once at construction, turned into a whole number and then into text.
     */
    var daysFromInstallationOrUpdateToShowRating: String =
        appRatingManager.getDaysFromInstallationOrUpdateToShowRating().toInt().toString()
        @Bindable
        get() = field
        set(days) {
            notifyPropertyChanged(BR.daysFromInstallationOrUpdateToShowRating)
            // Blank input is stored as 0 and shown as "0". Any other text that is not a whole
            // number within Int's range is not stored, and field keeps its last value.
            appRatingManager.setDaysFromInstallationOrUpdateToShowRating(if (days.isBlank()) 0 else days.toIntOrNull() ?: return)
            field = if (days.isBlank()) "0" else days
        }

    override fun registerObservers() {
        // not needed
    }

    override fun unregisterObservers() {
        // not needed
    }
}
