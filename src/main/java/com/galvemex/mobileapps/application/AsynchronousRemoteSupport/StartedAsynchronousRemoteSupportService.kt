/*
 * Joins the properties and actions views of the remote support service into one started-service
 * type. Both accessors return the object itself, so callers can hold either view.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport

import com.galvemex.mobileapps.application.services.StartedService

interface StartedAsynchronousRemoteSupportService: StartedService<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>,
    AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions {

    override val actions: AsynchronousRemoteSupportActions
        get() = this

    override val properties: AsynchronousRemoteSupportProperties
        get() = this

}
