/*
 * Wraps one FittingSession for a message center row and exposes its state, a short title and a
 * creation date formatted through the shared display helpers. The title and the detail screen both
 * use remoteFittingDisplayNumber. setRemoteFittingDisplayNumber changes that number only for
 * remote sessions, and the change affects only later reads and clicks. The adapter's bind step
 * sets isFirstUnread, and nothing here clears it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.content.Context

import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getShortDisplayTitle
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsActivity
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionType

/**
 * This class is the viewmodel for a fitting session in the message center list.
 */
class MessageCenterItemViewModel(private val context: Context, private val activityManager: ActivityManager, private val fittingSession: FittingSession) : ViewModelBase() {

    /**
     * Stays 0 unless the session is a remote session and setRemoteFittingDisplayNumber has been
     * called.
     */
    private var remoteFittingDisplayNumber: Int = 0

    var isFirstUnread = false
        private set

    val fittingSessionState: FittingSessionState
        get() = fittingSession.state

    val fittingSessionTitle: String
        get() = fittingSession.getShortDisplayTitle(context, remoteFittingDisplayNumber)

    val creationDate: String
        get() = fittingSession.createdDate.getDisplayDate(context, fittingSession.id)

    fun onItemClicked() {
        val sessionId = fittingSession.id
        activityManager.startActivity(MessageDetailsActivity::class.java, MessageDetailsFragment.setArgs(sessionId, remoteFittingDisplayNumber))
    }

    fun markIfFirstUnreadFitting(iterablePosition: Int) {
        // Example: a pending session bound at position 0 is flagged. The same session at position
        // 3, or a non-pending session at position 0, is left as it was. Once set, the flag stays
        // true.
        if (iterablePosition == 0 && fittingSessionState === FittingSessionState.PENDING) {
            isFirstUnread = true
        }
    }

    fun setRemoteFittingDisplayNumber(fittingNumber: Int) {
        if (fittingSession.sessionType === FittingSessionType.REMOTE_SESSION) {
            remoteFittingDisplayNumber = fittingNumber
        }
    }
}
