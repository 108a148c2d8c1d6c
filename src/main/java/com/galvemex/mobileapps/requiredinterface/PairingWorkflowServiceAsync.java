package com.galvemex.mobileapps.requiredinterface;

import com.galvemex.mobileapps.audiologicalcore.SideCollection;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState;

/**
 * Pairing of the discovered hearing devices for the pairing workflow, answering asynchronously.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider). pairAsync reports the pairing state of
 * each side on every change; finalizePairingAsync ends the pairing session (the paired devices are
 * kept); removePreviousPairingsAsync forgets all paired devices and answers whether it did.
 */
public abstract class PairingWorkflowServiceAsync {
    public abstract void pairAsync(FittingDevicesInfo devices, PairingStateReceiver receiver);

    public abstract void finalizePairingAsync();

    public abstract void removePreviousPairingsAsync(RemovalReceiver receiver);

    public interface PairingStateReceiver {
        void onPairingStateChanged(SideCollection<DevicePairingState> pairingState);
    }

    public interface RemovalReceiver {
        void onPairingsRemoved(boolean removed);
    }
}
