/*
 * Loads an HTML page that the app ships in its assets into a WebView of the current activity.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.webkit.WebView
import androidx.annotation.IdRes

object HtmlLoader {
    /** Does nothing when no activity is current or it has no such WebView */
    fun loadHtmlFile(activityManager: ActivityManager, @IdRes webViewId: Int, htmlPageName: String) {
        activityManager.currentActivity?.findViewById<WebView>(webViewId)?.loadUrl("file:///android_asset/$htmlPageName")
    }
}
