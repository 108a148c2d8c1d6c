package com.galvemex.mobileapps.requiredinterface;

import com.galvemex.mobileapps.hdpairingservices.DiscoveryError;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import java.util.List;

/**
 * Discovery of hearing devices for the pairing workflow, answering asynchronously.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider). While discovery runs, the observer gets
 * the whole list of discovered device sets on each change, the handle of a device whose button is
 * pushed, and errors.
 */
public abstract class DiscoveryWorkflowServiceAsync {
    public abstract void startDiscoveryAsync(Observer observer);

    public abstract void stopDiscoveryAsync();

    public interface Observer {
        void onDevicesChanged(List<FittingDevicesInfo> devices);

        void onDeviceButtonPushed(int deviceHandleId);

        void onError(DiscoveryError error);
    }
}
