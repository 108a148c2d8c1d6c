/*
 * Backs the rating settings screen. On start it registers an observer with the patient rating
 * service, and on stop it removes it. The observer's callbacks set the switch, the bindable
 * pending count and end user ID, and deactivateCanExecute. When the user toggles the switch, the
 * change goes to the service, and the deactivate button opens a dialog. initializeViews has to be
 * given the binding before start.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.RatingsettingFragmentBinding

@Suppress("UnusedPrivateMember")
internal class RatingSettingViewModel(
    private val activityManager: ActivityManager,
    private val patientRatingService: PatientRatingService,
    private val platformLogger: PlatformLogger
) : ViewModelBase() {

    /**
     * Only initializeViews sets this field, and reading it earlier throws, which is why start
     * checks areViewsInitialized first.
     */
    private lateinit var enableRatingsSwitch: SwitchCompat

    /*
       Bindable so that bound views are notified on changes, together with pendingRatingsText which
       combines string resources depending on pendingRatings.
   */
    @Bindable
    var pendingRatings = 0
        private set(value) {
            field = value
            // data binding property ids
            notifyPropertyChanged(150)
            // The second id is also notified because pendingRatingsText is derived from
            // pendingRatings and has no stored value whose change would signal it.
            notifyPropertyChanged(151)
        }

    @get:Bindable
    var pendingRatingsText = "0"
        get() {
            // The backing value is never read. The text is built on each access from the current
            // activity's resources, and the non-null assertion throws if no activity is current.
            // For example, with pendingRatings 3 the plural form for 3 is chosen and 3 is
            // formatted into it.
            val context = activityManager.currentActivity!!
            return context.resources.getQuantityString(R.plurals.ratingssettings_pendingratings, pendingRatings, pendingRatings)
        }

    /*
    endUserIdText combines string resources depending on endUserId.
    */
    @get:Bindable
    var endUserIdText = ""
        get() {
            val context = activityManager.currentActivity!!
            return context.resources.getString(R.string.ratingssettings_enduserid, endUserId)
        }

    /**
     * Changing this notifies bound views, so endUserIdText is read again with the new ID.
     */
    private var endUserId: String? = null
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(60)
        }

    private val deactivateCanExecute = ObservableBoolean(false)

    private var patientRatingServiceObserver = PatientRatingServiceObserver(
        onIsEnabledChanged = { isEnabled ->
            enableRatingsSwitch.isChecked = isEnabled
            platformLogger.log(LogLevel.VERBOSE, "RatingSettingViewModel: Received new patient ratings isEnabled: $isEnabled")
        },
        onPendingRatingsChanged = { pendingRatings ->
            this.pendingRatings = pendingRatings
            platformLogger.log(LogLevel.VERBOSE, "RatingSettingViewModel: Received new pending rating count: $pendingRatings")
        },
        onEndUserIdChanged = { endUserId ->
            this.endUserId = endUserId
            platformLogger.log(LogLevel.VERBOSE, "RatingSettingViewModel: Received new end user ID: $endUserId")
        },
        onCanEnableChanged = { canEnable ->
            deactivateCanExecute.set(canEnable)
        }
    )

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        // Registration happens only after the check above, because any isEnabled callback writes
        // to the switch.
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    override fun stop() {
        super.stop()
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    @Bindable
    fun isEndUserIdVisible() = false

    fun getDeactivateCanExecute(): ObservableBoolean {
        return deactivateCanExecute
    }

    fun onEnableRatingCheckedChanged(button: CompoundButton, checked: Boolean) {

        // isPressed is true only for a user touch, so checked changes made by the observer's
        // isEnabled callback are not sent back to the service.
        if (button.isPressed) {
            patientRatingService.setIsEnabledAsync(checked)
        }
    }

    /**
     * Handles clicks on "Deactivate" button
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDeactivateButtonClicked(view: View) {
        // The cast requires the current activity to be a RatingSettingActivity. The dialog is
        // shown with that activity's fragment manager and tagged with the dialog class's simple
        // name.
        val activity = activityManager.currentActivity as RatingSettingActivity
        val dialogFragment = RatingDeactivationDialogFragment()
        dialogFragment.show(activity.supportFragmentManager, RatingDeactivationDialogFragment::class.java.simpleName)
    }

    fun initializeViews(binding: RatingsettingFragmentBinding) {
        enableRatingsSwitch = binding.ratingsettingsEnableswitch
        areViewsInitialized = true
    }

    private var areViewsInitialized = false

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }
}
