/*
 * Whether an activity can still show something: it is neither finishing nor destroyed.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.app.Activity

fun Activity.isValid(): Boolean = !isFinishing && !isDestroyed
