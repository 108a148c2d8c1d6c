/*
 * Lists the devices reported by DeviceDescriptorService and offers a confirmed action to forget
 * them. initializeViews must run first to capture the recycler view and build the dialog. start()
 * then checks this and empties the lists, and resume() attaches a fresh adapter. The registered
 * observer rebuilds the item view models from each state change on the main thread and re-attaches
 * the adapter. Confirming the dialog shows a blocking spinner, clears notifications, background
 * work and stored settings, and then unpairs and restarts onboarding.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.application.storage.VolumeControlStorage
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.NotificationCanceller
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBinding
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerFragment
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import javax.inject.Inject

/**
 * A class with all items (DevicesItemViewModel) rendered in a recycler view.
 */
class ManageDevicesViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val factory: DeviceItemViewModelFactory,
    private val deviceDescriptorService: DeviceDescriptorService,
    private val onboardingWorkflowManager: OnboardingWorkflowManagerBase,
    private val backgroundServiceManager: BackgroundServiceManager,
    private val keyValueStore: KeyValueStore,
    private val postUnpairWorker: PostUnpairWorker,
    private val notificationCanceller: NotificationCanceller,
    private val stayConnectedState: StayConnectedState,
    private val volumeControlStorage: VolumeControlStorage
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * A single observer instance is kept, so the same object is passed to both register and
     * unregister.
     */
    private val deviceDescriptorServiceObserver: DeviceDescriptorServiceObserver = DeviceDescriptorServiceObserver()
    private var devices: MutableList<String>? = null
    /**
     * This is null until start() and is replaced as a whole on each observer update, so the
     * adapter always gets a new list.
     */
    private var devicesItemViewModels: MutableList<DevicesItemViewModel>? = null
    private var recyclerView: RecyclerView? = null
    private var forgetDevicesDialog: AlertDialog? = null
    private var adapter: DeviceItemAdapter? = null
    /**
     * Only initializeViews sets this, and start() throws while it is false.
     */
    private var areViewsInitialized: Boolean = false

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        // Empties the item list, so resume() shows an empty list until the observer reports.
        initializeDevices()
    }

    override fun resume() {
        super.resume()
        // Builds a new layout manager and adapter on every resume from the current item list.
        showDevices()
    }

    fun initializeViews(binding: ManagedevicesFragmentBinding) {
        recyclerView = binding.managedevicesDevicesRecyclerview
        createDialog()
        areViewsInitialized = true
    }

    private fun createDialog() {
        // If there is no current activity, forgetDevicesDialog stays null. A current activity is
        // cast to FragmentActivity because the spinner needs its supportFragmentManager.
        val currentActivity: FragmentActivity? = activityManager.currentActivity as FragmentActivity?
        currentActivity?.let { activity ->
            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle(R.string.managedevicesdialog_title)
            dialogBuilder.setMessage(R.string.managedevicesdialog_description)
            dialogBuilder.setPositiveButton(R.string.managedevicesdialog_confirmation) { dialog, _ ->
                dialog.dismiss()
                // The spinner is shown first and cannot be cancelled, so the user cannot interact
                // while the reset steps and unpairing run.
                showSpinnerFragment(activity)
                notificationCanceller.cancelAll()
                backgroundServiceManager.cancelAll()
                // Clears stored state so the next onboarding starts afresh: the safety-info
                // confirmation, the split slider and the stay-connected choice. The stay-connected
                // choice is reset to null, not false.
                keyValueStore.storeBool("confirmSafetyInfoIsRead", false)
                volumeControlStorage.saveIsSliderSplit(false)
                postUnpairWorker.doWork()
                stayConnectedState.setStayConnectedEnabled(null)
                // Unpairing runs last, after all local state has been reset.
                onboardingWorkflowManager.unpairAndRestartOnboarding()
            }
            dialogBuilder.setNegativeButton(R.string.all_cancel) { dialog, _ ->
                dialog.dismiss()
            }

            forgetDevicesDialog = dialogBuilder.create()
            // getButton returns null before the dialog is shown. That is why the colours are set
            // in the show listener and through safe calls.
            forgetDevicesDialog?.setOnShowListener {
                forgetDevicesDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(Color.RED)

                forgetDevicesDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            R.color.cancel_button
                        )
                    )
            }
        }
    }

    private fun showSpinnerFragment(fragmentActivity: FragmentActivity) {
        val fragmentManager = fragmentActivity.supportFragmentManager
        // An existing spinner with this tag makes the method return early, so repeated
        // confirmations do not stack spinners.
        if (fragmentManager.findFragmentByTag("SettingsSpinnerFragment") != null) {
            return
        }

        val settingsSpinnerFragment = SettingsSpinnerFragment()
        settingsSpinnerFragment.isCancelable = false
        // The spinner is shown only when isValid holds for the activity. Otherwise it is created
        // but never shown.
        if (fragmentActivity.isValid()) {
            settingsSpinnerFragment.show(fragmentManager, "SettingsSpinnerFragment")
        }
    }


    /**
     * This method is called from `managedevices_fragment.xml` through data binding.
     *
     * @param view clicked view
     */
    fun onRemoveButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Does nothing if createDialog found no current activity.
        forgetDevicesDialog?.show()
    }

    override fun registerObservers() {
        // Registration is asynchronous, and updates arrive through onStateChanged.
        deviceDescriptorService.registerObserverAsync(deviceDescriptorServiceObserver)
    }

    override fun unregisterObservers() {
        deviceDescriptorService.unregisterObserverAsync(deviceDescriptorServiceObserver)
    }

    private fun updateDevicesItemViewModels(source: MutableList<DeviceInformation>) {
        // A new list is built on each update rather than clearing the old one. An adapter still
        // holding the previous list is left untouched until showDevices replaces it.
        devicesItemViewModels = ArrayList()
        for (deviceInfo in source) {
            val viewModel = factory.createDevicesItemViewModel(
                deviceInfo.bluetoothDeviceName,
                deviceInfo.fittingSide,
                deviceInfo.hiType,
                deviceInfo.imageVersion
            )
            devicesItemViewModels?.add(viewModel)
        }
    }

    private fun showDevices() {
        val activity: Activity = activityManager.currentActivity
        val layoutManager: RecyclerView.LayoutManager
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager

        // A new adapter is created on every call, so each update and each resume redraws the whole
        // list.
        adapter = DeviceItemAdapter(devicesItemViewModels)
        recyclerView?.adapter = adapter
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun initializeDevices() {
        devices = ArrayList()
        devicesItemViewModels = ArrayList()
    }

    private inner class DeviceDescriptorServiceObserver :
        com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver() {
        override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
            // Posting to the main thread keeps the list replacement and the RecyclerView changes
            // on the UI thread, whatever thread the callback comes from.
            ThreadHelper.postOnMainThread {
                updateDevicesItemViewModels(deviceInformation)
                showDevices()
            }
        }
    }
}
