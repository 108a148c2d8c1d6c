/*
 * The asset groups that the device finder's screens draw with. The app supplies one HDFinderAssets
 * through localHDFinderAssets (CompositionLocalProvider); reading it where none was provided fails.
 */
package com.galvemex.hdfinder.assets

import androidx.compose.runtime.staticCompositionLocalOf

interface HDFinderStrings

interface HDFinderDimens

interface HDFinderIllustrations

interface HDFinderColors

interface HDFinderTypography

data class HDFinderAssets(
    val strings: HDFinderStrings,
    val dimens: HDFinderDimens,
    val illustrations: HDFinderIllustrations,
    val colors: HDFinderColors,
    val typography: HDFinderTypography,
)

val localHDFinderAssets = staticCompositionLocalOf<HDFinderAssets> {
    error("No HDFinderAssets provided")
}
