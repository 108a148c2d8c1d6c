/*
 * Converts connection analytics settings into app custom attributes, returning null whenever
 * keepConnectionForInactiveApp is unset.
 */
package com.galvemex.mobilesdk.services.connection.internal.extensions

import com.galvemex.mobilesdk.requiredinterface.ConnectionAnalyticsSettings
import com.galvemex.mobilesdk.services.connection.internal.AppCustomAttributes

internal fun ConnectionAnalyticsSettings.toCustomAttributes(): AppCustomAttributes? {
    return keepConnectionForInactiveApp?.let { AppCustomAttributes(it) }
}
