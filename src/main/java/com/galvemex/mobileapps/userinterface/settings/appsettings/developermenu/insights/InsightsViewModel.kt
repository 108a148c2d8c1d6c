/*
 * Drives a developer screen that activates an end user for insights and then registers the device
 * for push notifications. The fragment must pass its binding to initializeViews before start,
 * which checks for that. Activation posts a JSON request on the fx response thread and hands the
 * parsed result to the main thread, where isActivated and the activated user id are set.
 * Registration needs that activation: it fetches a Firebase token, then on the fx thread gets an
 * access token and posts the device registration with it as a bearer. Each flow disables its
 * button and runs its spinner until the result arrives.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.databinding.Bindable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.FxWebConfigurator
import com.galvemex.mobileapps.patientinsights.fx.NotificationType
import com.galvemex.mobileapps.patientinsights.utility.ThreadHelper
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper.ensureNotMainThread
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper.postOnMainThread
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBinding
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

@SuppressWarnings("TooManyFunctions")
class InsightsViewModel(
    private val fxThreadHelper: ThreadHelper,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val fxWebConfigurator: FxWebConfigurator,
    private val httpClient: HttpClient,
    private val context: Context) : ViewModelBase() {
    private val TAG = InsightsViewModel::class.java.simpleName
    /**
     * Read once when the view model is built, so each registration request sends this captured
     * value.
     */
    private val fxApiKey = fxWebConfigurator.apiKey
    /**
     * Set only by initializeViews and checked by start; the lateinit views below must not be
     * touched before it is true.
     */
    private var areViewsInitialized = false
    private lateinit var activateButton: Button
    private lateinit var activatingSpinner: SpinnerControl
    private lateinit var registerButton: Button
    private lateinit var registrationSpinner: SpinnerControl
    /**
     * Filled by the Firebase callback; registerForNotificationsAsync reads this field rather than
     * a parameter, so it must be set before that request runs.
     */
    private var fcmToken = Constants.emptyString
    /**
     * Bound to the input field; an activate click is ignored while it is blank.
     */
    @Bindable
    var endUserId = Constants.emptyString
    /**
     * Set only when activation succeeds, so registration uses the last activated id even if
     * endUserId is edited afterwards.
     */
    private var activatedEndUserId = Constants.emptyString
    @get:Bindable
    var isActivated: Boolean = false
        /**
         * The setter is private, so only onActivationResult changes it, and every assignment
         * notifies the binding, even when the value is unchanged.
         */
        private set(value) {
            field = value
            // data binding id of this property
            notifyPropertyChanged(1)
        }

    /**
     * Throws unless initializeViews has run, so the binding must be passed before the view model
     * is started.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    /**
     * Both spinners start at status 3; clicks later set 0 and results set 1 or 2 through
     * updateSpinner.
     */
    fun initializeViews(binding: DeveloperInsightsFragmentBinding) {
        activateButton = binding.devInsightsActivateButton
        registerButton = binding.devInsightsRegisterNotificationsButton
        activatingSpinner = binding.devInsightsActivatingSpinner.apply {
            setStatus(3)
        }
        registrationSpinner = binding.devInsightsRegistrationSpinner.apply {
            setStatus(3)
        }
        areViewsInitialized = true
    }

    fun onActivateButtonClicked(view: View) {
        if (endUserId == Constants.emptyString) {
            return
        }

        hideSoftKeyboard(view)
        // Stays disabled until onActivationResult runs on the main thread, so a second activation
        // cannot start from this button meanwhile.
        activateButton.isEnabled = false
        activatingSpinner.setStatus(0)
        // The lambda reads endUserId when it runs on the fx thread, not at click time, so an edit
        // in between is what gets sent.
        fxThreadHelper.runOnFxResponseThread(Runnable {
            activateInsightsAsync(endUserId)
        })
    }

    fun onRegisterButtonClicked(view: View) {
        // Clicks before a successful activation do nothing.
        if (!isActivated) {
            return
        }

        hideSoftKeyboard(view)
        registerButton.isEnabled = false
        registrationSpinner.setStatus(0)
        getFirebaseToken()
    }

    private fun getFirebaseToken() {
        val firebaseInstance = FirebaseInstanceId.getInstance()

        // When the task fails or yields no token, the registration is reported as failed.
        firebaseInstance.getInstanceId().addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                onRegistrationResult(false)
                return@OnCompleteListener
            }

            // The token is stored in fcmToken before registration starts, because the final
            // request reads it from the field.
            task.result?.token?.let { firebaseToken ->
                fcmToken = firebaseToken
                registerFirebaseToken(firebaseToken)
            } ?: onRegistrationResult(false)
        })
    }

    private fun registerFirebaseToken(fcmToken: String) {
        if (fcmToken.isEmpty() || activatedEndUserId.isEmpty()) {
            return
        }

        // Moved off the main thread because the request methods call ensureNotMainThread.
        fxThreadHelper.runOnFxResponseThread(Runnable {
            getAuthenticationTokenAsync(activatedEndUserId)
        })
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Sends the activation request and always posts exactly one onActivationResult to the main
     * thread: false for a non-OK status, otherwise the boolean from the response.
     */
    private fun activateInsightsAsync(endUserId: String) {
        ensureNotMainThread()

        val httpHeaders = ArrayList<HttpHeader>()
        httpHeaders.add(HttpHeader("Content-Type", "application/json"))

        val authInfo = InsightsActivationAuthInfoContainer(endUserId, webSecretConfigurator.getClientSecret(Constants.environment))
        // Fixed demo user details; Timezone is sent as an ISO 8601 duration string.
        val userInfo = InsightsActivationUserInfoContainer("DemoModeUserFirst", "DemoModeUserLast", "DemoMode@testuser.example", "-P0DT5H0M0S")

        val bodyData = InsightsActivationBodyContainer(authInfo, userInfo)
        // KotlinJsonAdapterFactory lets Moshi serialize the nested data classes by reflection; the
        // JSON keys follow the property names as written, including their capitals.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(InsightsActivationBodyContainer::class.java)
        val jsonString = jsonAdapter.toJson(bodyData)

        val response = httpClient.executeRequest(HttpRequestType.POST,
                        Url("https://api-test.feedback.example/api/feedback/v1/HiEvaluationFeedbackService.svc/rest/v2/activate"),
                        httpHeaders, jsonString)

        if (response.status != HttpStatusCode.OK) {
            Log.d(TAG, TAG + ": failed to activate for EndUserID: " + endUserId + " - " + response.responseMessage)
            Toast.makeText(context, response.status.toString(), Toast.LENGTH_SHORT).show()
            postOnMainThread(Runnable {
                onActivationResult(false, endUserId)
            })
            return
        }

        // JSONObject throws if the body is not JSON, and getBoolean, which runs later on the main
        // thread, throws if the result key is missing.
        val result = JSONObject(response.responseData)
        postOnMainThread(Runnable {
            onActivationResult(result.getBoolean(Constants.KEY_ACTIVATION_RESULT), endUserId)
        })
    }

    /**
     * Requests an access token with a form-encoded body and, on success, continues straight into
     * registerForNotificationsAsync on the same worker thread.
     */
    private fun getAuthenticationTokenAsync(endUserId: String)
    {
        ensureNotMainThread()

        val httpHeaders = ArrayList<HttpHeader>()
        httpHeaders.add(HttpHeader("Content-Type", "application/x-www-form-urlencoded"))

        // Only endUserId goes through URLEncoder; the other values are inserted as they are.
        val bodyData = "client_id=" + webSecretConfigurator.getClientId(Constants.environment) +
                "&client_secret=" + webSecretConfigurator.getClientSecret(Constants.environment) +
                "&grant_type=urn:example:issuer:example-b2c:type:password&username=" + URLEncoder.encode(endUserId, "UTF-8") + "&password=" +
                webSecretConfigurator.getClientSecret(Constants.environment)

        val response = httpClient.executeRequest(HttpRequestType.POST,
                        Url("https://identity-test.example/connect/token"),
                        httpHeaders, bodyData)

        if (response.status != HttpStatusCode.OK)
        {
            Log.d(TAG, TAG + ": failed to get authentication token for EndUserID: " + endUserId + " - " + response.responseMessage)
            Toast.makeText(context, response.status.toString(), Toast.LENGTH_SHORT).show()
            postOnMainThread(Runnable {
                onRegistrationResult(false)
            })
            return
        }

        val result = JSONObject(response.responseData)
        // getString throws if the response has no access token field.
        val token: String = result.getString(Constants.KEY_AUTHENTICATION_ACCESS_TOKEN)
        registerForNotificationsAsync(token)
    }

    /**
     * Registers fcmToken for the prompt response notification type, with an empty session group
     * id, at the fx response endpoint.
     */
    private fun registerForNotificationsAsync(authenticationToken: String)
    {
        ensureNotMainThread()

        val httpHeaders = ArrayList<HttpHeader>()
        // Locale tag from getCurrentLocale, for example "en-us".
        httpHeaders.add(HttpHeader("Accept-Language", getCurrentLocale()))
        httpHeaders.add(HttpHeader("Content-Type", "application/json"))
        httpHeaders.add(HttpHeader("apikey", fxApiKey))
        httpHeaders.add(HttpHeader("Authorization", "Bearer " + authenticationToken))

        val bodyData = NotificationRegistrationContainer(fcmToken, listOf(NotificationType.PROMPT_RESPONSE.type), Constants.emptyString)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(NotificationRegistrationContainer::class.java)
        val jsonString = jsonAdapter.toJson(bodyData)

        val response = httpClient.executeRequest(HttpRequestType.POST,
                        Url(fxWebConfigurator.fxResponseEndpoint + "/device/notifications/register"),
                        httpHeaders, jsonString)

        if (response.status != HttpStatusCode.OK)
        {
            Log.d(TAG, TAG + ": failed to register notifications for EndUserID: " + endUserId + " - " + response.responseMessage)
            Toast.makeText(context, response.status.toString(), Toast.LENGTH_SHORT).show()
        }

        // Posted on both outcomes so the register button is re-enabled and the spinner shows the
        // result.
        postOnMainThread(Runnable {
            onRegistrationResult(response.status == HttpStatusCode.OK)
        })
    }

    /**
     * isActivated follows every result, so a failed repeat activation disables registration again
     * while activatedEndUserId keeps its earlier value.
     */
    private fun onActivationResult(success: Boolean, endUserId: String)
    {
        isActivated = success
        activateButton.isEnabled = true
        if (success)
        {
            activatedEndUserId = endUserId
        }
        updateSpinner(activatingSpinner, success)
    }

    private fun onRegistrationResult(success: Boolean)
    {
        registerButton.isEnabled = true
        updateSpinner(registrationSpinner, success)
    }

    private fun updateSpinner(spinner: SpinnerControl, success: Boolean)
    {
        // Status 1 marks success and status 2 failure.
        if (success)
        {
            spinner.setStatus(1)
        }
        else
        {
            spinner.setStatus(2)
        }
    }

    /**
     * For a default locale of en_US, toString gives "en_US", lowercase gives "en_us", and the
     * replace gives "en-us".
     */
    private fun getCurrentLocale(): String
    {
        val locale: String = Locale.getDefault().toString()
        return locale.lowercase(Locale.getDefault()).replace("_", "-")
    }

    private fun hideSoftKeyboard(view: View) {
        // Hides the keyboard for the window that holds the clicked view.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    object Constants {
        const val emptyString = ""
        /**
         * Fixed to TEST; both the client id and the client secret are looked up for this
         * environment.
         */
        val environment = EnvironmentType.TEST
        /**
         * JSON key read from the activation response.
         */
        const val KEY_ACTIVATION_RESULT = "ActivateEndUserV2Result"
        /**
         * JSON key read from the token response.
         */
        const val KEY_AUTHENTICATION_ACCESS_TOKEN = "access_token"
    }

    /**
     * Serialized by Moshi with these property names as the JSON keys.
     */
    data class NotificationRegistrationContainer(
        private val Token: String,
        private val NotificationTypes: List<String>,
        private val SessionGroupId: String
    )

    data class InsightsActivationUserInfoContainer(
        private val FirstName: String,
        private val LastName: String,
        private val Email: String,
        private val Timezone: String
    )

    data class InsightsActivationAuthInfoContainer(
        private val EndUserId: String,
        private val ClientSecret: String
    )

    data class InsightsActivationBodyContainer(
        private val authInfo: InsightsActivationAuthInfoContainer,
        private val userInfo: InsightsActivationUserInfoContainer
    )
}
