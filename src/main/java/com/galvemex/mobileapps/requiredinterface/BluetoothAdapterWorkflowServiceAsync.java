package com.galvemex.mobileapps.requiredinterface;

/**
 * The phone's Bluetooth adapter as the onboarding and pairing workflows see it, answering asynchronously.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider).
 */
public abstract class BluetoothAdapterWorkflowServiceAsync {
}
