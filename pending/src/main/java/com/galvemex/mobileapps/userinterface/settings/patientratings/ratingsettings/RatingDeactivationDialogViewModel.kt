/*
 * Drives the rating deactivation dialog: the typed code is matched case-insensitively against
 * DEACTIVATION_CODE to enable confirmation, and confirming calls the patient rating service
 * asynchronously and shows the outcome. Each observable property notifies data binding through
 * notifyPropertyChanged in its setter. The fragment must call initializeViews before start, which
 * resets the state and registers a web connectivity observer that stop removes. Service and
 * connectivity callbacks are posted to the main thread before they touch the bound properties.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

import android.view.View
import android.widget.EditText

import androidx.databinding.Bindable

import com.galvemex.mobileapps.patientinsights.DeactivateReceiver
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.RatingdeactivationDialogfragmentBinding
import com.galvemex.mobileapps.userinterface.settings.SettingsActivity

/** The ViewModel for Ratings deactivation screen:
 * [com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogFragment]
 */
class RatingDeactivationDialogViewModel(private val activityManager: ActivityManager,
                                        private val patientRatingService: PatientRatingService,
                                        private val webConnectivity: WebConnectivity) : ViewModelBase() {

    private lateinit var codeEditText: EditText
    /**
     * Set only by initializeViews; start checks it because codeEditText is lateinit and reading it
     * while uninitialized would throw.
     */
    private var areViewsInitialized: Boolean = false

    var isCodeCorrect: Boolean = false
        @Bindable get
        private set(value) {
            field = value
            notifyPropertyChanged(38)
        }

    var isDeactivationInProgress = false
        @Bindable get
        private set(value) {
            field = value
            notifyPropertyChanged(49)
            // Any change to the progress flag also clears the error message, so starting a new
            // attempt hides the previous error.
            deactivationErrorMessage = ""
        }

    var deactivationErrorMessage = ""
        @Bindable get
        private set(value) {
            field = value
            notifyPropertyChanged(48)
        }

    var isNetworkConnected = false
        @Bindable get
        /**
         * The setter is internal, so code elsewhere in the module can set this flag as well as the
         * connectivity observer.
         */
        internal set(value) {
            field = value
            notifyPropertyChanged(145)
        }

    // Web Connectivity
    private val webConnectivityObserver = WebConnectivityObserver()

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        registerObservers()
        // Resets the dialog state on every start; the connectivity flag takes the current value
        // and is then kept up to date by the observer.
        isCodeCorrect = false
        isDeactivationInProgress = false
        deactivationErrorMessage = ""
        isNetworkConnected = webConnectivity.isConnectedToInternet // initial state until web connection changes
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    /** Initializes viewModel's reference to views in this ViewModel.
     * The method must be called before the viewModel is started. */
    fun initializeViews(binding: RatingdeactivationDialogfragmentBinding) {
        codeEditText = binding.myratingdeactivationCodeEdittext
        areViewsInitialized = true
    }

    /** OnClick listener for Ok button. */
    @Suppress("unused")
    fun onConfirmButtonClicked(view: View) {
        //Start deactivating rating
        isDeactivationInProgress = true
        val receiver = PatientRatingServiceDeactivateReceiver()
        patientRatingService.deactivateAsync(receiver)
    }

    //Callback from the Fragment when text in the edit text field changes.
    fun onEnteredCodeChanged() {
        // Uses equals with ignoreCase set to true: the code typed in upper or mixed case still
        // sets the flag to true, while any other text, including empty text, sets it to false.
        isCodeCorrect = codeEditText.text.toString().equals(DEACTIVATION_CODE, true)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /** Register the web connectivity observer. */
    private fun registerObservers() {
        webConnectivity.registerObserver(webConnectivityObserver)
    }

    /** Unregister the web connectivity observer. */
    private fun unregisterObservers() {
        webConnectivity.unregisterObserver(webConnectivityObserver)
    }

    private fun onDeactivationCompleted(result: PatientRatingDeactivationResult?) {
        // Clearing the progress flag first matters: its setter empties deactivationErrorMessage,
        // so doing it after the branches below would erase the message they set.
        isDeactivationInProgress = false
        // SUCCESS opens the settings screen, and the four error statuses copy the result's message
        // into deactivationErrorMessage; a null result or any status not listed changes nothing
        // more.
        when {
            result?.status == PatientRatingDeactivationStatus.SUCCESS ->
                activityManager.startActivity(SettingsActivity::class.java)
            result?.status ==
                    PatientRatingDeactivationStatus.DEACTIVATION_ERROR -> deactivationErrorMessage =
                    result.message
            result?.status ==
                    PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE -> deactivationErrorMessage =
                    result.message
            result?.status == PatientRatingDeactivationStatus.HTTP_ERROR ->
                deactivationErrorMessage = result.message
            result?.status == PatientRatingDeactivationStatus.DATABASE_ERROR ->
                deactivationErrorMessage = result.message
        }
    }

    // Receiver for the PatientRatingService.deactivateAsync() method.
    internal inner class PatientRatingServiceDeactivateReceiver : DeactivateReceiver() {
        override fun receive(result: PatientRatingDeactivationResult?) {
            ThreadHelper.postOnMainThread {
                // A null result is dropped here, so onDeactivationCompleted only ever receives
                // non-null results.
                if (result != null) {
                    onDeactivationCompleted(result)
                }
            }
        }
    }

    //WebConnectivity observer
    internal inner class WebConnectivityObserver : com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver() {
        override fun onConnectivityStateChanged(webConnectionType: WebConnectionType?) {
            ThreadHelper.postOnMainThread {
                // Only WIFI, WWAN and OTHER count as connected; a null type or any other
                // WebConnectionType sets the flag to false.
                isNetworkConnected = webConnectionType == WebConnectionType.WIFI ||
                        webConnectionType == WebConnectionType.WWAN ||
                        webConnectionType == WebConnectionType.OTHER
            }
        }
    }
}
