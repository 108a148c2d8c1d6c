/*
 * Checks that toPixel converts dp using the display density: xhdpi has density 2, so 10 dp gives
 * 20 px.
 */
package com.galvemex.hdfinder.utils

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CommonExtensionsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun toPixelUsesTheSystemDisplayDensity() {
        assertEquals(20f, 10.dp.toPixel, 0.001f)
    }
}
