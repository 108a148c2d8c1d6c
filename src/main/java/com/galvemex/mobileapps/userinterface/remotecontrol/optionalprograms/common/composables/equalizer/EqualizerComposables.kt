/*
 * The equalizer of the optional programs' preview: a curve through the three bands (drawn out to
 * both edges through an end point repeating the outer band), whose band points the user drags up
 * or down in whole steps, and below it the presets to pick, the one matching the bands highlighted.
 * A drag reports the whole point list, end points included, through onBandChanged.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import kotlin.math.roundToInt

/** One point of the equalizer's curve: a band's step. */
data class EqualizerPoint(val value: Int)

/**
 * Steps run from MIN_STEP at the bottom of the canvas to MAX_STEP at the top, twelve steps over
 * its height. The drag handler and the drawing both map between steps and pixels with this same
 * range.
 */
private const val MIN_STEP = -6
private const val MAX_STEP = 6

/**
 * The curve draws only the bands passed in. A drag reports a new list through onBandChanged and
 * changes nothing here, so the point moves once the caller passes bands that hold the new step.
 */
@Composable
fun Equalizer(
    bands: EqualizerBands,
    equalizerPresets: List<ProgramPresetInformation>,
    onPresetClicked: (EqualizerPresetType) -> Unit,
    onBandChanged: (List<EqualizerPoint>) -> Unit,
    onIsBandPressedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = localColors.current
    val steps = bands.toList()
    // Each outer band is repeated as an end point so the curve reaches both edges. Steps [2, -1,
    // 4] give points [2, 2, -1, 4, 4], with band i at index i + 1. An empty band list throws here.
    val points = listOf(EqualizerPoint(steps.first())) + steps.map(::EqualizerPoint) + EqualizerPoint(steps.last())
    // pointerInput(Unit) never restarts its gesture code, so the drag lambdas read currentPoints
    // to get the latest list instead of the list from the first composition.
    val currentPoints by rememberUpdatedState(points)
    // This is the index into points of the band being dragged, or null between drags. The drawing
    // shows that point larger.
    var draggedIndex by remember { mutableStateOf<Int?>(null) }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .pointerInput(Unit) {
                    // Drag end and drag cancel share this, so the pressed flag always returns to
                    // false.
                    fun endDrag() {
                        draggedIndex = null
                        onIsBandPressedChanged(false)
                    }
                    // With a width of 400 px over 5 points, stepX is 100. A touch at x 130 picks
                    // index 1, x 20 is raised to 1 and x 390 is lowered to 3, so an end point is
                    // never dragged. While dragging, y 0 gives step 6, half the height gives 0,
                    // three quarters gives -3, and a touch beyond the canvas gives the end of the
                    // range.
                    detectDragGestures(
                        onDragStart = { start ->
                            // The band point nearest to the touch, never an end point
                            val stepX = size.width / (currentPoints.size - 1f)
                            draggedIndex = (start.x / stepX).roundToInt().coerceIn(1, currentPoints.size - 2)
                            onIsBandPressedChanged(true)
                        },
                        onDragEnd = { endDrag() },
                        onDragCancel = { endDrag() },
                        onDrag = { change, _ ->
                            val index = draggedIndex ?: return@detectDragGestures
                            val value = (MAX_STEP - change.position.y / size.height * (MAX_STEP - MIN_STEP))
                                .roundToInt().coerceIn(MIN_STEP, MAX_STEP)
                            if (value != currentPoints[index].value) {
                                // A change is reported only when it reaches a whole step, once per
                                // step. The list replaces the dragged point alone and passes the
                                // end points as they were.
                                onBandChanged(currentPoints.mapIndexed { i, point -> if (i == index) EqualizerPoint(value) else point })
                            }
                        }
                    )
                }
        ) {
            // This is the drag's mapping reversed. At 400 by 160 px with 5 points, at(2, 3) is
            // (200, 40) and at(0, 0) is (0, 80).
            fun at(index: Int, value: Int) = Offset(
                size.width * index / (points.size - 1),
                size.height * (MAX_STEP - value) / (MAX_STEP - MIN_STEP)
            )
            drawLine(colors.cardBorder, at(0, 0), at(points.lastIndex, 0), strokeWidth = 1.dp.toPx())
            val curve = Path()
            // The path runs through the end points too, so it spans the full width. Only the first
            // point moves the pen; every later one adds a straight segment.
            points.forEachIndexed { index, point ->
                val offset = at(index, point.value)
                if (index == 0) curve.moveTo(offset.x, offset.y) else curve.lineTo(offset.x, offset.y)
            }
            drawPath(curve, colors.brandPrimary, style = Stroke(width = 3.dp.toPx()))
            // Circles mark band points only, not end points, and the dragged one grows from 8 to
            // 12 dp.
            for (index in 1 until points.lastIndex) {
                val radius = if (index == draggedIndex) 12.dp else 8.dp
                drawCircle(colors.brandPrimary, radius.toPx(), at(index, points[index].value))
            }
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A preset is tinted when its bands equal the current bands exactly, so bands dragged
            // to values no preset has leave every preset untinted.
            equalizerPresets.forEach { preset ->
                val tint = if (preset.presetType.bands == bands) colors.brandPrimary else colors.primaryText
                Column(
                    modifier = Modifier
                        .clickable { onPresetClicked(preset.presetType) }
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painterResource(preset.iconRes), contentDescription = null, tint = tint, modifier = Modifier.size(40.dp))
                    Text(text = stringResource(preset.name), color = tint)
                }
            }
        }
    }
}
