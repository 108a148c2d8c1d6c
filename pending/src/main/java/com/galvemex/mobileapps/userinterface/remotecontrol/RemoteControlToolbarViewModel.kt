package com.galvemex.mobileapps.userinterface.remotecontrol

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.NotificationBadgeObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.VolumeTutorialDialogFragment
import com.galvemex.mobileapps.userinterface.settings.SettingsActivity

/**
 * Toolbar state for the remote control screen: button visibility, title and the unread badge,
 * which follows NotificationBadgeService only between start and stop.
 */
class RemoteControlToolbarViewModel(private val activityManager: ActivityManager, private val notificationBadgeService: NotificationBadgeService) :
        ViewModelBase() {

    @get:Bindable
    var hasUnreadAdsMessage: Boolean = false
        /**
         * Only the badge observer changes this value.
         */
        private set(value) {
            field = value
            // Binding id of the unread-message property
            notifyPropertyChanged(BR.hasUnreadAdsMessage)
        }
    @get:Bindable
    var volumeControlToolbarTitle: String? = null
        private set

    var isSettingToolbarButtonVisible = ObservableBoolean(false)
    var isHelpToolbarButtonVisible = ObservableBoolean(false)
    var isCancelToolbarButtonVisible = ObservableBoolean(false)
    var isCheckToolbarButtonVisible = ObservableBoolean(false)

    /**
     * Held in a field so that unregisterObserver receives the same instance that registerObserver
     * got.
     */
    private val notificationBadgeObserver = NotificationBadgeObserver {
        hasUnreadAdsMessage = it
    }

    override fun start() {
        super.start()
        notificationBadgeService.registerObserver(notificationBadgeObserver)
    }

    override fun stop() {
        super.stop()
        notificationBadgeService.unregisterObserver(notificationBadgeObserver)
    }

    fun setTitle(title: String) {
        volumeControlToolbarTitle = title
        // Binding id of the toolbar title property
        notifyPropertyChanged(BR.volumeControlToolbarTitle)
    }

    fun onSettingActionClicked(view: View) {
        activityManager.startActivity(SettingsActivity::class.java)
    }

    /**
     * Hides the keyboard first, then pops the top back-stack entry of the current activity.
     */
    fun onCloseActionClicked(view: View) {
        closeSoftKeyboard(view)
        showProgramEditListFragment()
    }

    /**
     * Assumes the current activity is a RemoteControlActivity. Any other activity makes this cast
     * throw ClassCastException.
     */
    fun onHelpActionClicked(view: View) {
        val activity = activityManager.currentActivity as RemoteControlActivity
        val helpDialog: VolumeTutorialDialogFragment = VolumeTutorialDialogFragment()
        helpDialog.show(activity.supportFragmentManager, VolumeTutorialDialogFragment::class.java.simpleName)
    }

    private fun closeSoftKeyboard(view: View) {
        (activityManager.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showProgramEditListFragment() {
        (activityManager.currentActivity as RemoteControlActivity).supportFragmentManager.popBackStack()
    }
}
