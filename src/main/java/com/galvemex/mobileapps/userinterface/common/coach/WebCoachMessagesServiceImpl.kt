/*
 * The coach messages of the activated end user, as the coach web service (the web configurator's
 * coach endpoint) keeps them, with the signed-in headers: the history, marking a message read,
 * all seen, deleting one, the user's feedback on one, and whether coach notifications are on. The
 * service answers each change with the history after it, and every history read sets the unseen
 * flag (a message not yet seen). The flag is read again when the app comes to the foreground and
 * when a coach notification arrives while it is shown; such a background read that fails only
 * logs. A request the service refuses throws.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import android.util.Log
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageItem
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WebCoachMessagesServiceImpl @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webUtils: WebUtils,
    moshi: Moshi,
    private val webConfigurator: WebConfigurator,
    appStateProvider: AppStateProvider,
) : CoachMessagesService {
    /** A coach message as the service sends it: the item with whether the user has seen it. */
    private data class CoachMessageDto(
        val id: String,
        val responseId: String?,
        val responseType: ResponseType,
        val title: String,
        val body: String,
        val actionValue: String?,
        val mediaUri: String?,
        val mediaType: String?,
        val status: CoachHistoryStatus,
        val seen: Boolean,
    )

    private val kotlinMoshi = moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build()
    private val historyAdapter: JsonAdapter<List<CoachMessageDto>> =
        kotlinMoshi.adapter(Types.newParameterizedType(List::class.java, CoachMessageDto::class.java))
    private val enabledAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType))
    private val feedbackAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    private val anyUnseen = MutableStateFlow(false)
    override val anyUnseenMessagesStateFlow: StateFlow<Boolean> = anyUnseen.asStateFlow()

    private val messagesUrl get() = "${webConfigurator.getCoachEndpoint()}/messages"
    private val notificationsUrl get() = "${webConfigurator.getCoachEndpoint()}/notifications"

    init {
        GlobalScope.launch { appStateProvider.isAppInForegroundFlow.filter { it }.collect { refreshUnseen() } }
    }

    override suspend fun setCoachMessageAsRead(coachMessageId: String) {
        history(request("$messagesUrl/$coachMessageId/read", ""))
    }

    override suspend fun getCoachHistory(): List<CoachMessageListItem> = history(request(messagesUrl)).map(::CoachMessageListItem)

    override suspend fun setCoachMessagesAsSeen() {
        history(request("$messagesUrl/seen", ""))
    }

    override suspend fun deleteCoachMessage(coachMessageId: String) {
        history(request("$messagesUrl/$coachMessageId/delete", ""))
    }

    override suspend fun getCoachNotificationsEnabled(): Boolean = notificationsEnabled(request(notificationsUrl))

    override suspend fun setCoachNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled(request(notificationsUrl, enabledAdapter.toJson(mapOf("enabled" to enabled))))
    }

    override suspend fun setUserFeedback(coachMessageId: String, userFeedback: CoachFeedback) {
        history(request("$messagesUrl/$coachMessageId/feedback", feedbackAdapter.toJson(mapOf("feedback" to userFeedback.name))))
    }

    override fun onNotificationReceivedInForeground() {
        GlobalScope.launch { refreshUnseen() }
    }

    private suspend fun refreshUnseen() {
        runCatching { getCoachHistory() }.onFailure { Log.w(TAG, "Coach history not read", it) }
    }

    /** A GET of the url, or a POST of the body when there is one; gives the service's answer. */
    private suspend fun request(url: String, body: String? = null): String =
        apiCallManager.makeCallToAPI(url, headers = webUtils.getHeaders(), body = body?.toRequestBody("application/json".toMediaType()))
            ?: throw IOException("The coach service refused $url")

    private fun history(json: String): List<CoachMessageItem> {
        val messages = historyAdapter.fromJson(json) ?: throw IOException("The coach service sent no history")
        anyUnseen.value = messages.any { !it.seen }
        return messages.map {
            CoachMessageItem(it.id, it.responseId, it.responseType, it.title, it.body, it.actionValue, it.mediaUri, it.mediaType, it.status)
        }
    }

    private fun notificationsEnabled(json: String): Boolean =
        enabledAdapter.fromJson(json)?.get("enabled") ?: throw IOException("The coach service sent no notification setting")

    private companion object {
        const val TAG = "WebCoachMessagesService"
    }
}
