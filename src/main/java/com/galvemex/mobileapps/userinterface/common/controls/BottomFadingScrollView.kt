/*
 * A vertical ScrollView that fades out only at its bottom edge, telling the user that more content
 * follows below; the top edge never fades.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
