package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.annotation.StringRes

/** One tab of a preview's tab row: its position and the string resource of its label. */
data class TabInformation(val index: Int, @StringRes val titleRes: Int)
