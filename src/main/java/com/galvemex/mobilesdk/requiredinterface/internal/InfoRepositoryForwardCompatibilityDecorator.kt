/*
 * The host's product information database as the SDK's services are handed it.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import com.galvemex.mobilecore.InfoAccessPoint

internal class InfoRepositoryForwardCompatibilityDecorator(val infoAccessPoint: InfoAccessPoint)
