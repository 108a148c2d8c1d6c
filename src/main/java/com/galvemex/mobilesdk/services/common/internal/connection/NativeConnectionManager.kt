/*
 * The core's connections as the SDK's services share them: the controller whose devices the
 * connection services connect.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilecore.MobileCoreController

class NativeConnectionManager(val controller: MobileCoreController)
