package com.galvemex.remotesupport.manager.scan

/** Scans for hearing devices and reports to its listener */
interface ScanManager {
    fun setScanListener(listener: ScanManagerListener)

    fun startScan(parameters: Map<String, String>)

    fun stopScan()
}
