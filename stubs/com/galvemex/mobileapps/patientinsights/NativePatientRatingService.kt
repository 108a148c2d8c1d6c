/*
 * Stand-in for the native core's patient rating service. It does the service's work over the
 * platform HTTP client against the endpoints of the web configurator: activation of the fitting,
 * a bearer token for the activated end user, ratings sent as JSON, deactivation. The activation
 * and the ratings not yet sent are kept in the app's RatingsStore; a rating that could not be
 * sent stays pending and goes with the next submission. Every call runs in order on a thread of
 * its own; receivers and observers are called there.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpResponse
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.Url
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONObject

class NativePatientRatingService(
    private val httpClient: HttpClient,
    private val webConfigurator: WebConfigurator,
    private val ratingsStore: RatingsStore,
) : PatientRatingService() {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "PatientRatingService").apply { isDaemon = true } }
    private val observers = CopyOnWriteArrayList<PatientRatingServiceObserver>()
    private var isEnabled = true

    override fun registerObserverAsync(observer: PatientRatingServiceObserver) = async {
        observers += observer
        notifyObserver(observer)
    }

    override fun unregisterObserverAsync(observer: PatientRatingServiceObserver) = async { observers -= observer }

    override fun setIsEnabledAsync(isEnabled: Boolean) = async {
        this.isEnabled = isEnabled
        notifyObservers()
    }

    override fun activateAutomaticallyAsync(fittingIdentifierHash: String, utcSecondOffset: Int, receiver: SubmitActivationCodeReceiver) = async {
        val body = JSONObject(mapOf("fittingIdentifierHash" to fittingIdentifierHash, "utcSecondOffset" to utcSecondOffset))
        val response = post("${webConfigurator.getPatientRatingEndpoint()}/activate", body.toString(), JSON)
        val status = when (response.status) {
            HttpStatusCode.OK -> JSONObject(response.responseData).run {
                ratingsStore.storeActivation(getString("endUserId"), getString("clientSecret"), getString("rendezvousId"))
                PatientRatingActivationStatus.SUCCESS
            }
            HttpStatusCode.FORBIDDEN -> PatientRatingActivationStatus.FEATURE_NOT_ENABLED
            HttpStatusCode.CONFLICT -> PatientRatingActivationStatus.ALREADY_ACTIVATED
            else -> response.status.failure(PatientRatingActivationStatus.NETWORK_NOT_AVAILABLE, PatientRatingActivationStatus.HTTP_ERROR)
        }
        notifyObservers()
        receiver.receive(PatientRatingActivationResult(status, response.responseMessage.orEmpty()))
    }

    override fun deactivateAsync(receiver: DeactivateReceiver) = async {
        val response = authorized { post("${webConfigurator.getPatientRatingEndpoint()}/deactivate", "", it) }
        val status = when {
            response == null -> PatientRatingDeactivationStatus.DEACTIVATION_ERROR
            response.status != HttpStatusCode.OK ->
                response.status.failure(PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE, PatientRatingDeactivationStatus.HTTP_ERROR)
            !ratingsStore.clearActivation() -> PatientRatingDeactivationStatus.DATABASE_ERROR
            else -> PatientRatingDeactivationStatus.SUCCESS
        }
        notifyObservers()
        receiver.receive(PatientRatingDeactivationResult(status))
    }

    override fun submitPatientRatingAsync(patientRating: PatientRating) = async {
        val pending = ratingsStore.retrievePendingRatings().apply { add(ratingAdapter.toJson(patientRating)) }
        while (pending.isNotEmpty()) {
            val response = authorized { post("${webConfigurator.getPatientRatingEndpoint()}/ratings", pending.first(), JSON + it) }
            if (response?.status != HttpStatusCode.OK) break
            pending.removeAt(0)
        }
        ratingsStore.storePendingRatings(pending)
        notifyObservers()
    }

    /** Runs the request with the end user's bearer token; null when not activated or no token is given. */
    private fun authorized(request: (List<HttpHeader>) -> HttpResponse): HttpResponse? {
        val endUserId = ratingsStore.retrieveEndUserId() ?: return null
        val form = "grant_type=client_credentials&client_id=${encode(endUserId)}&client_secret=${encode(ratingsStore.retrieveClientSecret().orEmpty())}"
        val tokenResponse = post(webConfigurator.getAuthenticationEndpoint(), form, listOf(HttpHeader("Content-Type", "application/x-www-form-urlencoded")))
        if (tokenResponse.status != HttpStatusCode.OK) return null
        val token = JSONObject(tokenResponse.responseData)
        return request(listOf(HttpHeader("Authorization", token.getString("token_type") + " " + token.getString("access_token"))))
    }

    private fun post(url: String, body: String, headers: List<HttpHeader>): HttpResponse =
        httpClient.executeRequest(HttpRequestType.POST, Url(url), ArrayList(headers + HttpHeader("apikey", webConfigurator.getApiKey())), body)

    private fun notifyObservers() = observers.forEach { notifyObserver(it) }

    private fun notifyObserver(observer: PatientRatingServiceObserver) {
        val isActivated = ratingsStore.retrieveRendezvousId() != null
        val pendingCount = ratingsStore.retrievePendingRatings().size
        val canRate = isEnabled && isActivated
        val endUserId = ratingsStore.retrieveEndUserId()
        val clientSecret = ratingsStore.retrieveClientSecret()
        observer.onStateChanged(isEnabled, isActivated, canRate, pendingCount, canRate, !isActivated, isActivated,
            endUserId.orEmpty(), clientSecret.orEmpty())
        observer.onStateChanged(isActivated, pendingCount, canRate, isActivated, endUserId, clientSecret)
    }

    private fun async(block: () -> Unit) {
        executor.execute(block)
    }

    private fun <T> HttpStatusCode.failure(noConnection: T, httpError: T) = if (this == HttpStatusCode.UNSPECIFIED) noConnection else httpError

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private object DateAdapter {
        @ToJson fun toJson(date: Date) = date.time
        @FromJson fun fromJson(time: Long) = Date(time)
    }

    private companion object {
        val JSON = listOf(HttpHeader("Content-Type", "application/json"))
        val ratingAdapter = Moshi.Builder().add(DateAdapter).add(KotlinJsonAdapterFactory()).build().adapter(PatientRating::class.java)
    }
}
