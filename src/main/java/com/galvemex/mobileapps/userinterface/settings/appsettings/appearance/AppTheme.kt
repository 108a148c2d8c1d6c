/*
 * The app's colour theme: follow the phone (AUTOMATIC), or always light or dark. AppearanceManager
 * stores the ordinal, so the order of the entries is part of what is saved.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

enum class AppTheme {
    AUTOMATIC,
    LIGHT,
    DARK
}
