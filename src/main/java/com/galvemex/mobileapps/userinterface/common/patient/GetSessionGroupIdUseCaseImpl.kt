/*
 * Derives the session group ID from the first connected device's fitting id, expressed as seconds
 * counted from the year 2000 instead of the Unix epoch.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.devices.getFirstConnectedDeviceKey
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import javax.inject.Inject

/**
 * Implementation of use-case that returns the session group ID
 */
class GetSessionGroupIdUseCaseImpl @Inject constructor(
	private val remoteControlManager: RemoteControlManager
) : GetSessionGroupIdUseCase {

	companion object {
		// Seconds from the Unix epoch to 2000-01-01T00:00:00Z
		private const val YEAR_TWO_THOUSAND_SECONDS = 946684800
	}

	/**
	 * A null fitting id gives null; for example, seconds 946771200 becomes 86400.
	 */
	override suspend fun getSessionGroupID(): Long? = getFittingId()?.let {
		it.seconds - YEAR_TWO_THOUSAND_SECONDS
	}

	/**
	 * Returns null without reading when no device is connected.
	 */
	private suspend fun getFittingId(): FittingId? = remoteControlManager.whileStarted {
		remoteControlManager.getFirstConnectedDeviceKey()?.let {
			getFittingId(it)
		}
	}
}
