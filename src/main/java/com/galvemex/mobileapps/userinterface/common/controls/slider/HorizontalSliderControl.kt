/*
 * A horizontal slider over a discrete range (a SeekBar from the range's minimum to its maximum): it
 * shows the range's current step, and when the user lets go of the thumb it tells its value-changed
 * listener the step chosen, in the range's units.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener

class HorizontalSliderControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    private var valueChangedListener: OnControlValueChangedListener? = null

    /** The range shown; null shows an empty slider. */
    var discreteRange: DiscreteRange? = null
        set(value) {
            field = value
            max = value?.let { it.maximum - it.minimum } ?: 0
            progress = value?.let { it.current - it.minimum } ?: 0
        }

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val range = discreteRange ?: return
                valueChangedListener?.onValueChanged((progress + range.minimum).toFloat())
            }
        })
    }

    fun setValueChangedListener(listener: OnControlValueChangedListener?) {
        valueChangedListener = listener
    }
}
