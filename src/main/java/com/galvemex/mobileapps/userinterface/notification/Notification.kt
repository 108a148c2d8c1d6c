/*
 * Wraps a push notification's string key-value payload, built from an FCM message's data map, from
 * a launch Intent's extras or from a Bundle. Every factory funnels into the private constructor,
 * whose responseType initializer parses the required "responseType" key and throws when it is
 * missing or unknown. The factories catch that failure and return null instead. Other fields are
 * read lazily by name from the same map, and toBundle writes the whole map back so fromBundle can
 * rebuild it.
 */
package com.galvemex.mobileapps.userinterface.notification

import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

/**
 * A `String`-based representation of a push notification.
 *
 * [fromRemoteMessage] or [fromLaunchIntent] can be used to create an instance from a `FCM` or a
 * launch intent respectively. Notifications received in the foreground will use the `FCM` container
 * while notifications received in the background will be delivered through the application's
 * launch `Intent` objects.
 *
 * @property[properties] All properties of the notification.
 */
class Notification private constructor(private val properties: Map<String, String>) {
    /**
     * Construction is only possible through these factories, so any existing Notification always
     * has a parsed responseType.
     */
    companion object {
        /**
         * Creates a representation of notification in its `String`-based form.
         *
         * @param remoteMessage The `FCM` data payload.
         *
         * @return The instance or `null` if it can not be created.
         */
        fun fromRemoteMessage(remoteMessage: RemoteMessage): Notification? {
            // Any exception from the constructor becomes a null result, e.g. a missing
            // "responseType" (NullPointerException from the !!) or an unrecognised name
            // (IllegalArgumentException from valueOf).
            return try {
                Notification(remoteMessage.data)
            } catch (exception: Exception) {
                null
            }
        }

        /**
         * Creates a representation of notification in its `String`-based form.
         *
         * @param intent The application's launch `Intent`.
         *
         * @return The instance or `null` if it can not be created.
         */
        fun fromLaunchIntent(intent: Intent): Notification? {
            // An Intent without extras yields null without attempting construction; otherwise the
            // extras go through fromBundle with the same failure handling.
            return intent.extras?.let { fromBundle(it) }
        }

        /**
         * Creates a representation of notification in its `String`-based form.
         *
         * @param bundle The `Bundle` containing the notification's content.
         *
         * @return The instance or `null` if it can not be created.
         */
        fun fromBundle(bundle: Bundle): Notification? {
            return try {
                // Only String-typed values survive the conversion, so a bundle whose
                // "responseType" is stored as another type fails in the constructor and returns
                // null.
                Notification(bundle.strings)
            } catch (exception: Exception) {
                null
            }
        }

        /**
         * Retrieves all values associated with keys in the `Bundle` as strings.
         */
        private val Bundle.strings: Map<String, String>
            get() = keySet().mapNotNull { key ->
                getString(key)?.let { key to it }
            }.toMap()
    }

    /**
     * `ResponseType` of the notification.
     *
     * [Notification] will fail if `responseType` is `null`, thus can be safely force unwrapped.
     */
    val responseType: ResponseType = properties["responseType"].toResponseType()!!

    /**
     * All remaining properties of the notification, yielding `null` for missing keys.
     */
    private val optionalProperties by lazy { properties.withDefault { null } }

    /**
     * Each delegated property reads the map entry whose key equals the property name, e.g.
     * historyId reads properties["historyId"]; the withDefault wrapper makes an absent key give
     * null instead of throwing NoSuchElementException.
     */
    val historyId: String? by optionalProperties
    val responseId: String? by optionalProperties
    val contentTitle: String? by optionalProperties
    val contentBody: String? by optionalProperties

    /** For [ResponseType.SupportMediaPromptResponse]. */
    val mediaUri: String? by optionalProperties
    /** For [ResponseType.SupportMediaPromptResponse]. */
    val mediaType: String? by optionalProperties

    /** For [ResponseType.NavigationPromptResponse]. */
    val actionValue: String? by optionalProperties

    /**
     * Creates a new [Bundle] instance of this [Notification] instance.
     */
    fun toBundle(): Bundle {
        // All entries, including "responseType", are copied as strings, so passing the result to
        // fromBundle recreates an equivalent Notification.
        val bundle = Bundle()

        for (entry in properties) {
            bundle.putString(entry.key, entry.value)
        }

        return bundle
    }
}
