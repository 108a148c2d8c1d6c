/*
 * Composable shortcuts that each read one asset group from the HDFinder assets provided through
 * localHDFinderAssets.
 */
package com.galvemex.hdfinder.utils

import androidx.compose.runtime.Composable
import com.galvemex.hdfinder.assets.HDFinderColors
import com.galvemex.hdfinder.assets.HDFinderDimens
import com.galvemex.hdfinder.assets.HDFinderIllustrations
import com.galvemex.hdfinder.assets.HDFinderStrings
import com.galvemex.hdfinder.assets.HDFinderTypography
import com.galvemex.hdfinder.assets.localHDFinderAssets

val currentStrings: HDFinderStrings
    /**
     * Each getter reads current on every access, so it works only inside composable code and
     * returns whatever the nearest provider supplies there.
     */
    @Composable
    get() = localHDFinderAssets.current.strings

val currentDimens: HDFinderDimens
    @Composable
    get() = localHDFinderAssets.current.dimens

val currentIllustrations: HDFinderIllustrations
    @Composable
    get() = localHDFinderAssets.current.illustrations

val currentColors: HDFinderColors
    @Composable
    get() = localHDFinderAssets.current.colors

val currentTypography: HDFinderTypography
    @Composable
    get() = localHDFinderAssets.current.typography
