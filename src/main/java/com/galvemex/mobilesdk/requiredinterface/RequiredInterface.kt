/*
 * What the host app gives the SDK: its context, the handler of its main thread, and its product
 * information database for the core.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.InfoAccessPoint

interface RequiredInterface {
    val context: Context
    val handler: Handler
    val infoAccessPoint: InfoAccessPoint
}
