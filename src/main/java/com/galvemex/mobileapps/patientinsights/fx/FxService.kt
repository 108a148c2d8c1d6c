/*
 * The app's side of the fx (feedback and response) service: tells the service what the user did
 * with a coach notification, and registers the device's push token for every kind of notification,
 * both as the end user (bearer token from the AuthorizationApi). A failed report or registration is
 * logged and given back as false.
 */
package com.galvemex.mobileapps.patientinsights.fx

import android.content.Context
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.Url
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class FxService @Inject constructor(
    private val httpClient: HttpClient,
    private val platformLogger: PlatformLogger,
    private val asyncDSSessionInfoService: AsyncDSSessionInfoService,
    private val authorizationApi: AuthorizationApi,
    private val context: Context,
    private val patientRatingService: PatientRatingService,
    private val webConfigurator: WebConfigurator,
) {
    suspend fun sendUserActionOnCoachNotification(responseId: String?, actionType: ActionType): Boolean =
        post("action ${actionType.type} on response $responseId") {
            "responses/${requireNotNull(responseId)}/actions" to JSONObject(mapOf("action" to actionType.type))
        }

    suspend fun registerForNotifications(fcmToken: String): Boolean = post("notification registration") {
        "device/notifications/register" to JSONObject(mapOf("Token" to fcmToken,
            "NotificationTypes" to NotificationType.entries.map { it.type }, "SessionGroupId" to ""))
    }

    /** Posts the JSON body to the path (under the fx endpoint) that request gives. */
    private suspend fun post(what: String, request: () -> Pair<String, JSONObject>): Boolean = withContext(Dispatchers.IO) {
        val result = runCatching {
            val (path, body) = request()
            val token = authorizationApi.getAuthorizationToken()
            httpClient.executeRequest(
                HttpRequestType.POST,
                Url("${webConfigurator.getFxResponseEndpoint()}/$path"),
                arrayListOf(HttpHeader("Content-Type", "application/json"), HttpHeader("apikey", webConfigurator.getApiKey()),
                    HttpHeader("Authorization", "${token.tokenType} ${token.accessToken}")),
                body.toString(),
            )
        }
        val sent = result.getOrNull()?.status == HttpStatusCode.OK
        if (!sent) {
            platformLogger.log(LogLevel.WARNING, "FxService: $what not sent: " +
                (result.exceptionOrNull()?.message ?: result.getOrNull()?.responseMessage))
        }
        sent
    }
}
