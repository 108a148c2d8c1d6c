package com.galvemex.mobileapps.applicationstaterepository;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * Told by ConnectedDeviceInfo when the last connected device handle of a side changes, with the
 * handle before and after (an empty string when there was none).
 */
public abstract class ConnectedDeviceInfoObserver {
    public abstract void onLastConnectedDeviceHandleChanged(Side side, String was, String is);
}
