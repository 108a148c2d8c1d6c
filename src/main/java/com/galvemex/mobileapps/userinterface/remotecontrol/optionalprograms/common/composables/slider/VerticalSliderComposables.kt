/*
 * Draws a vertical slider on a Canvas and turns touch drags on its thumb into value changes within
 * a range. A drag starts only when ACTION_DOWN lands inside a square around the thumb. Each
 * ACTION_MOVE converts the vertical finger delta into a clamped value and reports it through
 * onValueChanged, and ACTION_UP or ACTION_CANCEL commits the final value through onValueSet. The draw pass stores
 * the canvas size, which the touch handler reads, and then paints the ticks, a two-part track and
 * the thumb at the current value.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider

import android.view.MotionEvent
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.TaycanThumb
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Keeps its own copy of the value so a drag can move the thumb before the caller feeds a new value
 * back; moving the finger up raises the value and moving it down lowers it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerticalSlidingBar(
    value: Float,
    thumbPadding: Dp,
    onValueChanged: (Float) -> Unit,
    onValueSet: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    tickSpacing: Float,
    // slider sensitivity: the slider height spans (range length / sensitivity) steps,
    // e.g. 0.01 -> 100 steps for a range of 0f..1f
    sensitivity: Float = 0.01f,
    highlighted: Boolean = true,
    brush: Brush = Brush.horizontalGradient(
        colors = listOf(
            localColors.current.sliderGradientLeft1,
            localColors.current.sliderGradientLeft2,
        ),
    ),
    onScrollEnabledChange: (Boolean) -> Unit = {},
    @StringRes labelRes: Int? = null,
) {
    // True only between a down event that hit the thumb and the next up or cancel event.
    var pressed by remember { mutableStateOf(false) }
    // Written on every draw and read by the touch handler, so hit tests and drag scaling use the
    // size from the last frame.
    var canvasSize by remember { mutableStateOf(Size(0f, 0f)) }
    // Finger y from the previous event; each move is measured against it, so deltas add up step by
    // step rather than from the drag start.
    var lastY by remember { mutableStateOf(0f) }
    val thumbPaddingPx = thumbPadding.toPx()
    // Starts at the caller's value, takes each new one once the effect below runs, then changes
    // locally during drags.
    var currentValue by remember { mutableStateOf(value) }

    val textMeasurer = rememberTextMeasurer()
    // With no label resource the text is empty, which skips measuring and leaves the thumb without
    // a label.
    val intensityText = labelRes?.let {
        stringResource(id = it)
    } ?: ""
    val localColors = localColors.current

    // Any new value from the caller replaces the local value, including one set in the middle of a
    // drag.
    LaunchedEffect(value) {
        currentValue = value
    }
    // Reports the inverse of pressed so an enclosing scroller can stop scrolling while the thumb
    // is held.
    LaunchedEffect(pressed) {
        onScrollEnabledChange(pressed.not())
    }

    // The label is measured on each recomposition, in black when enabled and at 38% alpha when
    // disabled.
    val intenseLabelLayoutResult = if (intensityText.isNotEmpty()) {
        if (enabled) {
            textMeasurer.measure(
                text = AnnotatedString(intensityText),
                style = localTextStyle.current.brandPrimaryDark17sp.copy(
                    color = Color.Black,
                ),
            )
        } else {
            textMeasurer.measure(
                text = AnnotatedString(intensityText),
                style = localTextStyle.current.brandPrimaryDark17sp.copy(
                    color = Color.Black.copy(alpha = 0.38f),
                ),
            )
        }
    } else {
        null
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Canvas(
            modifier = modifier
                .pointerInteropFilter {
                    // Derives pixels per sensitivity step; for the range -5..5 with sensitivity 1
                    // there are 10 steps, so a 500px tall canvas gives 50px per step.
                    val yRange = range.endInclusive - range.start
                    val tickSpacing = sensitivity
                    val sliderTicks = yRange / tickSpacing
                    val pxToValueMultiplier = canvasSize.height / sliderTicks

                    // When disabled, every event goes unconsumed and the value never changes.
                    if (enabled.not()) return@pointerInteropFilter false

                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // only start dragging when the touch lands on the thumb
                            val thumbOffsetX = canvasSize.width - thumbPaddingPx
                            // Places the thumb from the top by its fraction of the range, using
                            // the padded height as the draw pass does.
                            val thumbOffsetY = (canvasSize.height - 2 * thumbPaddingPx) -
                                    (abs(currentValue - range.start) /
                                            (range.endInclusive - range.start)) *
                                    (canvasSize.height - 2 * thumbPaddingPx) + thumbPaddingPx

                            // The hit box reaches thumbPaddingPx each way from the thumb centre on
                            // both axes; a touch outside it returns false and starts no drag.
                            if (thumbOffsetX - thumbPaddingPx <= it.x &&
                                it.x <= thumbOffsetX + thumbPaddingPx
                            ) {
                                if (thumbOffsetY - thumbPaddingPx <= it.y &&
                                    it.y <= thumbOffsetY + thumbPaddingPx
                                ) {
                                    pressed = true
                                    lastY = it.y
                                } else {
                                    return@pointerInteropFilter false
                                }
                            } else {
                                return@pointerInteropFilter false
                            }
                        }

                        // Clears the drag state and commits the value once, however many move
                        // events came before.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            lastY = 0f
                            pressed = false
                            onValueSet(currentValue)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Screen y grows downward, so a positive dy means the finger moved
                            // down and the value goes down.
                            val dy = it.y - lastY
                            var newValue = if (dy > 0) {
                                // With 50px per step, moving the finger up by 100px gives dy of
                                // -100 and adds 2 steps (2 x sensitivity) to the value.
                                currentValue - abs(dy) / pxToValueMultiplier * sensitivity
                            } else {
                                currentValue + abs(dy) / pxToValueMultiplier * sensitivity
                            }

                            // Clamps to the range ends, so a drag past either end of the track
                            // stops at range.start or range.endInclusive.
                            if (newValue < range.start) {
                                newValue = range.start
                            }
                            currentValue = if (newValue > range.endInclusive) {
                                range.endInclusive
                            } else {
                                newValue
                            }

                            // Reports every intermediate value; only the up or cancel event
                            // calls onValueSet.
                            onValueChanged(currentValue)
                            // Storing the new y makes the next move event measure only its own
                            // delta.
                            lastY = it.y
                        }

                        else -> return@pointerInteropFilter false
                    }

                    // Consumed events are DOWN on the thumb, UP, CANCEL and MOVE; every other action falls
                    // to the else branch and stays unconsumed.
                    return@pointerInteropFilter true
                },
            onDraw = {
                canvasSize = size
                val sliderHeight = this.size.height - (2 * thumbPaddingPx)
                val thumbPosX = this.size.width - thumbPadding.toPx()
                val progress = abs(currentValue - range.start) /
                        (range.endInclusive - range.start)
                val thumbPosY = sliderHeight - (progress * sliderHeight) + thumbPaddingPx
                val thumbPosition = Offset(
                    x = this.size.width - thumbPadding.toPx(),
                    y = thumbPosY
                )
                TaycanSliderTicks(
                    range,
                    tickSpacing,
                    this.size.height - (2 * thumbPaddingPx),
                    thumbPosX,
                    false,
                    1.dp,
                    4.dp,
                    enabled,
                    offset = thumbPaddingPx,
                )

                drawLine(
                    start = Offset(
                        x = thumbPosX,
                        y = thumbPaddingPx
                    ),
                    end = Offset(
                        x = thumbPosX,
                        y = thumbPosition.y,
                    ),
                    strokeWidth = 10.dp.toPx(),
                    color = localColors.itemBackground,
                    cap = StrokeCap.Round
                )
                if (enabled) {
                    // The part below the thumb shows the filled track in the brush; above the
                    // thumb the track stays in the item background colour. In the drawing, the
                    // thumb centre moves over the height minus twice the padding. For example,
                    // value 0 in -5..5 gives progress 0.5; with a height of 500px and padding of
                    // 50px the centre lands at 400 − 200 + 50 = 250.
                    drawLine(
                        start = Offset(
                            x = thumbPosX,
                            y = thumbPosition.y
                        ),
                        end = Offset(
                            x = thumbPosX,
                            y = this.size.height - thumbPaddingPx
                        ),
                        strokeWidth = 10.dp.toPx(),
                        brush = brush,
                        cap = StrokeCap.Round
                    )
                } else {
                    // When disabled, the filled part is painted in a flat tertiary colour instead
                    // of the brush.
                    drawLine(
                        start = Offset(
                            x = thumbPosX,
                            y = thumbPosition.y
                        ),
                        end = Offset(
                            x = thumbPosX,
                            y = this.size.height - thumbPaddingPx
                        ),
                        strokeWidth = 10.dp.toPx(),
                        color = Colors.onBackgroundTertiary,
                        cap = StrokeCap.Round
                    )
                }
                TaycanThumb(
                    currentValue.roundToInt(),
                    pressed && highlighted,
                    thumbPadding,
                    22.dp,
                    thumbPosition,
                    false,
                    enabled,
                    intenseLabelLayoutResult,
                    localColors
                )
            },
        )
        // Fixed gap below the slider.
        Spacer(Modifier.size(40.dp))
    }
}

/**
 * Preview with a range of -5..5, a sensitivity of 1 and a value of 7, which is above the range
 * end.
 */
@Preview
@Composable
fun VerticalSlidingBarPreview() {
    VerticalSlidingBar(
        value = 7f,
        thumbPadding = 22.dp,
        onValueChanged = {},
        onValueSet = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 22.dp),
        range = -5f..5f,
        tickSpacing = 0f,
        sensitivity = 1f,
    )
}
