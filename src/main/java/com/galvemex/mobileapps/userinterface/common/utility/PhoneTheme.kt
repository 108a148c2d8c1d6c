/*
 * Whether the phone itself is set to a light theme. It reads the system's configuration, not the
 * context's own, because the app may override its night mode (the appearance setting) and the
 * question here is what the phone uses, e.g. for the app theme's "automatic" choice.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

@Suppress("UnusedReceiverParameter")
fun Context.isPhoneThemeLight(): Boolean =
    (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
