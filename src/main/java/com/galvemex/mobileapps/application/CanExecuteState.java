package com.galvemex.mobileapps.application;

/**
 * Whether an action is supported by the devices and whether it may be executed at the moment.
 */
public final class CanExecuteState {

    /*package*/ final boolean isSupported;

    /*package*/ final boolean isAvailable;

    public CanExecuteState(
            boolean isSupported,
            boolean isAvailable) {
        this.isSupported = isSupported;
        this.isAvailable = isAvailable;
    }

    public boolean getIsSupported() {
        return isSupported;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    @Override
    public String toString() {
        return "CanExecuteState{" +
                "isSupported=" + isSupported +
                "," + "isAvailable=" + isAvailable +
        "}";
    }

}
