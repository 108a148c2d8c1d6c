/*
 * Lists notification response kinds, each paired with its string form. RESPONSE_TYPE_KEY names the
 * map entry that holds that string.
 */
package com.galvemex.mobileapps.patientinsights.fx

enum class ResponseType(val type : String) {
    RATING_RESPONSE("RatingResponse"),
    PROMPT_RESPONSE("PromptResponse"),
    LINK_PROMPT_RESPONSE("LinkPromptResponse"),
    NAVIGATION_PROMPT_RESPONSE("NavigationPromptResponse"),
    SUPPORT_MEDIA_PROMPT_RESPONSE("SupportMediaPromptResponse"),
    ASYNC_DS("AsyncDS"),
    UNKNOWN("UNKNOWN");

    companion object {
        const val RESPONSE_TYPE_KEY = "responseType"
    }
}
