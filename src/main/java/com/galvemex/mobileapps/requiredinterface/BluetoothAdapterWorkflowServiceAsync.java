package com.galvemex.mobileapps.requiredinterface;

/**
 * The phone's Bluetooth adapter as the onboarding and pairing workflows see it, answering asynchronously.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider). A registered observer is told the
 * adapter's state once registered, then each change.
 */
public abstract class BluetoothAdapterWorkflowServiceAsync {
    public abstract void registerObserverAsync(Observer observer);

    public abstract void unregisterObserverAsync(Observer observer);

    public interface Observer {
        void onEnabledStateChanged(boolean enabled);
    }
}
