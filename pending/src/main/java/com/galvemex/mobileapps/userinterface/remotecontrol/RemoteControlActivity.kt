/*
 * Builds the intent that opens the remote control screen and later reads back the notification
 * content stored in it. getIntent copies a notification bundle's String entries into a HashMap
 * under "NotificationContent". getNotificationResponseContent reads that same key and decides by
 * response type whether the map is returned.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment

class RemoteControlActivity : SingleFragmentActivityBase(RemoteControlFragment(), ManualScreenName.REMOTE_CONTROL) {
    companion object {
        /**
         * Non-String values are dropped. A null or empty bundle still puts an empty map extra on
         * the intent.
         */
        fun getIntent(context: Context, extras: Bundle?): Intent {
            val intent = Intent(context, RemoteControlActivity::class.java)
            val bundleAsMap = HashMap<String, String>()
            if (extras != null && !extras.isEmpty) {
                extras.keySet().forEach {
                    if (extras[it] is String)
                        // The !! cannot fail because the value was just checked to be a String.
                        bundleAsMap[it] = extras.getString(it)!!
                }
            }
            intent.putExtra("NotificationContent", bundleAsMap)
            return intent
        }

        /**
         * UNKNOWN yields null, ASYNC_DS returns the map as is, and any other type returns it only
         * if FxFragment.isValidNotification accepts it.
         */
        fun getNotificationResponseContent(intent: Intent?, responseType: ResponseType):  HashMap<String, String>? {

            @Suppress("UNCHECKED_CAST")
            val notificationContent = intent?.getSerializableExtra("NotificationContent") as? HashMap<String, String>

            // An empty or missing map yields no content
            return if (notificationContent?.isEmpty() == true) null else notificationContent?.let {
                when(responseType) {
                    ResponseType.UNKNOWN -> null
                    ResponseType.ASYNC_DS -> it
                    else -> if (FxFragment.isValidNotification(it)) it else null
                }
            }
        }

    }
}
