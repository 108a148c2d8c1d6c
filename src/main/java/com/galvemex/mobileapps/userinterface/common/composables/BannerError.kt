/*
 * An error shown in a banner on a screen: the string resource of its message.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.StringRes

data class BannerError(@StringRes val messageId: Int)
