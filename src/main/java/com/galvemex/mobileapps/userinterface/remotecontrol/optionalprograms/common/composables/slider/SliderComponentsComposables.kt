/*
 * Draws tick marks beside a slider track and builds the list of values they stand for.
 * TaycanSliderTicks gets its values from generateTickList, then spaces them evenly along the given
 * length. It draws each one as a short line that stops 12 dp before the track coordinate. The
 * Dp.toPx helper converts dimensions using the composition's current density.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.designsystem.Colors

import kotlin.math.abs

/**
 * Only callable inside composition, because it reads LocalDensity.current.
 */
@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) { this@toPx.toPx() }
}

fun DrawScope.TaycanSliderTicks(
    valueRange: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    length: Float,
    track: Float,
    isHorizontal: Boolean,
    shortTick: Dp = 4.dp,
    longTick: Dp = 8.dp,
    enabled: Boolean = true,
    fixedTicks: Boolean = false,
    offset: Float = 0f
) {
    val ticks = generateTickList(valueRange.start, valueRange.endInclusive, fixedTicks)
    // Horizontal sliders reverse the list so that the range start lands at coordinate 0 and the
    // end at length; vertical sliders put the start at length instead.
    val orderedTicks = if (isHorizontal) ticks.asReversed() else ticks

    orderedTicks.forEachIndexed { index, tick ->
        // first, last and default ticks are drawn long
        val tickLength = if (index == 0 || tick == defaultValue || index == orderedTicks.size - 1) longTick else shortTick
        // Index 0 sits at the far end and the last index at 0; e.g. length 300 with 4 ticks gives
        // spacing 100, so index 0 is at 300 and index 3 at 0.
        val position = (length / (orderedTicks.size - 1)) * (orderedTicks.lastIndex - index)
        // Every tick starts 12 dp before the track coordinate and extends further toward smaller
        // coordinates by its length; offset only shifts ticks along the slider axis.
        val lineY = track - 12.dp.toPx()
        val color = if (enabled) Color.LightGray else Colors.cardBackground
        if (isHorizontal) {
            this.drawLine(
                color = color,
                start = Offset(position + offset, lineY),
                end = Offset(position + offset, lineY - tickLength.toPx()),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        } else {
            this.drawLine(
                color = color,
                start = Offset(lineY, position + offset),
                end = Offset(lineY - tickLength.toPx(), position + offset),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/** The same ticks under the parameter names the horizontal slider passes. */
fun DrawScope.TaycanSliderTicks(
    range: ClosedFloatingPointRange<Float>,
    neutralValue: Float,
    stepSize: Float,
    maxHeight: Float,
    highlightStartOnly: Boolean,
    paintEnabled: Boolean,
    thumbPositionOffset: Float
) = TaycanSliderTicks(range, neutralValue, stepSize, maxHeight, highlightStartOnly, enabled = paintEnabled, offset = thumbPositionOffset)

fun generateTickList(start: Float, end: Float, fixedTicks: Boolean): MutableList<Float> {
    val tickList: MutableList<Float>
    if (fixedTicks) {
        // Fixed ticks ignore start and end and step by 0.1 from 0; repeated float addition makes
        // the values only approximately tenths.
        tickList = generateSequence(0f) { it + 0.1f }
            .takeWhile { it <= 1.1f }
            .toMutableList()
    } else {
        tickList = mutableListOf(start)
        var current = start
        // Adds steps of 1 until the list holds end-start+1 values; e.g. start -3 and end 3
        // give -3 through 3, seven ticks.
        while (tickList.size <= end - start) {
            current += 1
            tickList.add(current)
        }
    }

    return tickList
}
