/*
 * Shows the async-adjustment dialogs for an activity: a message-available dialog for a session,
 * and a loading dialog shown only when the activity's intent carries an AsyncDS notification
 * response. Both methods are open so a subclass can replace either one. The class holds no state,
 * so the methods can be called in any order.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.patientinsights.fx.toResponseType
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity

abstract class AdsNotificationDialogServiceBase()  {

    open fun showNewAdjustmentAvailableDialog(fragmentActivity: FragmentActivity, sessionProvider: SessionProvider) {
        MessageAvailableDialogFragment.showMessageAvailableDialog(fragmentActivity, sessionProvider)
    }

    open fun showLoadingDialog(fragmentActivity: FragmentActivity) {
        val deepLinksMap = RemoteControlActivity.getNotificationResponseContent(fragmentActivity.intent, ResponseType.ASYNC_DS)

        // The key must be present and its value must parse, ignoring case, to ASYNC_DS. A null
        // map, a missing key or any other type shows nothing.
        if (deepLinksMap?.containsKey(ResponseType.RESPONSE_TYPE_KEY) == true && deepLinksMap[ResponseType.RESPONSE_TYPE_KEY].toResponseType() == ResponseType.ASYNC_DS) {
            AdsLoadingDialogFragment.showAdsDeepLinkLoadingDialog(fragmentActivity)
        }

    }
}
