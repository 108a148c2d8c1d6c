/*
 * A row-shaped button face: an optional leading icon, the text, an optional dot that marks news,
 * and an optional trailing icon (a chevron by default). The caller's modifier carries the click.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * The caller's modifier comes first, then the Row clips to 8dp rounded corners, fills with the
 * item background and pads inside that colour. The text's weight takes the width the icons leave,
 * so the dot and trailing icon sit at the right end. The trailing icon is drawn only when an id is
 * passed.
 */
@Composable
fun ButtonWithOptionalLeadingAndTrailingIcons(
    @DrawableRes leadingIconResId: Int?,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes trailingIconResId: Int? = null,
    showDot: Boolean = false,
) {
    // Read once and used for the background, the text and the dot.
    val colors = LocalColors.current
    // Clip must precede background or the colour would ignore the rounded corners; padding after
    // background keeps the padding inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colors.itemBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and its 12dp gap are skipped together, so without an icon the text starts at the
        // row's padding.
        if (leadingIconResId != null) {
            // No content description: the text beside it carries the meaning.
            Image(painter = painterResource(leadingIconResId), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        // Weight 1f takes every width left after the other children are measured, so long text
        // wraps here instead of pushing the dot or trailing icon out.
        Text(text = text, style = LocalTextStyle.current.buttonTitle, color = colors.primaryText, modifier = Modifier.weight(1f))
        if (showDot) {
            // Padding before size leaves an 8dp dot with 8dp space on each side; clip before
            // background makes it round.
            Box(modifier = Modifier.padding(horizontal = 8.dp).size(8.dp).clip(CircleShape).background(colors.brandPrimary))
        }
        if (trailingIconResId != null) {
            Image(painter = painterResource(trailingIconResId), contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}
