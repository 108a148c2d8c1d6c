/*
 * Declares a suspending lookup of the connected hearing system id, possibly null.
 */
package com.galvemex.mobileapps.userinterface.common.patient

/**
 * Interface for use-case that returns the id of the connected hearing aid system
 */
interface GetHearingSystemIdUseCase {
	suspend fun getHearingSystemId(): String?
}
