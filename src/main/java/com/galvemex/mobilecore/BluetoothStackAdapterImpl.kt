/*
 * Reports the platform Bluetooth adapter's state to the core as ENABLED, DISABLED or UNKNOWN, and
 * forwards adapter state-change broadcasts to one callback. initialize sets or clears that
 * callback. The broadcast receiver is registered when a first non-null callback arrives and
 * unregistered when the callback is cleared, so it is never registered twice. Replacing one
 * callback with another only swaps the reference.
 */
package com.galvemex.mobilecore

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * The platform's Bluetooth adapter as the core sees it: its state, and its state changes while a
 * callback is set. lockObject guards the callback against concurrent initialize calls.
 */
class BluetoothStackAdapterImpl(
    private val logService: LogService,
    private val context: Context,
    private val lockObject: Any
) : BluetoothStackAdapter {
    private val tag = "BluetoothStackAdapter"
    private var callback: BluetoothAdapterCallback? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val old = toState(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR))
            val new = toState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
            // Only the read of the callback is locked and the call runs outside the lock; after
            // initialize(null) the event is dropped.
            synchronized(lockObject) { callback }?.onBluetoothAdapterStateChanged(old, new)
        }
    }

    /**
     * UNKNOWN when the platform has no default adapter.
     */
    override val adapterState: BluetoothAdapterState
        get() = BluetoothAdapter.getDefaultAdapter()?.let { toState(it.state) } ?: BluetoothAdapterState.UNKNOWN

    override fun initialize(adapterCallback: BluetoothAdapterCallback?, scanCallback: Any?) {
        synchronized(lockObject) {
            if (callback == null && adapterCallback != null) {
                context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            } else if (callback != null && adapterCallback == null) {
                context.unregisterReceiver(receiver)
            }
            callback = adapterCallback
            logService.debug(tag, "initialize, observing: ${adapterCallback != null}")
        }
    }

    private fun toState(state: Int) = when (state) {
        BluetoothAdapter.STATE_ON -> BluetoothAdapterState.ENABLED
        // Transitional states count as DISABLED, so only STATE_ON maps to ENABLED; ERROR, the
        // default when an extra is missing, and any other value become UNKNOWN.
        BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_TURNING_ON -> BluetoothAdapterState.DISABLED
        else -> BluetoothAdapterState.UNKNOWN
    }
}
