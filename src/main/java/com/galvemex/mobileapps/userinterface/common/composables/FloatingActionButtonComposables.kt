/*
 * Draws a circular icon button with a short label below it, plus a preview of it on a white
 * backdrop. Colors default to the LocalColors theme values unless the caller passes its own. The
 * label's font size is set through getNonScaledSp rather than taken from the text style.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

@Composable
internal fun FloatingActionButton(
    iconRes: Int,
    labelRes: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    iconColor: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A null argument falls back to the theme, so a caller can override one color and keep the
    // other.
    val backgroundColor = backgroundColor ?: LocalColors.current.background
    val iconColor = iconColor ?: LocalColors.current.brandPrimaryDark
    // enabled sets the opacity of the whole column, 1 or 0.38, and is passed to Surface so a
    // disabled button ignores clicks.
    Column(modifier = modifier.alpha(if (enabled) 1f else .38f), horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            onClick = onClick,
            enabled = enabled,
            shape = CircleShape,
            color = backgroundColor,
            shadowElevation = 2.dp
        ) {
            // The icon is decorative with no content description, so the label text below must
            // carry its meaning.
            Icon(
                painter = painterResource(id = iconRes),
                null,
                modifier = Modifier
                    .size(40.dp)
                    .border(0.5.dp, Color.White, CircleShape)
                    .padding(10.dp),
                tint = iconColor
            )
        }
        Spacer(Modifier.size(5.dp))
        Text(
            stringResource(labelRes),
            style = LocalTextStyle.current.brandPrimaryDark13sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontSize = getNonScaledSp(11)
        )
    }
}

@Preview
@Composable
fun FloatingActionButtonPreview() {
    Box(Modifier.background(Color.White)) {
        // Colors and enabled stay at their defaults, and the click lambda is empty.
        FloatingActionButton(
            iconRes = R.drawable.feedback_positive,
            labelRes = R.string.rating_button
        ) {}
    }
}
