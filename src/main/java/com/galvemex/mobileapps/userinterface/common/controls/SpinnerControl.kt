/*
 * A small status indicator for an operation that runs in the background: a spinning progress bar
 * while it runs, a check mark when it succeeded, a cross when it failed, or nothing when no
 * operation ran. Callers set the state by number (setStatus), as the screens that use it do:
 * 0 running, 1 succeeded, 2 failed, 3 hidden. Any other number hides it too.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class SpinnerControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }
    private val resultText = TextView(context).apply { gravity = Gravity.CENTER }

    /** The state last set: one of the numbers above. */
    var status: Int = STATUS_HIDDEN
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(resultText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setStatus(STATUS_HIDDEN)
    }

    fun setStatus(status: Int) {
        this.status = status
        progressBar.visibility = if (status == STATUS_RUNNING) View.VISIBLE else View.GONE
        when (status) {
            STATUS_SUCCEEDED -> showResult("\u2713", Color.rgb(0, 128, 0))
            STATUS_FAILED -> showResult("\u2717", Color.RED)
            else -> resultText.visibility = View.GONE
        }
        visibility = if (status == STATUS_RUNNING || status == STATUS_SUCCEEDED || status == STATUS_FAILED) View.VISIBLE else View.GONE
    }

    private fun showResult(text: String, color: Int) {
        resultText.text = text
        resultText.setTextColor(color)
        resultText.visibility = View.VISIBLE
    }

    companion object {
        const val STATUS_RUNNING = 0
        const val STATUS_SUCCEEDED = 1
        const val STATUS_FAILED = 2
        const val STATUS_HIDDEN = 3
    }
}
