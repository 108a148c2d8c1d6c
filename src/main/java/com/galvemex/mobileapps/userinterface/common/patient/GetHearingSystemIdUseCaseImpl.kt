/*
 * Reads the hearing system id from the first connected device through the configuration manager,
 * once one of its devices runs (a service just started gives its devices' states before they run).
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.waitForAnyDeviceConnected
import com.galvemex.mobileapps.application.devices.getFirstConnectedDeviceKey
import javax.inject.Inject

/**
 * Implementation of use-case that returns the id of the connected hearing aid system
 */
class GetHearingSystemIdUseCaseImpl @Inject constructor(
	private val configurationManager: ConfigurationManager
) : GetHearingSystemIdUseCase {

	override suspend fun getHearingSystemId(): String? = configurationManager.whileStarted {
		configurationManager.waitForAnyDeviceConnected()
		// With no connected device key, the read is skipped and null is returned.
		configurationManager.getFirstConnectedDeviceKey()?.let {
			readHearingSystemId(it)
		}
	}
}
