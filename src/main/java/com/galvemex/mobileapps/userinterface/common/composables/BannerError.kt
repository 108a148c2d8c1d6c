/*
 * An error a screen shows in a banner: the text to show.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.StringRes

data class BannerError(@StringRes val messageStringId: Int)
