/*
 * The round progress of a lifestyle counter: a thin grey track with an arc over it, drawn in the
 * given gradient from the top clockwise for the share reached (1 is the whole circle; more is
 * drawn as a full circle), and inside it the counter's icon, counted value and unit name.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

@Composable
fun CircularProgressBarView(
    modifier: Modifier = Modifier,
    percentage: Float,
    progressWidth: Float,
    gradientColorsList: List<Color>,
    countedValueName: Int,
    icon: Int,
    countedValue: String,
) {
    val trackColor = LocalColors.current.cardBorder
    val colors = if (gradientColorsList.size >= 2) gradientColorsList else List(2) { gradientColorsList.firstOrNull() ?: LocalColors.current.brandPrimary }
    Box(modifier = modifier.size(120.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val stroke = Stroke(width = progressWidth, cap = StrokeCap.Round)
            drawArc(color = trackColor, startAngle = 0f, sweepAngle = 360f, useCenter = false, style = Stroke(width = progressWidth))
            drawArc(
                brush = Brush.sweepGradient(colors),
                startAngle = -90f,
                sweepAngle = 360f * percentage.coerceIn(0f, 1f),
                useCenter = false,
                style = stroke,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(icon), contentDescription = null, tint = LocalColors.current.brandPrimaryDark)
            Text(text = countedValue, style = LocalTextStyle.current.buttonTitle)
            Text(text = stringResource(countedValueName), style = LocalTextStyle.current.descriptionSmall)
        }
    }
}
