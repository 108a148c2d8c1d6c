/*
 * A coach message as its screen shows it: its history id, the response it answers, its type,
 * title and body, the action (a tab name for navigation prompts, a link or media otherwise) and
 * whether it has been read. fromNotification builds one from a coach notification: a message
 * without its history id, title or body can't be shown, and fails with
 * NotificationFieldMissingException; a notification just opened is unread. Serializable, so that it
 * travels in a navigation bundle.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import com.galvemex.mobileapps.userinterface.notification.Notification
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import java.io.Serializable

data class CoachMessageItem(
    val id: String,
    val responseId: String?,
    val responseType: ResponseType,
    val title: String,
    val body: String,
    val actionValue: String?,
    val mediaUri: String?,
    val mediaType: String?,
    val status: CoachHistoryStatus,
) : Serializable {
    companion object {
        fun fromNotification(notification: Notification): CoachMessageItem = try {
            CoachMessageItem(
                id = notification.historyId!!,
                responseId = notification.responseId,
                responseType = notification.responseType,
                title = notification.contentTitle!!,
                body = notification.contentBody!!,
                actionValue = notification.actionValue,
                mediaUri = notification.mediaUri,
                mediaType = notification.mediaType,
                status = CoachHistoryStatus.Unread,
            )
        } catch (exception: NullPointerException) {
            throw NotificationFieldMissingException(exception)
        }
    }
}
