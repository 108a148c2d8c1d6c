package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The phone's Bluetooth adapter.
 */
public abstract class BluetoothAdapterBridge {

}
