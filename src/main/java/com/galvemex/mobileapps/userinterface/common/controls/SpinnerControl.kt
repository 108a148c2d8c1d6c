/*
 * A progress indicator with three states, set through setStatus: 0 spins (work in progress),
 * 1 shows a check mark (done), 2 shows a cross (failed). Layouts declare it like any view; the
 * screens' view models set its status as their work goes on.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class SpinnerControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }
    private val resultView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 32f
        visibility = View.GONE
    }

    /** The current state: [STATUS_SPINNING], [STATUS_SUCCESS] or [STATUS_ERROR]. */
    var status: Int = STATUS_SPINNING
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(resultView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the given state; a value other than the three known ones is treated as spinning. */
    fun setStatus(status: Int) {
        this.status = if (status == STATUS_SUCCESS || status == STATUS_ERROR) status else STATUS_SPINNING
        when (this.status) {
            STATUS_SUCCESS -> showResult("\u2713")
            STATUS_ERROR -> showResult("\u2715")
            else -> {
                resultView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
        }
    }

    private fun showResult(mark: String) {
        progressBar.visibility = View.GONE
        resultView.text = mark
        resultView.visibility = View.VISIBLE
    }

    companion object {
        const val STATUS_SPINNING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_ERROR = 2
    }
}
