/*
 * An IllegalStateException with a fixed message, for an unconfigured MobileCoreController.
 */
package com.galvemex.mobilecore.exception

class MobileCoreControllerNotConfiguredException : IllegalStateException("MobileCoreController is not configured")
