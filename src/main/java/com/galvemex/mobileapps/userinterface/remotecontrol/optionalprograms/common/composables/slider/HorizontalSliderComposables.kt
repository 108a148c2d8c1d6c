/*
 * Draws a horizontal slider on a Canvas and lets the user drag its thumb with raw touch events,
 * with an optional title above, a label inside the thumb and captions at both ends below. The
 * caller owns the value: each new value is clamped into a local copy, drags change that copy and
 * report it through onValueChanged, and lifting the finger reports it again through
 * onValueChangeFinished. The draw pass records the canvas size, which the touch handler later uses
 * to find the thumb and to turn pixels into value units. Because of that, touches only work as
 * expected after a first draw. The other composables place the end captions and provide a preview
 * that feeds the callback back into value.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.view.MotionEvent
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.LeftToRightLayout
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.TaycanThumb
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Only the Canvas receives modifier, while the surrounding Column uses a plain Modifier.
 * labelEnabled, not enabled, decides whether drags are accepted and whether the label, gradient
 * and thumb are drawn dimmed; enabled changes only the column alignment and the tick painting.
 * neutralValue defaults to the middle of range, so 0..10 gives 5.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun HorizontalSlidingBar(
    value: Float,
    onValueChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (Float) -> Unit = {},
    thumbSize: Dp = 22.dp,
    @StringRes topTextRes: Int? = null,
    @StringRes bottomLeftTextRes: Int? = null,
    @StringRes bottomRightTextRes: Int? = null,
    @StringRes labelRes: Int? = null,
    labelEnabled: Boolean = true,
    range: ClosedFloatingPointRange<Float> = 0.0f..1.0f,
    neutralValue: Float = (range.start + range.endInclusive) / 2,
    showActiveThumb: Boolean = true,
    gradientColors: List<Color> = listOf(
        localColors.current.sliderGradientLeft1,
        localColors.current.sliderGradientLeft2
    ),
    onPressedChanged: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    rightToLeft: Boolean = false,
) {
    // True from an accepted ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it drives the thumb's active look and the
    // onPressedChanged callback.
    var pressed by remember { mutableStateOf(false) }
    // Canvas size captured while drawing. It stays 0 by 0 until the first draw, so the thumb hit
    // test and the pixel-per-unit factor both depend on an earlier draw pass.
    var sliderSize by remember { mutableStateOf(Size(0f, 0f)) }
    // X of the previous touch event, so each ACTION_MOVE applies only the movement since the last
    // event.
    var lastX by remember { mutableFloatStateOf(0f) }
    val textMeasurer = rememberTextMeasurer()
    val label = labelRes?.let { stringResource(it) } ?: ""
    // Local value that the touch handler changes directly, without waiting for the caller. It
    // starts at the clamped value and is replaced again by the effect below when value changes.
    var currentValue by remember { mutableFloatStateOf(value.coerceIn(range)) }

    // Keyed on value, so the effect runs again only when the caller passes a different value, and
    // that value then overwrites the local drag position.
    LaunchedEffect(key1 = value) {
        // Clamp value to range
        currentValue = value.coerceIn(range)
    }

    // Label drawn inside the thumb. It is black, or black at 38% alpha when labelEnabled is false,
    // and a missing labelRes gives no layout at all.
    val textLayoutResult: TextLayoutResult? =
        if (label.isNotEmpty()) {
            if (labelEnabled) {
                textMeasurer.measure(AnnotatedString(label), style = localTextStyle.current.brandPrimaryDark17sp.copy(color = Color.Black))
            } else {
                textMeasurer.measure(
                    AnnotatedString(label),
                    style = localTextStyle.current.brandPrimaryDark17sp.copy(color = Color.Black.copy(alpha = .38f))
                )
            }
        } else {
            null
        }

    // Serves both as half the size of the square touch target around the thumb and as the inset
    // that keeps the drawn thumb inside the canvas edges.
    val thumbSizePx = thumbSize.toPx()

    val colors = localColors.current
    // Reports every change of pressed, including the initial false on the first composition.
    LaunchedEffect(key1 = pressed) {
        onPressedChanged(pressed)
    }

    // Horizontal alignment switches to centred when enabled is false.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (enabled) Alignment.Start else Alignment.CenterHorizontally
    ) {
        topTextRes?.let {
            Text(
                text = stringResource(topTextRes),
                color = localColors.current.primaryText
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Remembered so the same request object stays attached to the filter across
            // recompositions. Calling it with true keeps parent containers from taking over the
            // gesture during a drag.
            val requestDisallowInterceptTouchEvent = remember { RequestDisallowInterceptTouchEvent() }

            // Drawing order is unselected track, gradient track, ticks, then the thumb on top. The
            // thumb centre maps the value onto the width minus two thumbSizePx, shifted right by
            // thumbSizePx. With width 300, thumbSizePx 20, range 0..10 and value 5, x = 0.5 * 260
            // + 20 = 150. The grey track runs from that centre to the width minus thumbSizePx, and
            // the gradient runs from thumbSizePx to the centre.
            Canvas(
                modifier = modifier
                    .weight(1f)
                    .pointerInteropFilter(requestDisallowInterceptTouchEvent) { event ->
                        val sliderHorizontalRange = range.endInclusive - range.start
                        // Pixels per value unit across the canvas width minus two thumbSizePx.
                        // Width 300, thumbSizePx 20 and range 0..10 give 26, so a 52 px drag
                        // moves the value by 2.
                        val sliderValueChangeUnit = (sliderSize.width - thumbSizePx * 2) / sliderHorizontalRange

                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Returning false on the down event declines the whole gesture, so
                                // its later MOVE and UP events are not handled here.
                                if (!labelEnabled) return@pointerInteropFilter false
                                // The hit point is the drawn thumb's centre: the value fraction
                                // mapped onto the width minus two thumbSizePx, shifted right by
                                // thumbSizePx. The touch must fall within thumbSizePx of this
                                // point on both axes.
                                val sliderCenter = Offset(
                                    ((currentValue - range.start) / (range.endInclusive - range.start)) *
                                        (sliderSize.width - thumbSizePx * 2) + thumbSizePx,
                                    sliderSize.height - thumbSizePx
                                )
                                // Only start dragging when the touch lands on the thumb
                                if (event.x !in (sliderCenter.x - thumbSizePx)..(sliderCenter.x + thumbSizePx)) {
                                    return@pointerInteropFilter false
                                }
                                if (event.y !in (sliderCenter.y - thumbSizePx)..(sliderCenter.y + thumbSizePx)) {
                                    return@pointerInteropFilter false
                                }
                                // The press is accepted: mark it pressed, stop parents from
                                // intercepting, and remember the starting x.
                                pressed = true
                                requestDisallowInterceptTouchEvent(true)
                                lastX = event.x
                            }

                            // Ends the drag and reports the final value. lastX goes back to 0, and
                            // the next accepted down event sets it again.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                lastX = 0f
                                pressed = false
                                requestDisallowInterceptTouchEvent(false)
                                onValueChangeFinished(currentValue)
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // The sign of diff picks the direction, and both branches amount
                                // to currentValue + diff / sliderValueChangeUnit.
                                val diff = event.x - lastX
                                var newValue = if (diff > 0f) currentValue + abs(diff) / sliderValueChangeUnit
                                else currentValue - abs(diff) / sliderValueChangeUnit
                                // Both ends are clamped, so a fast drag past an end stops there.
                                // For example, range 0..10, value 9.5 and a +2 step give 10.
                                if (newValue < range.start) {
                                    newValue = range.start
                                }
                                currentValue = if (newValue > range.endInclusive) range.endInclusive else newValue
                                onValueChanged(currentValue)
                                // Stored after the value is applied, so the next move uses the
                                // step since this event rather than the distance from the press
                                // point.
                                lastX = event.x
                            }

                            else -> {
                                // Any other action is reported as not
                                // handled.
                                return@pointerInteropFilter false
                            }
                        }
                        // Handled down, up and move events consume the event.
                        return@pointerInteropFilter true
                    },
                onDraw = {
                    sliderSize = size
                    val stepSize = size.width / range.endInclusive
                    val centerAtValue =
                        Offset(
                            ((currentValue - range.start) / (range.endInclusive - range.start)) *
                                (this.size.width - thumbSizePx * 2) +
                                thumbSizePx,
                            this.size.height - thumbSize.toPx()
                        )
                    val yPos = size.height - thumbSize.toPx()

                    // Unselected track as a simple line, from the thumb to the end
                    drawLine(
                        color = colors.itemBackground,
                        start = Offset(centerAtValue.x, yPos),
                        end = Offset(stepSize * range.endInclusive - thumbSizePx, yPos),
                        strokeWidth = 10.dp.toPx(),
                        cap = StrokeCap.Round
                    )

                    val gradient =
                        gradientColors.map { color ->
                            if (labelEnabled) color else Colors.brandDarkGrey.copy(alpha = 0.38f)
                        }

                    // Selected track as a gradient line
                    drawLine(
                        brush = Brush.horizontalGradient(gradient),
                        start = Offset(thumbSizePx, yPos),
                        end = Offset((centerAtValue.x), yPos),
                        strokeWidth = 10.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    TaycanSliderTicks(
                        range = range,
                        neutralValue = neutralValue,
                        stepSize = size.width - thumbSizePx * 2,
                        maxHeight = yPos,
                        highlightStartOnly = true,
                        paintEnabled = enabled,
                        thumbPositionOffset = thumbSizePx
                    )
                    TaycanThumb(
                        value = currentValue.roundToInt(),
                        active = pressed && showActiveThumb,
                        thumbSize = thumbSize,
                        activeThumbSize = 22.dp,
                        centerAtValue = centerAtValue,
                        highlightOnlyStart = true,
                        enabled = labelEnabled,
                        textLayoutResult = textLayoutResult,
                        itemColors = colors
                    )
                }
            )
        }
        // End captions appear only when both resource ids are given. When rightToLeft is true,
        // they are wrapped in LeftToRightLayout.
        SliderWithLTR(rightToLeft) {
            if (bottomLeftTextRes != null && bottomRightTextRes != null) {
                BottomSliderTextIndicators(bottomLeftTextRes, bottomRightTextRes, thumbSize)
            }
        }
    }
}

/**
 * Wraps content in LeftToRightLayout only when rightToLeft is true; otherwise it emits the content
 * unchanged.
 */
@Composable
fun SliderWithLTR(rightToLeft: Boolean, content: @Composable () -> Unit) {
    if (rightToLeft) {
        LeftToRightLayout {
            content()
        }
    } else {
        content()
    }
}

/**
 * Places two captions at the ends of the row, inset on each side by three quarters of thumbRadius,
 * so 22.dp gives 16.5.dp and the captions sit near the track ends.
 */
@Composable
fun BottomSliderTextIndicators(
    @StringRes leftTextRes: Int,
    @StringRes rightTextRes: Int,
    thumbRadius: Dp,
    modifier: Modifier = Modifier
) {
    // Texts under the gradient line, at its left and right ends
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = thumbRadius - thumbRadius / 4
            )
    ) {
        Text(text = stringResource(leftTextRes), style = localTextStyle.current.brandPrimaryDark13sp)
        Text(text = stringResource(rightTextRes), style = localTextStyle.current.brandPrimaryDark13sp)
    }
}

/**
 * Preview on several screen sizes, with range 0..10, neutral point 5, a title and no end captions.
 */
@Composable
@PreviewScreenSizes
fun HorizontalSlidingBarPreview() {
    // Holds the preview value and feeds each onValueChanged result back in as value, which closes
    // the loop the slider expects from its caller.
    var previewValue by remember { mutableStateOf(0.0f) }
    HorizontalSlidingBar(
        value = previewValue,
        onValueChanged = { newValue ->
            previewValue = newValue
        },
        modifier = Modifier
            .height(44.dp * 2)
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        topTextRes = R.string.advancedcontrol_mic_focus_title,
        range = 0.0f..10.0f,
        thumbSize = 22.dp,
        neutralValue = 5.0f
    )
}
