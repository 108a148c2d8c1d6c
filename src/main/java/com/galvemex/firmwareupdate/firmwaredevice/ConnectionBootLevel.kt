package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel

/** The level a device is booted and connected in. */
sealed interface ConnectionBootLevel

/** Only the connectivity app runs: enough to write memory and boot selections. */
data object ConnectivityLevel : ConnectionBootLevel

/** The main app runs, with a connection opened at these security levels. */
data class FullyBootedLevel(
    val integrityLevel: MobileCoreIntegrityLevel,
    val confidentialityLevel: MobileCoreConfidentialityLevel,
) : ConnectionBootLevel
