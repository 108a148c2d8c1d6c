/*
 * The device input/output the services log through; the host app replaces it with its own.
 */
package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.requiredInterface.DeviceIo
import com.galvemex.logandevicesupport.requiredInterface.LogcatPrivacyLogger

var deviceIoInstance: DeviceIo = DeviceIo(LogcatPrivacyLogger)
