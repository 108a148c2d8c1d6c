/*
 * Maps notification content type names to enum constants by comparing the given string with each
 * constant's type text, ignoring case.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

/**
 * Defines the fx prompt notification content type.
 */
enum class NotificationContentType(val type : String) {
    RATING_RESPONSE("RatingResponse"),
    PROMPT_RESPONSE("PromptResponse"),
    SUPPORT_MEDIA_PROMPT_RESPONSE("SupportMediaPromptResponse"),
    LINK_PROMPT_RESPONSE("LinkPromptResponse"),
    NAVIGATION_PROMPT_RESPONSE("NavigationPromptResponse"),
    UNKNOWN ("Unknown");

    companion object {
        /**
         * Null or unmatched input gives UNKNOWN; for example, "promptresponse" and
         * "PROMPTRESPONSE" both give PROMPT_RESPONSE.
         */
        fun fromString(json: String?): NotificationContentType {
            json?.let {
                for (notificationContentType in values()) {
                    if (notificationContentType.type.uppercase() == it.uppercase()) {
                        return notificationContentType
                    }
                }
            }
            return UNKNOWN
        }
    }
}
