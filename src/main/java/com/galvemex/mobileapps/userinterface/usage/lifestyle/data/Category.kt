/*
 * The three sound categories the lifestyle screen groups its environments by, each with the name
 * it shows.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.data

import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R

enum class Category(@StringRes val nameRes: Int) {
    CONVERSATION(R.string.usage_category_conversation),
    NO_CONVERSATION(R.string.usage_category_no_conversation),
    MUSIC(R.string.usage_category_music),
}
