/*
 * The round thumb of the Canvas sliders, drawn at the value's position: a filled circle with a ring
 * in the slider's colour, a halo while it is held, and the slider's label inside (without a label,
 * the rounded value while it is held).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors

/** highlightOnlyStart: the track is highlighted from its start to the thumb (the horizontal sliders). */
fun DrawScope.TaycanThumb(
    value: Int,
    active: Boolean,
    thumbSize: Dp,
    activeThumbSize: Dp,
    centerAtValue: Offset,
    highlightOnlyStart: Boolean,
    enabled: Boolean,
    textLayoutResult: TextLayoutResult?,
    itemColors: ThemeColors,
) {
    val ringColor = when {
        !enabled -> Colors.onBackgroundTertiary.copy(alpha = 0.38f)
        highlightOnlyStart -> itemColors.sliderGradientLeft2
        else -> itemColors.brandPrimary
    }
    val radius = thumbSize.toPx()
    if (active) {
        drawCircle(color = ringColor.copy(alpha = 0.2f), radius = radius + activeThumbSize.toPx() / 2, center = centerAtValue)
    }
    drawCircle(color = Color.White, radius = radius, center = centerAtValue)
    drawCircle(color = ringColor, radius = radius, center = centerAtValue, style = Stroke(width = 2.dp.toPx()))
    if (textLayoutResult != null) {
        drawText(
            textLayoutResult,
            topLeft = Offset(
                centerAtValue.x - textLayoutResult.size.width / 2f,
                centerAtValue.y - textLayoutResult.size.height / 2f
            )
        )
    } else if (active) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = itemColors.brandPrimaryDark.toArgb()
            textAlign = Paint.Align.CENTER
            textSize = radius * 0.8f
        }
        drawIntoCanvas {
            it.nativeCanvas.drawText(value.toString(), centerAtValue.x, centerAtValue.y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }
}
