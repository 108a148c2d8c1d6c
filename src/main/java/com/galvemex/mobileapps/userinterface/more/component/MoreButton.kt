/*
 * The entries of the More screen: a button (title, leading icon, an optional dot that marks news,
 * and what a tap does) and a titled group of buttons. MoreViewModel builds them, MoreScreen draws
 * them.
 */
package com.galvemex.mobileapps.userinterface.more.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreButton(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val showDot: Boolean = false,
    val onClick: () -> Unit,
)

data class MoreButtonCategory(
    @StringRes val titleResId: Int,
    val buttons: List<MoreButton>,
)
