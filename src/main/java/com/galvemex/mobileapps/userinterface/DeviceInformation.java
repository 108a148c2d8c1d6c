package com.galvemex.mobileapps.userinterface;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * One paired hearing device as the app shows it: its Bluetooth name, the side it is fitted to,
 * its model and the version of its firmware image.
 */
public final class DeviceInformation {

    /*package*/ final String bluetoothDeviceName;

    /*package*/ final Side fittingSide;

    /*package*/ final String hiType;

    /*package*/ final String imageVersion;

    public DeviceInformation(
            String bluetoothDeviceName,
            Side fittingSide,
            String hiType,
            String imageVersion) {
        this.bluetoothDeviceName = bluetoothDeviceName;
        this.fittingSide = fittingSide;
        this.hiType = hiType;
        this.imageVersion = imageVersion;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public Side getFittingSide() {
        return fittingSide;
    }

    public String getHiType() {
        return hiType;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    @Override
    public String toString() {
        return "DeviceInformation{" +
                "bluetoothDeviceName=" + bluetoothDeviceName +
                "," + "fittingSide=" + fittingSide +
                "," + "hiType=" + hiType +
                "," + "imageVersion=" + imageVersion +
        "}";
    }

}
