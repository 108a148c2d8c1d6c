package com.galvemex.mobileapps.userinterface.remotecontrol.fx

/**
 * This service will execute a method to show the prompt notification dialog.
 */
class FxNotificationDialogService : FxNotificationDialogServiceBase()
