/*
 * Keeps the font scale analytics user property: the system font scale the app starts with is
 * written once, when the eager singleton is built.
 */
package com.galvemex.mobileapps.userinterface.common.analyticsproperties

import android.content.Context
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FontScaleProperty @Inject constructor(analyticsLogger: AnalyticsLogger, context: Context) {
    init {
        analyticsLogger.setUserProperty("font_scale", context.resources.configuration.fontScale.toString())
    }
}
