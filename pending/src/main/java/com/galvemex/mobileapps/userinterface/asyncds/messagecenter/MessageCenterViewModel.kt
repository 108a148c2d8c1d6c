/*
 * Backs a message center screen that lists remote fitting sessions and shows one applied session
 * apart as the current adjustment. On resume it checks whether the feature is blocked by missing
 * sides or no internet. If it is, the view model resets to a loading state and shows a resolution
 * dialog. Dismissing that dialog or any session provider event calls reloadUI, which builds item
 * view models, splits them into current and available, hands them to the RecyclerView and
 * current-adjustment binding, and notifies bindable properties. initializeViews must run before
 * any refresh, because the refresh steps use the lateinit views.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

public class MessageCenterViewModel internal constructor(
    private val sessionProvider: SessionProvider,
    private val messageCenterItemVmFactory: MessageCenterItemViewModelFactory,
    private val activityManager: ActivityManager,
    private val adsWorkflow: AdsWorkflow
) : ViewModelBase() {

    /**
     * Both observer callbacks do the same full reload, so either session provider event refreshes
     * the screen.
     */
    private val sessionProviderObserver = AdsFittingSessionProviderObserver({ reloadUI() }, { reloadUI() })

    private var adjustmentViewModels: List<MessageCenterItemViewModel> = emptyList()
    private var availableAdjustmentViewModels: List<MessageCenterItemViewModel> = emptyList()
    private var currentAdjustmentViewModel: MessageCenterItemViewModel? = null
    /**
     * Set only by initializeViews and checked in prepareUI before the lateinit views are used.
     */
    private var areViewsInitialized = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var currentAdjustmentViewBinding: AdsMessagecenterListitemBinding

    /**
     * Only these two errors count, both when checking availability and when choosing which errors
     * the dialog offers to resolve.
     */
    private val applicableAvailabilityErrors = listOf<RemoteFittingAvailabilityError>(
        RemoteFittingAvailabilityError.HAS_MISSING_SIDES,
        RemoteFittingAvailabilityError.NO_INTERNET
    )

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun resume() {
        super.resume()
        // Runs on every resume, so returning to the screen while still blocked shows the
        // resolution dialog again.
        verifyAvailability()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    fun initializeViews(binding: AdsMessagecenterFragmentBinding) {
        recyclerView = binding.adsMessageCenterRecyclerView
        currentAdjustmentViewBinding = binding.adsMessageCenterCurrentAdjustmentLayout
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    private fun verifyAvailability() {
        if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            val availabilityErrors = sessionProvider.availabilityErrors
            // Keeps the provider's order and drops errors outside the applicable set, so unrelated
            // errors never reach the dialog.
            val availabilityErrorsToResolve = availabilityErrors.filter { applicableAvailabilityErrors.contains(it) }
            showAvailabilityResolutionDialog(availabilityErrorsToResolve)
        }
    }

    private fun showAvailabilityResolutionDialog(availabilityErrorsToResolve: List<RemoteFittingAvailabilityError>) {
        // The support fragment manager used to show the dialog needs a FragmentActivity, hence the
        // cast.
        val activity = activityManager.currentActivity as FragmentActivity

        // Clears shown sessions before the dialog appears, so stale data is not left visible
        // behind it.
        ensureStateReset()

        val dialog =
            AvailabilityErrorResolutionDialogFragment.getInstance(availabilityErrorsToResolve.toList())
        dialog.setDialogListener(object : AvailabilityErrorResolutionDialogFragment.DialogListener {
            override fun onDialogDismissed() {
                // reloadUI rechecks availability, so if errors remain after dismissal nothing
                // loads and the screen stays in its loading state.
                reloadUI()
            }
        })
        dialog.show(
            activity.supportFragmentManager,
            AvailabilityErrorResolutionDialogFragment::class.java.simpleName
        )
    }

    private fun ensureStateReset() {
        // The reset happens once per loading phase; showing the dialog again while already loading
        // does not reset a second time.
        if (!messageCenterLoading) {
            resetState()
            messageCenterLoading = true
        }
    }

    private fun resetState() {
        adjustmentViewModels = emptyList()
        availableAdjustmentViewModels = emptyList()
        currentAdjustmentViewModel = null

        // Forces the current-adjustment binding to re-evaluate all its expressions after the view
        // model was cleared.
        currentAdjustmentViewBinding.invalidateAll()
        refreshUI()
    }

    private fun registerObservers() {
        adsWorkflow.registerObservers()
        sessionProvider.registerObserver(sessionProviderObserver)
    }

    private fun unregisterObservers() {
        sessionProvider.unregisterObserver(sessionProviderObserver)
    }

    private fun reloadUI() {
        if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            // While a new-message notification waits for its session data, the reload is skipped
            // and a later provider event retries it.
            if (!hasPendingDataSet()) {
                loadFittingSessions()
                refreshUI()
            }
        }
    }

    private fun refreshUI() {
        updateMessageCenterData()
        prepareUI()
        notifyChange()
    }

    private fun prepareUI() {
        ensureViewsAreInitialized()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter is created once; later refreshes pass the new list to the same instance.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = MessageCenterItemAdapter(availableAdjustmentViewModels)
        } else {
            (recyclerView.adapter as MessageCenterItemAdapter).updateAdapterDataSet(
                availableAdjustmentViewModels
            )
        }
        currentAdjustmentViewBinding.viewModel = currentAdjustmentViewModel
        // The listener reads the binding's view model at click time, so it follows later
        // reassignments and does nothing when it is null.
        currentAdjustmentViewBinding.root.setOnClickListener { currentAdjustmentViewBinding.viewModel?.onItemClicked() }
    }

    private fun updateMessageCenterData() {
        // Order matters: the available list excludes the current adjustment, so the current one
        // must be found first.
        updateCurrentAdjustmentViewModel()
        updateAvailableAdjustmentViewModels()
    }

    private fun updateCurrentAdjustmentViewModel() {
        currentAdjustmentViewModel = getCurrentAdjustmentViewModel()
    }

    private fun updateAvailableAdjustmentViewModels() {
        // With no current adjustment every loaded session is listed as available.
        if (currentAdjustmentViewModel == null) {
            availableAdjustmentViewModels = adjustmentViewModels
            return
        }

        // For sessions A, B and C with B applied, the available list becomes A and C.
        availableAdjustmentViewModels = adjustmentViewModels.filterNot { it == currentAdjustmentViewModel }
    }

    /**
     * With no APPLIED session, or with two or more, this returns null, so every session, applied
     * ones included, goes into the available list.
     */
    private fun getCurrentAdjustmentViewModel(): MessageCenterItemViewModel? {
        // only a single applied session counts as the current adjustment
        return adjustmentViewModels
            .singleOrNull { it.fittingSessionState == FittingSessionState.APPLIED }
    }

    @get:Bindable
    var messageCenterLoading = true
        private set(value) {
            field = value
            // Notifies data binding through the property id passed here, so views bound to this
            // property update.
            notifyPropertyChanged(140)
        }

    /**
     * This and the following derived properties get no change notice of their own; they update
     * through notifyChange in refreshUI.
     */
    @get:Bindable
    val currentAdjustmentAvailable: Boolean
        get() {
            return currentAdjustmentViewModel != null
        }

    @get:Bindable
    val remoteSessionsAvailable: Boolean
        get() {
            return availableAdjustmentViewModels.isNotEmpty()
        }

    @get:Bindable
    val sessionsUnavailable: Boolean
        get() {
            // True when either part is empty, so a current adjustment with no other sessions still
            // counts as unavailable.
            return !currentAdjustmentAvailable || !remoteSessionsAvailable
        }

    private fun loadFittingSessions() {
        adjustmentViewModels = process(sessionProvider.fittingSessions)
        // Only the first load after a loading phase marks the dialog as shown for current sessions
        // and ends loading; later reloads skip this.
        if (messageCenterLoading) {
            MessageAvailableDialogFragment.markDialogShownForCurrentSessions(
                activityManager.currentActivity,
                sessionProvider
            )
            messageCenterLoading = false
        }
    }

    private fun hasPendingDataSet(): Boolean {
        // pending when a new message notification arrived but its session data has not arrived yet
        return MessageAvailableDialogFragment.hasNewMessageNotificationArrived &&
                !MessageAvailableDialogFragment.hasNewSessionDataArrived
    }

    private fun process(fittingSessions: List<FittingSession>): List<MessageCenterItemViewModel> {
        // For sessions created oldest A, then B, then newest C, the list is C, B, A and the
        // display numbers are 2, 1, 0. The newest gets the highest number and the oldest gets 0.
        val list = fittingSessions
            .sortedByDescending { it.createdDate }
            .map { messageCenterItemVmFactory.createMessageCenterItemViewModel(it) }

        list.forEachIndexed { i, vm -> vm.setRemoteFittingDisplayNumber(list.size - i - 1) }

        return list
    }

}
