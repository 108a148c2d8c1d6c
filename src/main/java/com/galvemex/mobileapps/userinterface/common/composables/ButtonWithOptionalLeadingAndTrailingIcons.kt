/*
 * A full-width row drawn as a rounded button on the item background: an optional leading icon, a
 * text, an optional dot (something new behind it) and an optional trailing icon. It has no click of
 * its own; callers add one through the modifier.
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

@Composable
fun ButtonWithOptionalLeadingAndTrailingIcons(
    @DrawableRes leadingIconResId: Int?,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes trailingIconResId: Int? = null,
    showDot: Boolean = false,
) {
    val colors = LocalColors.current
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colors.itemBackground)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIconResId != null) {
            Image(
                painter = painterResource(id = leadingIconResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
            Spacer(Modifier.width(16.dp))
        }
        Text(
            text = text,
            style = LocalTextStyle.current.buttonTitle,
            modifier = Modifier.weight(1f),
        )
        if (showDot) {
            Spacer(Modifier.width(8.dp))
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colors.brandPrimary)
            )
        }
        if (trailingIconResId != null) {
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(id = trailingIconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
