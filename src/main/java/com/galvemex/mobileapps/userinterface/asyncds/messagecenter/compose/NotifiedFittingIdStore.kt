/*
 * The ids of the pending remote fittings that the user has been notified about, kept across app
 * starts so that a fitting is announced once.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

interface NotifiedFittingIdStore {
    fun getNotifiedFittingIds(): Set<String>

    fun setNotifiedFittingIds(ids: Set<String>)
}
