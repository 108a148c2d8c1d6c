package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState

/** An action can run only where the devices support it and it is available now. */
val CanExecuteState.isSupportedAndAvailable: Boolean
    get() = isSupported && isAvailable

@JvmName("isSupportedAndAvailableNow")
fun CanExecuteState.isSupportedAndAvailable(): Boolean = isSupportedAndAvailable
