/*
 * Renders a Material 3 button with centered, padded text, where the caller picks the container
 * color and may pick the text color. Without a text color, black, white and the brand primary
 * color get fixed contrasting text, and any other color falls back to contentColorFor. The
 * disabled state halves the alpha of both container and text. The previews show the brand, black
 * and white variants, enabled and disabled.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

@Composable
fun OptimaButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color? = null
) {
    // The disabled container is the same color at half alpha, so a disabled black button is 50%
    // black rather than Material's default disabled color.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            disabledContainerColor = color.copy(alpha = 0.5f)
        )
    ) {
        // Without an explicit content color, pick one that contrasts with the button color
        val textColor = contentColor ?: when (color) {
            // The when compares by equality, so only these exact colors get the fixed choice, and
            // a slightly different shade goes to contentColorFor.
            Color.Black -> Color.White
            Color.White -> Color.Black
            Colors.brandPrimaryColor -> Color.White
            else -> contentColorFor(color)
        }
        // The text color is set explicitly here, which overrides the Button's own disabled content
        // color, so the disabled half alpha has to be applied by hand.
        Text(
            text = text,
            modifier = Modifier.padding(all = dimensionResource(id = R.dimen.all_small_margin)),
            color = if (enabled) textColor else textColor.copy(alpha = 0.5f),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.buttonTitle
        )
    }
}

/**
 * The brand primary color goes through the explicit mapping to white text.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOptimaButton_Normal() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Colors.brandPrimaryColor,
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewOptimaButton_Disabled() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Colors.brandPrimaryColor,
        onClick = {},
        enabled = false
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewOptimaButtonBlack_Normal() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Color.Black,
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewOptimaButtonBlack_Disabled() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Color.Black,
        onClick = {},
        enabled = false
    )
}
@Preview(showBackground = true)
@Composable
fun PreviewOptimaButtonWhite_Normal() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Color.White,
        onClick = {}
    )
}

/**
 * White maps to black text, which the disabled state draws at half alpha.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOptimaButtonWhite_Disabled() {
    return OptimaButton(
        text = "Might as well show long text",
        color = Color.White,
        onClick = {},
        enabled = false
    )
}
