package com.galvemex.mobilecore

import android.util.Log

/** Default log service: writes to the Android log */
class LogServiceImpl : LogService {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
