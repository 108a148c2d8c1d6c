/*
 * Turns state changes from a BluetoothStackAdapter into enabled or disabled notifications for
 * registered observers. The first observer registers this object as the stack adapter's callback
 * through initialize(this, null), and the last removal or dispose passes null again. One shared
 * instance comes from get, which must run first because bluetoothStackAdapter is lateinit.
 * btAdapterLock guards the observer list.
 */
package com.galvemex.mobilecore

class BluetoothAdapterServiceImpl : BluetoothAdapterService, BluetoothAdapterCallback {

    private lateinit var bluetoothStackAdapter: BluetoothStackAdapter
    private val observers: ArrayList<BluetoothAdapterService.Observer> = ArrayList()

    internal val btAdapterLock = Any()

    /**
     * Reads the adapter's current state on every access rather than a cached value, and any state
     * other than ENABLED gives false.
     */
    override val isEnabled: Boolean
        get() = bluetoothStackAdapter.adapterState == BluetoothAdapterState.ENABLED

    override fun registerObserver(observer: BluetoothAdapterService.Observer) {
        synchronized(btAdapterLock) {
            if (!observers.contains(observer)) {
                observers.add(observer)
                // Initializes the stack only on the empty-to-one transition, so a duplicate or
                // second observer does not re-register the callback.
                if (observers.size == 1) {
                    bluetoothStackAdapter.initialize(this, null)
                }
            }
        }
    }

    override fun unregisterObserver(observer: BluetoothAdapterService.Observer) {
        synchronized(btAdapterLock) {
            if (observers.contains(observer)) {
                observers.remove(observer)
                if (observers.size == 0) {
                    bluetoothStackAdapter.initialize(null, null)
                }
            }
        }
    }


    /**
     * Any state other than ENABLED, including null, is reported as false, and oldState is dropped.
     * A copy of the observers is taken under btAdapterLock and iterated without it.
     */
    override fun onBluetoothAdapterStateChanged(oldState: BluetoothAdapterState?, newState: BluetoothAdapterState?) {
        val newStateBool = newState == BluetoothAdapterState.ENABLED
        val snapshot = synchronized(btAdapterLock) { ArrayList(observers) }
        for (observer in snapshot) {
            observer.onBluetoothAdapterStateChanged(newStateBool)
        }
    }


    /**
     * De-initializes only when observers remain, because an empty list means initialize(null,
     * null) already ran on the last removal or never ran at all.
     */
    fun dispose() {
        synchronized(btAdapterLock) {
            if (observers.isNotEmpty()) {
                bluetoothStackAdapter.initialize(null, null)
            }
            observers.clear()
        }
        // The shared instance is cleared after the lock is released, so get may build a new one
        // that gets its adapter afresh.
        instance = null
    }

    companion object {
        var instance: BluetoothAdapterServiceImpl? = null

        /**
         * Only the first call's adapter is stored; later calls return the existing instance and
         * ignore their argument until dispose.
         */
        operator fun get(adapter: BluetoothStackAdapter): BluetoothAdapterServiceImpl {
            if (instance == null) {
                instance = BluetoothAdapterServiceImpl()
                instance!!.bluetoothStackAdapter = adapter
            }
            return instance as BluetoothAdapterServiceImpl
        }
    }

}
