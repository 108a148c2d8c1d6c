/*
 * Backs the app settings screen. It mirrors demo mode and side selection state into observable
 * fields that the layout binds to. It also turns clicks and switch changes into service calls,
 * activity launches or a dialog. Two observers are registered with DemoService and
 * SideSelectionService in start and removed in stop, so state updates reach the fields only
 * between those calls. Switch handlers act only on presses by the user, and turning demo mode off
 * opens a confirmation dialog instead of calling the service.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesActivity

class AppSettingsViewModel(
        private val activityManager: ActivityManager,
        private val demoService: DemoService,
        private val sideSelectionService: SideSelectionService)
    : ViewModelBase() {

    /**
     * The setter is private, so only updateSplitJoinAvailability writes this. Calling
     * notifyPropertyChanged makes the layout re-read the value.
     */
    @get:Bindable
    var isSliderSplit: Boolean = false
        private set(value) {
            field = value
            // data binding id of sliderSplit
            notifyPropertyChanged(194)
        }

    /**
     * Passes each side selection update, whether the feature is on and whether it may be toggled,
     * to updateSplitJoinAvailability.
     */
    private val sideSelectionServiceObserver = SideSelectionServiceObserver({ isEnabled, canExecute ->
        updateSplitJoinAvailability(isEnabled, canExecute)
    })

    private var demoServiceObserver = DemoServiceObserver({ demoModeIsEnabled: Boolean, setDemoModeRight: SetEnabledCanExecute? ->
        isDemoEnabled.set(demoModeIsEnabled)
        // Which right applies depends on the current state: with demo mode on, the switch can only
        // turn it off, so canDisable is used; with it off, canEnable is used. A null right
        // disables the switch; for example, enabled true with a null right sets false.
        canExecuteSetDemoIsEnabled.set(
                if (demoModeIsEnabled) {
                    setDemoModeRight?.canDisable ?: false
                } else {
                    setDemoModeRight?.canEnable ?: false
                })
    })

    /**
     * These ObservableBoolean fields notify the binding on set, so unlike isSliderSplit they need
     * no notifyPropertyChanged call.
     */
    var isDemoEnabled = ObservableBoolean(false)
    var canExecuteSetDemoIsEnabled = ObservableBoolean(false)

    var canExecuteEnableSideSelection = ObservableBoolean(false)

    override fun start() {
        super.start()
        registerObservers()
    }

    /**
     * Unregisters the same observer instances that start registered.
     */
    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver)
    }

    private fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver)
    }

    private fun updateSplitJoinAvailability(isEnabled: Boolean, canExecute: Boolean) {
        isSliderSplit = isEnabled
        canExecuteEnableSideSelection.set(canExecute)
    }

    private fun showSpinnerFragment() {
        val activity = activityManager.currentActivity as AppSettingsActivity
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(SettingsSpinnerFragment::class.java.simpleName) != null) {
            return
        }

        val settingsSpinnerFragment = SettingsSpinnerFragment()
        settingsSpinnerFragment.isCancelable = false

        if (activity.isValid()) {
            settingsSpinnerFragment.show(fragmentManager, SettingsSpinnerFragment::class.java.simpleName)
        }
    }

    /**
     * The View parameter is unused; these click handlers only ask activityManager to start the
     * target activity.
     */
    fun onManageDevicesButtonClicked(view: View) {
        activityManager.startActivity(ManageDevicesActivity::class.java)
    }

    fun onAboutButtonClicked(view: View) {
        activityManager.startActivity(AboutActivity::class.java)
    }

    fun onPrivacyPolicyButtonClicked(view: View) {
        activityManager.startActivity(PrivacyPolicyActivity::class.java)
    }

    fun onAnalyticsButtonClicked(view: View) {
        activityManager.startActivity(AnalyticsActivity::class.java)
    }

    /**
     * isPressed is true only while the user touches the switch. Changes made by data binding when
     * isDemoEnabled updates are therefore ignored and do not loop back into DemoService.
     */
    fun onDemoModeCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!button.isPressed) {
            return
        }

        if (checked) {
            demoService.setIsEnabledAsync(true)
        } else {
            // Both casts throw ClassCastException if the current activity is not an
            // AppSettingsActivity. The dialog is shown only when the activity passes isValid;
            // otherwise the uncheck is dropped.
            val activity = activityManager.currentActivity as AppSettingsActivity
            val fragmentManager = (activityManager.currentActivity as AppCompatActivity).supportFragmentManager
            val demoModeExitDialogFragment = DemoModeExitDialogFragment()
            if (activity.isValid()) {
                demoModeExitDialogFragment.show(fragmentManager, DemoModeExitDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Uses the same press check as demo mode, then sends the checked value straight to the
     * service. isSliderSplit changes only when the observer reports back.
     */
    fun onSideSelectionCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!button.isPressed) {
            return
        }

        sideSelectionService.enableAsync(checked)
    }

    fun onDeveloperMenuButtonClicked(view: View) {
        activityManager.startActivity(DeveloperMenuActivity::class.java)
    }

    fun isDeveloperMenuButtonAvailable(): Boolean = false
}
