/*
 * Concrete service with no overrides; all dialog behaviour comes from
 * AdsNotificationDialogServiceBase.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs

class AdsNotificationDialogService : AdsNotificationDialogServiceBase()
