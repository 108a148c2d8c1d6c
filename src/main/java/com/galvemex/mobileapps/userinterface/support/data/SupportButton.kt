/*
 * The entries the support screen can show, in their order on the screen, each with its title: the
 * coach history, the how-to videos, and writing to customer support.
 */
package com.galvemex.mobileapps.userinterface.support.data

import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R

enum class SupportButton(@StringRes val titleId: Int) {
    COACH_HISTORY(R.string.support_button_coach_history),
    VIDEOS(R.string.support_button_videos),
    CONTACT_SUPPORT(R.string.support_button_contact),
}
