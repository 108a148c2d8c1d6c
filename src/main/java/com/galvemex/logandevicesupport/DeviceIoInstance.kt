/*
 * The device input/output the services work through; the host app replaces it with its own. Until
 * then it is the in-memory stand-in for the hearing devices.
 */
package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.requiredInterface.DeviceIo
import com.galvemex.logandevicesupport.requiredInterface.InMemoryDeviceIo

var deviceIoInstance: DeviceIo = InMemoryDeviceIo()
