/*
 * The app's layout mode the user chose: the full (advanced) remote control or the classic one.
 * NOT_SPECIFIED until the user has chosen. AppModeManager stores the ordinal, so the order of the
 * entries is part of what is saved.
 */
package com.galvemex.mobileapps.userinterface.appmode

enum class AppMode {
    ADVANCED,
    CLASSIC,
    NOT_SPECIFIED
}
