/*
 * Drives the launcher button for the advanced control dialog by listening to the connection,
 * advanced-control availability and equalizer services and turning their reports into bindable
 * availability and tint properties. initializeViews must run before start, which registers all
 * three observers; stop unregisters them. Connection and equalizer callbacks both end in
 * updateButtonColors, which picks a tint pair from areDevicesReady and isEqualizerFlat. A click
 * shows an AdvancedControlFragment, and its dismissal re-registers the equalizer observer.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.view.View

import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdvancedControlAvailabilityServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid

class AdvancedControlLauncherViewModel(private val activityManager: ActivityManager,
                                       private val advancedControlAvailabilityService: AdvancedControlAvailabilityService,
                                       private val platformLogger: PlatformLogger,
                                       private val connectionService: ConnectionService,
                                       private val equalizerService: XDomainEqualizerService)
    : ViewModelBase() {

    /**
     * Set only by initializeViews; start throws while it is still false.
     */
    private var areViewsInitialized: Boolean = false
    @get:Bindable
    var areDevicesReady = false
    /**
     * Has no binding annotation of its own, so the view sees its effect only through the
     * notifyChange in updateButtonColors.
     */
    var isEqualizerFlat = false
    /**
     * Holds a color resource id, not a resolved color value, and stays disabledGray until a
     * connection or equalizer callback recolors it.
     */
    @Bindable
    var iconBackgroundTint: Int = R.color.disabledGray
    @Bindable
    var iconTint: Int = R.color.disabledGray
    @get:Bindable
    var isAdvancedControlsAvailable: Boolean = false

        /**
         * The private setter notifies only this one property, and the availability handler assigns
         * it only when the value actually changes, so bindings are not refreshed redundantly.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.advancedControlsAvailable)
        }


    private val connectionStateObserver = HiConnectionObserver { handleOnHiConnectionStateChanged(it) }
    /**
     * Adapts the observer's two per-side flags into a SideCollection, so the handler can read both
     * sides the same way.
     */
    private val advancedControlAvailabilityServiceObserver = AdvancedControlAvailabilityServiceObserver { left, right -> handleNewAdvancedControlAvailabilityState(SideCollection(left,right)) }
    /**
     * Only the left/right range callback is supplied, and its third argument is ignored.
     */
    private val equalizerServiceObserver = EqualizerServiceObserver(null, { left, right, _ -> handleNewEqualizerLeftRightRange(left, right) }, null)

    fun initializeViews() {
        areViewsInitialized = true
    }

    override fun start() {
        super.start()

        // Runs before registration, so a start without initializeViews throws before any observer
        // is attached.
        ensureViewsAreInitialized()

        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private fun ensureViewsAreInitialized() {

        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }



    private fun registerObservers() {
        connectionService.registerHiConnectionObserverAsync(connectionStateObserver)
        advancedControlAvailabilityService.registerObserverAsync(advancedControlAvailabilityServiceObserver)
        equalizerService.registerObserverAsync(equalizerServiceObserver)
    }

    private fun unregisterObservers() {
        connectionService.unregisterHiConnectionObserverAsync(connectionStateObserver)
        advancedControlAvailabilityService.unregisterObserverAsync(advancedControlAvailabilityServiceObserver)
        equalizerService.unregisterObserverAsync(equalizerServiceObserver)
    }

    fun onShowAdvancedControlClicked(view: View) {
        val advancedControlFragment = AdvancedControlFragment()
        advancedControlFragment.setDialogListener(object : AdvancedControlFragment.DialogListener {

         override fun onDismiss() {
             // Re-register so the equalizer state is delivered again
             equalizerService.unregisterObserverAsync(equalizerServiceObserver)
             equalizerService.registerObserverAsync(equalizerServiceObserver)
         }
     })

        // If the current activity fails isValid, takeIf yields null and the dialog is quietly not
        // shown.
        val fragmentActivity = (activityManager.currentActivity as FragmentActivity).takeIf { it.isValid() }

        fragmentActivity?.let {
            advancedControlFragment.show(it.supportFragmentManager, AdvancedControlFragment::class.java.simpleName)
        }
    }

    private fun handleNewAdvancedControlAvailabilityState(advancedControlAvailability: SideCollection<Boolean>) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Received new isAdvancedControlAvailable LEFT=${advancedControlAvailability.getSideItem(Side.LEFT)} RIGHT=${advancedControlAvailability.getSideItem(Side.RIGHT)}")

        // True when either side reports availability: LEFT=false, RIGHT=true gives true.
        val newAreAdvancedControlsAvailable = advancedControlAvailability.any { it  }

        if (isAdvancedControlsAvailable != newAreAdvancedControlsAvailable) {
            isAdvancedControlsAvailable = newAreAdvancedControlsAvailable
        }
    }

    private fun handleOnHiConnectionStateChanged(connectionStateSideCollection: SideCollection<ConnectionState>) {
        // One connected side is enough to count as ready. This assignment does not notify on its
        // own; the notifyChange in updateButtonColors refreshes the binding.
        areDevicesReady = connectionStateSideCollection.getSideItem(Side.LEFT) == ConnectionState.CONNECTED || connectionStateSideCollection.getSideItem(Side.RIGHT) == ConnectionState.CONNECTED
        updateButtonColors()
    }

    private fun handleNewEqualizerLeftRightRange(leftRange: ArrayList<DiscreteRange>?, rightRange: ArrayList<DiscreteRange>?) {

        // Left ranges win whenever they are present, and right is used only when left is null. If
        // both are null, the method returns without touching flatness or colors.
        val ranges = leftRange ?: rightRange ?: return

        var flat = true

        // flat stays true only while every band has current equal to nominal, and once it turns
        // false it stays false. For example, currents [0, 2] against nominals [0, 0] give false,
        // and an empty list gives true.
        ranges.forEach {
            if (flat && it.current == it.nominal) {
                return@forEach
            }

            flat = false
        }

        isEqualizerFlat = flat
        updateButtonColors()
    }


    /**
     * There are three outcomes: not ready gives a white background with a gray icon, ready and
     * flat gives white with accent, and ready but not flat gives accent with white.
     */
    private fun updateButtonColors() {

        if (areDevicesReady) {
            if (isEqualizerFlat) {
                iconBackgroundTint = R.color.white
                iconTint = R.color.colorAccent
            } else {
                iconBackgroundTint = R.color.colorAccent
                iconTint = R.color.white
            }
        } else {
            iconBackgroundTint = R.color.white
            iconTint = R.color.disabledGray
        }
        // Refreshes every binding, because neither tint property notifies on assignment.
        notifyChange()
    }

    companion object {
        /**
         * Prefixes the verbose availability log lines.
         */
        private val TAG = AdvancedControlLauncherViewModel::class.java.simpleName
    }

}
