/*
 * These are the dialog's steps, which the view model's moveToNextStage dispatches on.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

enum class ApplyAdjustmentState {
    PREPARE, APPLY, RETRY, SUCCESS, UNAVAILABLE, ERROR, END
}
