/*
 * Watches system bond-state broadcasts for one Bluetooth device and tells a single observer when a
 * bonding attempt ends. Registering an observer also registers this receiver with the context, and
 * unregistering undoes both. Each broadcast for the matching address is compared with the last
 * state seen, so only a change out of BOND_BONDING yields SUCCESS or REMOTE_NOT_PAIRABLE.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.BleDeviceBondingObserverCallback;
import com.galvemex.mobilecore.BleDeviceBondingStatus;
import com.galvemex.mobilecore.DeviceIdentity;
import com.galvemex.mobilecore.DeviceIdentityImpl;
import com.galvemex.mobilecore.LogService;

public final class BondReceiver extends BroadcastReceiver {

    static final String TAG="BondReceiver";

    private final LogService logService;

    private final Context context_;
    private IntentFilter filter_;
    private BleDeviceBondingObserverCallback callback_;
    private String address_;
    /**
     * Last bond state seen for this device; it starts at BOND_NONE, so a first event of
     * BOND_BONDED with no BOND_BONDING before it notifies nothing.
     */
    private int oldBondState_;

    public BondReceiver(LogService logService, Context context, BluetoothDevice device) {
        this.logService = logService;
        context_ = context;
        filter_ = null;
        callback_ = null;
        this.address_ = device.getAddress();
        this.oldBondState_ = BluetoothDevice.BOND_NONE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            final BluetoothDevice intentDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String intentAddress = intentDevice.getAddress();

            // The broadcast covers every device, so events for other addresses are dropped and do
            // not touch the stored state.
            if (address_.equals(intentAddress)) {
                onBondStateChange(bondState);
            }
        } else {
            logService.error(TAG, "Unexpected action: " + action);
        }
    }

    /**
     * A second registration throws while one observer is held; the receiver starts getting
     * broadcasts only from this call on.
     */
    public void registerObserver(BleDeviceBondingObserverCallback observer) {
        if (null != callback_) {
            logService.error(TAG, "Only one observer currently supported");
            throw new RuntimeException("Only one observer currently supported");
        } else {
            callback_ = observer;
            createBondIntentFilter();
        }
    }

    /**
     * The argument is not compared with the held observer, so any call clears whichever observer
     * is registered.
     */
    public void unregisterObserver(BleDeviceBondingObserverCallback observer) {
        // For the time being we don't worry if the observer wish to unregister it removes bond broadcast triggers
        // Always unregister the only listener if valid
        if (null != callback_) {
            deleteBondIntentFilter();
            callback_ = null;
        }
    }

    public DeviceIdentity getDeviceIdentity() {
        return new DeviceIdentityImpl(address_);
    }

    private void createBondIntentFilter() {
        filter_ = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context_.registerReceiver(this, filter_);
    }

    private void deleteBondIntentFilter() {
        // Unregistering a receiver that is not registered throws, so the failure is logged rather
        // than passed to the caller.
        try {
            context_.unregisterReceiver(this);
            filter_ = null;
        } catch (Exception e) {
            logService.error(TAG, e.getMessage());
        }
    }

    private void onBondStateChange(int bondState) {
        logService.debug(TAG, "bondState: " + bondStateToString(bondState));
        // For example, BOND_BONDING then BOND_NONE reports REMOTE_NOT_PAIRABLE, while BOND_NONE
        // then BOND_BONDING reports nothing.
        if ((oldBondState_ == BluetoothDevice.BOND_BONDING) && (bondState == BluetoothDevice.BOND_BONDED)) {
            notifyObservers(BleDeviceBondingStatus.SUCCESS);
        } else if ((oldBondState_ == BluetoothDevice.BOND_BONDING) && (bondState == BluetoothDevice.BOND_NONE)) {
            notifyObservers(BleDeviceBondingStatus.REMOTE_NOT_PAIRABLE);
        }
        // Stored after the checks so the next event is compared with this one.
        oldBondState_ = bondState;
    }

    private void notifyObservers(BleDeviceBondingStatus status) {
        logService.debug(TAG, "Notify bonding state change to state: " + status.name());
        // Reading the field once keeps the null check and the call on the same reference even if
        // the observer is cleared in between.
        final BleDeviceBondingObserverCallback callback = callback_;
        if (null != callback) {
            callback.onBonded(status, this.getDeviceIdentity());
        }
    }

    private String bondStateToString(int bondState) {
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                return "BOND_NONE";
            case BluetoothDevice.BOND_BONDING:
                return "BOND_BONDING";
            case BluetoothDevice.BOND_BONDED:
                return "BOND_BONDED";
            default:
                return "BOND_INVALID_STATE";
        }
    }
}
