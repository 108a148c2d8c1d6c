/*
 * How the program carousel shows its programs: with pictures or with icons. AppearanceManager
 * stores only whether it is PICTURES.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

enum class Appearance {
    PICTURES,
    ICONS
}
