/*
 * A compound view that shows a header, a coloured bar and a percentage label, all inflated from
 * its own layout. The constructor finds the child views first and then applies the XML header text
 * and bar tint, which only works because the children already exist. Callers set the label and bar
 * width from one percentage, normally through a binding adapter. The bar scales against 65% of the
 * full display width.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galvemex.mobileapps.userinterface.R
import java.math.RoundingMode
import java.text.DecimalFormat

class UsagePercentageControl : LinearLayout {

    //region Constructors

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)

        // Attributes are read only when XML supplies them, and the TypedArray is recycled as soon
        // as it has been read.
        attrs?.let {
            val attributeValues =
                context.obtainStyledAttributes(attrs, R.styleable.UsagePercentageControl)
            setAttributeValues(attributeValues)
            attributeValues.recycle()
        }
    }

    //endregion

    //region Fields
    private val MAX_WIDTH_RATIO = 0.65
    /**
     * These stay null until inflateView finds them. Every use goes through a safe call, so a
     * missing view just skips that update.
     */
    private var headerTextView: TextView? = null
    private var percentageBar: View? = null
    private var percentageTextView: TextView? = null
    //endregion

    //region Public Methods
    fun setBarWidth(percentage: Double) {
        val barLayoutParams = percentageBar?.layoutParams

        if (barLayoutParams != null) {
            // percentage is on a 0–100 scale. For example, 50 on a 1080 px display gives 0.5 × 702
            // = 351 px.
            barLayoutParams.width = ((percentage / 100) * maxWidth).toInt()
        }
    }

    fun setPercentageValue(percentage: Double) {
        // Keeps at most one decimal with banker's rounding, using the default locale's separator.
        // For example, 12.25 gives "12.2%" and 7.0 gives "7%".
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.HALF_EVEN
        percentageTextView?.text = "" +
            "${decimalFormat.format(percentage)}%"
    }
    //endregion

    //region Private Methods
    private fun inflateView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.usage_percentage_control, this, true)

        headerTextView = findViewById(R.id.usage_header_label)
        percentageBar = findViewById(R.id.usage_percentage_bar_view)
        percentageTextView = findViewById(R.id.usage_percentage_label)
    }

    private fun setAttributeValues(attributeValues: TypedArray) {
        val headerText = attributeValues.getString(R.styleable.UsagePercentageControl_header)

        headerTextView?.text = headerText

        // Falls back to red when barColor is not set. The tint goes on the bar's background
        // drawable, so a bar without a background is left untinted.
        val colorValue = attributeValues.getColor(R.styleable.UsagePercentageControl_barColor,
            Color.RED)
        val percentageBarDrawable = percentageBar?.background

        percentageBarDrawable?.setTint(colorValue)
    }

    private val maxWidth: Double
        get() {
            // This is the whole display width, not the parent's width. For example, 1080 px × 0.65
            // gives 702 px.
            val displayMetrics = Resources.getSystem().displayMetrics

            return displayMetrics.widthPixels * MAX_WIDTH_RATIO
        }
    //endregion
}
