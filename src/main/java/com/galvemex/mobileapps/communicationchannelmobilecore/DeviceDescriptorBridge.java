package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Abstract Bridge class to enable device descriptor class implementations to be used in the CommChannel.
 * All getter methods are used as bridge callbacks and shall be implemented in the mobile OS specific implementation.
 */
public abstract class DeviceDescriptorBridge {
    /** Return device label to identify a single hearing aid */
    public abstract String getDeviceLabel();

    /** Return binaural group ID to identify an hearing instrument among other hearing instruments within the same hearing system */
    public abstract Integer getBinauralGroupId();
    // Return device's serial number.
    public abstract String getSerialNumber();
    // Return product type.
    public abstract String getProductType();
    // Return unique product ID.
    public abstract String getProductId();
    // Return base product ID.
    public abstract String getBaseProductId();
    // Return unique product version ID.
    public abstract String getProductVersion();
    // Return fitting side.
    public abstract DeviceFittingSideBridge getFittingSide();
    // Return fitting type.
    public abstract DeviceFittingTypeBridge getFittingType();
    // Return device brand.
    public abstract DeviceBrandBridge getBrand();
    // Return private label.
    public abstract DevicePrivateLabelBridge getPrivateLabel();
    // Return logger
    public abstract BridgeLogger getLogger();
    /** Return Bluetooth name */
    public abstract String getBluetoothDeviceName();
}
