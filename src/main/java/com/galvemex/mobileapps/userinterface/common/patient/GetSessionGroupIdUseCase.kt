/*
 * Declares a suspending lookup of the session group ID, possibly null.
 */
package com.galvemex.mobileapps.userinterface.common.patient

/**
 * Interface for use-case that returns the session group ID
 */
interface GetSessionGroupIdUseCase {
	suspend fun getSessionGroupID(): Long?
}
