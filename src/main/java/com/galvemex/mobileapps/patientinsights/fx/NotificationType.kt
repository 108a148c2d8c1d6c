package com.galvemex.mobileapps.patientinsights.fx

/** The kinds of push notification a device registers for; type is the name the service uses. */
enum class NotificationType(val type: String) {
    FEEDBACK_RESPONSE("FeedbackResponse"),
    PROMPT_RESPONSE("PromptResponse"),
    ASYNC_DS("AsyncDS")
}
