/*
 * What the host app gives the SDK so that it can configure the core itself: the app's context and
 * its product information database.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.content.Context
import com.galvemex.mobilecore.InfoAccessPoint

interface RequiredInterface {
    val context: Context
    val infoAccessPoint: InfoAccessPoint
}
