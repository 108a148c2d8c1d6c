/*
 * Whether a lifecycle owner (an activity or fragment) is at least started, so a dialog may be shown on it.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.isStarted(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
