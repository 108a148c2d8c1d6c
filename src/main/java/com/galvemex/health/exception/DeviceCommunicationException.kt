package com.galvemex.health.exception

import com.galvemex.health.component.service.sync.HealthError

/**
 * Thrown when talking to a device fails; [healthError] tells how.
 */
class DeviceCommunicationException(val healthError: HealthError) :
    Exception("Device communication failed: $healthError")
