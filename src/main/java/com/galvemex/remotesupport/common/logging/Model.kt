package com.galvemex.remotesupport.common.logging

/** A piece of a log message; a private one is masked in the log */
class LogText(val text: String, val isPrivate: Boolean)

/** Logs the parts of a message under "<category>/<tag>", masking the private ones */
class CategoryLogger(private val category: String) {
    fun i(tag: String, vararg parts: LogText) { android.util.Log.i("$category/$tag", message(parts)) }

    fun w(tag: String, vararg parts: LogText) { android.util.Log.w("$category/$tag", message(parts)) }

    fun e(tag: String, vararg parts: LogText) { android.util.Log.e("$category/$tag", message(parts)) }

    private fun message(parts: Array<out LogText>) = parts.joinToString(" ") { if (it.isPrivate) "<private>" else it.text }
}

/** The logger of the remote support models */
object Model {
    @JvmField
    val Log = CategoryLogger("Model")
}
