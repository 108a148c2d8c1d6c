package com.galvemex.mobileapps.userinterface.asyncds.messagedetails

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayTime
import com.galvemex.mobileapps.userinterface.asyncds.common.getLongDisplayTitle
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

/**
 * This view model receives the necessary data and relays it to the fragment via binding.
 *
 * It also acknowledge the message/session if it has not been yet.
 *
 */
class MessageDetailsViewModel(
	private val activityManager: ActivityManager,
	private val context: Context,
	private val sessionProvider: SessionProvider,
	private val adsWorkflow: AdsWorkflow,
) : ViewModelBase() {
	
	/*
	Property is initialized in the `initializeViews` method.
	This flag is necessary as we want the VM to ensure that `initializeViews` must be called before `start`
	 */
	private var areViewsInitialized: Boolean = false
	private var fittingSession: FittingSession? = null
	private var remoteFittingDisplayNumber: Int = 0
	private val emptyString = ""
	private var fittingMessageSessionId: String = ""

	private val applicableAvailabilityErrors = listOf(
			RemoteFittingAvailabilityError.HAS_MISSING_SIDES,
			RemoteFittingAvailabilityError.NO_INTERNET
	)

	/**
	 * Reloads or refreshes the UI when the session provider reports changes
	 */
	private val sessionProviderObserver =
			AdsFittingSessionProviderObserver(
					disconnectCallback = { reloadUI() },
					dfuFittingCallback = { reloadUI() },
					receivedRemoteFittingCallback = { fittingSession ->
						if (fittingSession != null &&
								adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors) &&
								fittingSession.id == fittingMessageSessionId
						) {
							// Only updates for this screen's session id replace the shown one.
							// This path neither clears the loading flag nor acknowledges the
							// session.
							this@MessageDetailsViewModel.fittingSession = fittingSession
							refreshUI()
						}
					}
			)
	
	@get:Bindable
	var messageDetailsLoading: Boolean = true
		private set(value) {
			field = value
			// Binding id of messageDetailsLoading
			notifyPropertyChanged(141)
		}
	
	@get:Bindable
	val title: String
		get() {
			val adsFileFittingDisplayTitle =
					fittingSession?.run { getLongDisplayTitle(context, remoteFittingDisplayNumber) }
			return if (adsFileFittingDisplayTitle != null) adsFileFittingDisplayTitle else emptyString
		}
	
	@get:Bindable
	val state: FittingSessionState
		get() = fittingSession?.state ?: FittingSessionState.PENDING
	
	@get:Bindable
	val creationDate: String
		get() = getDisplayDate(fittingSession?.createdDate, context, fittingMessageSessionId)
	
	@get:Bindable
	val creationTime: String
		get() = getDisplayTime(fittingSession?.createdDate, context, fittingMessageSessionId)
	
	/**
	 * Returns true iff the fitting session is not pending and it has been applied
	 */
	@get:Bindable
	val hasBeenApplied: Boolean
		get() = fittingSession?.appliedDate != null && fittingSession?.state != FittingSessionState.PENDING
	
	@get:Bindable
	val applicationDate: String
		get() = fittingSession?.appliedDate?.run {
			// If appliedDate is set while the state is still PENDING, this getter throws
			// IllegalArgumentException.
			require(hasBeenApplied)
			getDisplayDate(this, context, fittingMessageSessionId)
		}
				?: emptyString
	
	@get:Bindable
	val applicationTime: String
		get() = fittingSession?.appliedDate?.run {
			// Same precondition as applicationDate: throws if the state is PENDING while
			// appliedDate is set.
			require(hasBeenApplied)
			getDisplayTime(this, context, fittingMessageSessionId)
		}
				?: emptyString
	
	@get:Bindable
	val hasComments: Boolean
		get() = fittingSession?.comments.isNullOrBlank().not()
	
	@get:Bindable
	val comments: String
		get() = fittingSession?.comments ?: emptyString
	
	override fun start() {
		super.start()
		ensureViewsAreInitialized()
		registerObservers()
		reloadUI()
	}
	
	override fun resume() {
		super.resume()
		// Runs on every resume, so the resolution dialog can reappear each time the feature is
		// unavailable.
		verifyAvailability()
	}
	
	override fun stop() {
		super.stop()
		unregisterObservers()
	}
	
	/**
	 * Stores the fitting session to display and its display number; must be called before the view model is started
	 */
	fun initializeViews(
			sessionId: String?,
			remoteFittingNumber: Int,
	) {
		if (sessionId == null) {
			// A missing session id fails fast here, before start can register observers.
			throw IllegalStateException()
		}
		fittingMessageSessionId = sessionId
		remoteFittingDisplayNumber = remoteFittingNumber
		areViewsInitialized = true
		// The loading indicator stays on until loadFittingSession finds the session.
		messageDetailsLoading = true
	}

	/**
	 * Handles the apply button click from the Message Detail screen
	 */
	fun onApplyButtonClicked(view: View) {
		val currentActivity = activityManager.currentActivity as FragmentActivity

		val dialogFragmentInstance = currentActivity.supportFragmentManager.findFragmentByTag(ApplyAdjustmentDialogFragment::class.java.simpleName)

		// if an Apply Adjustment Dialog is still showing do not show another one
		if (dialogFragmentInstance !is DialogFragment) {

			val dialogFragment = ApplyAdjustmentDialogFragment.getInstance(fittingMessageSessionId)
			dialogFragment.show(
					currentActivity.supportFragmentManager,
					ApplyAdjustmentDialogFragment::class.java.simpleName
			)
		}
	}

	/**
	 * Ensures that the view has been initialized
	 */
	private fun ensureViewsAreInitialized() {
		if (!areViewsInitialized) {
			throw RuntimeException("initializeViews must be called before the viewModel is started")
		}
	}

	/**
	 * Ensures that the currently missing available features are notified to the user
	 */
	private fun verifyAvailability() {
		if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
			val availabilityErrors = sessionProvider.getAvailabilityErrors()
					.filter(applicableAvailabilityErrors::contains)
			showAvailabilityResolutionDialog(availabilityErrors)
		}
	}

	/**
	 * @param availabilityErrors represents the missing capabilities that caused the lack of availability of this feature at the moment
	 */
	private fun showAvailabilityResolutionDialog(availabilityErrors: List<RemoteFittingAvailabilityError>) {
		val currentActivity = activityManager.currentActivity as FragmentActivity

		/*
		If an apply adjustment dialog is still showing, the resolution dialog must not execute.
		 */
		val dialogInstance =
				currentActivity.supportFragmentManager.findFragmentByTag(ApplyAdjustmentDialogFragment::class.java.simpleName)
		// The dialog state is captured once, now. canExecute checks this snapshot and does not
		// query the fragment manager again.
		val applyAdjustmentDialogFragment = dialogInstance as? DialogFragment

		// Clears the shown session and shows the loading indicator before the dialog appears.
		// Dismissing the dialog calls reloadUI, which loads the session again.
		ensureStateReset()

		val dialogFragment =
				AvailabilityErrorResolutionDialogFragment.getInstance(availabilityErrors.toList()).apply {
					canExecute = { applyAdjustmentDialogFragment == null }
					dialogListener =
							object : AvailabilityErrorResolutionDialogFragment.DialogListener {
								override fun onDialogDismissed() {
									reloadUI()
								}
							}
				}
		dialogFragment.show(
				currentActivity.supportFragmentManager,
				AvailabilityErrorResolutionDialogFragment::class.java.simpleName
		)
	}

	private fun ensureStateReset() {
		// Skipped while already loading. resetState calls refreshUI, which throws if
		// initializeViews has not run.
		if (!messageDetailsLoading) {
			resetState()
			// Show the loading indicator again
			messageDetailsLoading = true
		}
	}

	private fun resetState() {
		fittingSession = null
		refreshUI()
	}

	/**
	 * Obtains and registers all the observers to start to receive updates
	 */
	private fun registerObservers() {
		adsWorkflow.registerObservers()
		sessionProvider.registerObserver(sessionProviderObserver)
	}

	/**
	 * Unregisters and removes the observers to stop the app from receiving updates
	 */
	private fun unregisterObservers() {
		sessionProvider.unregisterObserver(sessionProviderObserver)
	}

	/**
	 * Obtain the associated fitting session for the [fittingMessageSessionId] and loads it
	 */
	private fun loadFittingSession() {
		// If no session is found, the previous session and the loading flag stay unchanged.
		sessionProvider.getFittingSession(fittingMessageSessionId)
				?.let { fittingSession ->
					this.fittingSession = fittingSession
					if (messageDetailsLoading) {
						messageDetailsLoading = false
					}
					ensureSessionAcknowledged()
				}
	}
	
	/**
	 * Ensures that the fitting session is acknowledged if it's pending
	 */
	private fun ensureSessionAcknowledged() {
		// Runs on every load while the session is still PENDING, so it may mark it read more than
		// once.
		if (fittingSession?.state == FittingSessionState.PENDING) {
			sessionProvider.markFittingSessionAsRead(fittingMessageSessionId)
		}
	}

	/**
	 * Reloads the fitting session and refreshes the UI if the feature is available
	 */
	private fun reloadUI() {
		// While the feature is unavailable, callbacks leave the screen as it is.
		if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
			loadFittingSession()
			refreshUI()
		}
	}

	/**
	 * Notifies the binding updates on UI changes
	 */
	private fun refreshUI() {
		// Any refresh before initializeViews throws, including refreshes from observer callbacks.
		ensureViewsAreInitialized()
		notifyChange()
	}
}
