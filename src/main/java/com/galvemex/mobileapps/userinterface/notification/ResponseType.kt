/*
 * What a push notification answers: new remote fitting (AsyncDS), a reply to a rating, or one of
 * the coach prompts (plain, with a link, leading to a screen, with support media). Its name is the
 * notification's "responseType" value.
 */
package com.galvemex.mobileapps.userinterface.notification

enum class ResponseType {
    AsyncDS,
    RatingResponse,
    PromptResponse,
    LinkPromptResponse,
    NavigationPromptResponse,
    SupportMediaPromptResponse,
}
