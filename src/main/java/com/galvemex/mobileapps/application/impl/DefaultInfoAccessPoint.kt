/*
 * The app's product information database: answered by the device abstraction's InfoDbGlue over
 * the bundled SQLite file, so the application layer and the core read the same data.
 */
package com.galvemex.mobileapps.application.impl

import android.content.Context
import com.galvemex.mobileapps.application.InfoAccessPoint
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge.InfoDbGlue

class DefaultInfoAccessPoint(context: Context) : InfoAccessPoint,
    com.galvemex.mobilecore.InfoAccessPoint by InfoDbGlue(context)
