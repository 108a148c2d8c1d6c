/*
 * A vertical volume slider: its range comes from a DiscreteRange (minimum at the bottom, maximum at
 * the top), the user drags the thumb along the track. Each touch action goes to the user action
 * listener, each value the user sets to the value listener, each new range to the range listener.
 * Setting currentValue from code moves the thumb only.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnDiscreteRangeChangedListener
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.UserActionListener

class VolumeSliderControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var valueChangedListener: OnControlValueChangedListener? = null
    var discreteRangeChangedListener: OnDiscreteRangeChangedListener? = null
    var userActionListener: UserActionListener? = null

    private var minimum = 0f
    private var maximum = 1f
    private var isThumbPressed = false
    private val thumbSize = 24f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = thumbSize / 4 }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    var currentValue: Float = 0f
        set(value) {
            field = value.coerceIn(minimum, maximum)
            invalidate()
        }

    var discreteRange: DiscreteRange? = null
        set(value) {
            field = value ?: return
            minimum = value.minimum.toFloat()
            maximum = value.maximum.toFloat()
            currentValue = value.current.toFloat()
            discreteRangeChangedListener?.onDiscreteRangeChanged(value)
        }

    /** The y position of the thumb's top edge within this view. */
    val thumbStartPosition: Float
        get() {
            val span = maximum - minimum
            val fraction = if (span > 0) (currentValue - minimum) / span else 0f
            return (height - thumbSize) * (1 - fraction)
        }

    fun getIsThumbPressed(): Boolean = isThumbPressed

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isThumbPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isThumbPressed = false
        }
        if (event.actionMasked != MotionEvent.ACTION_CANCEL) {
            val usable = (height - thumbSize).coerceAtLeast(1f)
            val fraction = 1 - ((event.y - thumbSize / 2) / usable).coerceIn(0f, 1f)
            val value = minimum + fraction * (maximum - minimum)
            if (value != currentValue) {
                currentValue = value
                valueChangedListener?.onValueChanged(currentValue)
            }
        }
        userActionListener?.onUserAction(event.actionMasked)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        canvas.drawLine(x, thumbSize / 2, x, height - thumbSize / 2, trackPaint)
        canvas.drawCircle(x, thumbStartPosition + thumbSize / 2, thumbSize / 2, thumbPaint)
    }
}
