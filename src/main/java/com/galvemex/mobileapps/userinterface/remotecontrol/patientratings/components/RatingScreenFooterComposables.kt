/*
 * Draws a full-width rounded button that serves as the footer of rating screens, with an optional
 * icon before a label, plus a sample call. The corner radius comes from a dimension resource. The
 * container colour and text style are read at composition from localColors and localTextStyle, so
 * they follow whatever values are provided above this composable. Click and enabled state pass
 * straight through to the Material 3 Button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * iconResource may be null to show the label alone. The caller's modifier is applied first, and
 * fillMaxWidth is appended after it.
 */
@Composable
internal fun RatingScreenFooter(
    @DrawableRes iconResource: Int?,
    @StringRes textResource: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.oval_radius_button))
    val colors = ButtonDefaults.buttonColors(
        containerColor = localColors.current.brandPrimaryDark
    )
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // Without an icon the centred Row holds only the text. The icon is sized 30dp with
            // 10dp of end padding inside that size, which leaves 20dp for the drawn image. It has
            // a null contentDescription because the label carries the meaning.
            if (iconResource != null) {
                Icon(
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(end = 10.dp),
                    tint = Color.White
                )
            }
            Text(
                text = stringResource(textResource),
                modifier = Modifier.padding(vertical = 5.dp),
                style = localTextStyle.current.ratingBanner
            )
        }
    }
}

/**
 * Renders the footer with an icon, a label and a no-op click, for checking the layout.
 */
@Composable
fun RatingScreenFooterPreview() {
    RatingScreenFooter(
        iconResource = R.drawable.all_information,
        textResource = R.string.all_done,
        onClick = {}
    )
}
