/*
 * Drives the app-mode selection screen, which is shown both during onboarding and from the More
 * screen, through data-binding properties. isAdvancedAppModeEnabled holds the live radio choice,
 * and currentAppModeIsAdvanced holds the persisted one. The confirm button appears only on the
 * More screen, and only while these two differ. Confirm saves the choice through AppModeManager;
 * in onboarding it also advances the workflow, from the More screen the app goes on in the new mode. Back from the More screen restores the stored choice. Each private
 * setter notifies binding and then cascades into the dependent drawable and visibility properties.
 */
package com.galvemex.mobileapps.userinterface.appmode

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import javax.inject.Inject

class AppModeViewModel @Inject constructor(
    private val appModeManager: AppModeManager,
    private val appModeWorkflowManager: AppModeWorkflowManager,
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * Snapshot of the stored mode. It changes only on confirm and is the baseline that the live
     * selection is compared against.
     */
    private var currentAppModeIsAdvanced = getIsAdvancedAppModeEnabled()

    @get:Bindable
    var isInMoreScreen = false
        /**
         * Initial values bypass setters, so the visibility fields keep their onboarding defaults
         * until initViews assigns this property.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.inMoreScreen)
            updateMoreScreenBindingsVisibility(field)
            updateConfirmButtonVisibility(isAdvancedAppModeEnabled, field)
        }

    @get:Bindable
    var isAdvancedAppModeEnabled = currentAppModeIsAdvanced
        private set(value) {
            field = value
            notifyPropertyChanged(BR.advancedAppModeEnabled)
            updateAdvancedModeBindingsVisibility(field)
            // This runs after updateAdvancedModeBindingsVisibility, so its stricter rule, which
            // also requires the More screen, decides the final confirm visibility.
            updateConfirmButtonVisibility(field, isInMoreScreen)
        }

    @get:Bindable
    var advancedModeDrawableRes = if (isAdvancedAppModeEnabled) {
        R.drawable.ic_radio_checked
    } else {
        R.drawable.ic_radio_unchecked
    }
        private set(value) {
            field = value
            notifyPropertyChanged(BR.advancedModeDrawableRes)
        }

    @get:Bindable
    var classicModeDrawableRes = if (isAdvancedAppModeEnabled) {
        R.drawable.ic_radio_unchecked
    } else {
        R.drawable.ic_radio_checked
    }
        private set(value) {
            field = value
            notifyPropertyChanged(BR.classicModeDrawableRes)
        }

    @get:Bindable
    var moreScreenDescriptionVisibility = View.GONE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.moreScreenDescriptionVisibility)
        }

    @get:Bindable
    var onBoardingCardViewVisibility = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.onBoardingCardViewVisibility)
        }

    @get:Bindable
    var moreScreenTitleVisibility = View.INVISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.moreScreenTitleVisibility)
        }

    @get:Bindable
    var confirmButtonVisibility = View.GONE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.confirmButtonVisibility)
        }

    /**
     * Assigning the property always runs its setter, so even false re-applies the onboarding
     * layout.
     */
    fun initViews(isInMoreScreen: Boolean) {
        this.isInMoreScreen = isInMoreScreen
    }

    fun onBackButtonClicked(view: View) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_more))
        // Reverts an unconfirmed selection, so the next visit shows the saved mode.
        isAdvancedAppModeEnabled = currentAppModeIsAdvanced
    }

    fun onHelpButtonClicked(view: View) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_app_mode_help))
    }

    fun onConfirmButtonClicked(view: View) {
        // Persists the choice and refreshes the snapshot before the workflow moves on. From More
        // the home screen follows the stored mode (its graph changes), as with Appearance's switch.
        updateIsAdvancedAppModeEnabled()
        updateConfirmButtonVisibility(isAdvancedAppModeEnabled, isInMoreScreen)
        if (!isInMoreScreen) appModeWorkflowManager.onNextButtonClick()
    }

    /**
     * Always returns true, so the back press is consumed here. On the More screen it pops
     * navigation; during onboarding it steps the workflow back.
     */
    override fun backPressed(): Boolean {
        if (isInMoreScreen)
            emitEvent(NavigationEvent.GoBack)
        else
            appModeWorkflowManager.onPreviousButtonClicked()
        return true
    }

    fun advancedModeSelected(view: View) {
        isAdvancedAppModeEnabled = true
    }

    fun classicModeSelected(view: View) {
        isAdvancedAppModeEnabled = false
    }

    /**
     * Example: a stored NOT_SPECIFIED gives true, so the advanced radio starts checked.
     */
    private fun getIsAdvancedAppModeEnabled(): Boolean = appModeManager.getAppMode() != AppMode.CLASSIC

    private fun updateIsAdvancedAppModeEnabled() {
        appModeManager.saveIsAdvancedAppMode(isAdvancedAppModeEnabled)
        currentAppModeIsAdvanced = isAdvancedAppModeEnabled
    }

    private fun updateMoreScreenBindingsVisibility(isInMoreScreen: Boolean) {
        if (isInMoreScreen) {
            moreScreenDescriptionVisibility = View.VISIBLE
            onBoardingCardViewVisibility = View.GONE
            moreScreenTitleVisibility = View.VISIBLE
        } else {
            moreScreenDescriptionVisibility = View.GONE
            onBoardingCardViewVisibility = View.VISIBLE
            moreScreenTitleVisibility = View.INVISIBLE
        }
    }

    private fun updateAdvancedModeBindingsVisibility(isAdvancedAppModeEnabled: Boolean) {
        if (isAdvancedAppModeEnabled) {
            advancedModeDrawableRes = R.drawable.ic_radio_checked
            classicModeDrawableRes = R.drawable.ic_radio_unchecked
        } else {
            advancedModeDrawableRes = R.drawable.ic_radio_unchecked
            classicModeDrawableRes = R.drawable.ic_radio_checked
        }
        // The setter calls updateConfirmButtonVisibility right after this, and that call replaces
        // this value.
        confirmButtonVisibility = if(isAdvancedAppModeEnabled != currentAppModeIsAdvanced) View.VISIBLE else View.GONE
    }

    private fun updateConfirmButtonVisibility(isAdvancedAppModeEnabled: Boolean, isInMoreScreen: Boolean) {
        // Example: with classic stored and advanced tapped, true != false, so on the More screen
        // this gives VISIBLE and during onboarding GONE.
        confirmButtonVisibility =
            if(isAdvancedAppModeEnabled != currentAppModeIsAdvanced && isInMoreScreen) View.VISIBLE else View.GONE
    }

    /**
     * Bindings are pushed only from the property setters, so nothing is observed.
     */
    override fun registerObservers() {
        // no observers to register
    }

    override fun unregisterObservers() {
        // no observers to unregister
    }
}
