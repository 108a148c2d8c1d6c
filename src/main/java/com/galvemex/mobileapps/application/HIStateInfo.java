/*
 * Collects a device's changing values (scenario, classifier proportions, accessory and streaming
 * service tables, balance and battery) into one record, which HIStateCapture pairs with the fixed
 * HISessionInfo. Each entry of the service state tables points by ForeignKey at a scenario
 * context, and the classifier proportions pair classes with percentages by index. Nothing here
 * resolves or checks those links.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * The device's changing state; a null table means the device does not report it.
 */
public final class HIStateInfo {

    /*package*/ final ActiveScenarioContext activeScenarioContext;

    /*package*/ final ClassifierProportionState conversationalClassifierAverageProportionState;

    /*package*/ final ClassifierProportionState conversationalClassifierRemappedAverageProportionState;

    /*package*/ final ToggleSequence dynamicToggleSequence;

    /*package*/ final ArrayList<DynamicServiceStateDescriptor> a2dpServiceStateTable;

    /*package*/ final ArrayList<Validity> btClassicDeviceTable;

    /*package*/ final ArrayList<Validity> dm30DeviceTable;

    /*package*/ final ArrayList<DynamicServiceStateDescriptor> dm30ServiceStateTable;

    /*package*/ final ArrayList<DmDeviceDescriptor> dmDeviceTable;

    /*package*/ final ArrayList<DynamicServiceStateDescriptor> dmServiceStateTable;

    /*package*/ final VolumeObject ambientBalance;

    /*package*/ final BatteryStateOfCharge batteryStateOfCharge;

    /**
     * Twelve references are stored as passed; any of them may be null, and the lists are not
     * copied, so later changes by the builder show here.
     */
    public HIStateInfo(
            ActiveScenarioContext activeScenarioContext,
            ClassifierProportionState conversationalClassifierAverageProportionState,
            ClassifierProportionState conversationalClassifierRemappedAverageProportionState,
            ToggleSequence dynamicToggleSequence,
            ArrayList<DynamicServiceStateDescriptor> a2dpServiceStateTable,
            ArrayList<Validity> btClassicDeviceTable,
            ArrayList<Validity> dm30DeviceTable,
            ArrayList<DynamicServiceStateDescriptor> dm30ServiceStateTable,
            ArrayList<DmDeviceDescriptor> dmDeviceTable,
            ArrayList<DynamicServiceStateDescriptor> dmServiceStateTable,
            VolumeObject ambientBalance,
            BatteryStateOfCharge batteryStateOfCharge) {
        this.activeScenarioContext = activeScenarioContext;
        // Two proportion states sit side by side, the average and the remapped average, and both
        // use the ClassifierProportionState layout of classes paired with percentages.
        this.conversationalClassifierAverageProportionState = conversationalClassifierAverageProportionState;
        this.conversationalClassifierRemappedAverageProportionState = conversationalClassifierRemappedAverageProportionState;
        this.dynamicToggleSequence = dynamicToggleSequence;
        // Three tables hold DynamicServiceStateDescriptor rows, each tying a service state to a
        // scenario context key, while the device tables hold either Validity values or
        // DmDeviceDescriptor rows.
        this.a2dpServiceStateTable = a2dpServiceStateTable;
        this.btClassicDeviceTable = btClassicDeviceTable;
        this.dm30DeviceTable = dm30DeviceTable;
        this.dm30ServiceStateTable = dm30ServiceStateTable;
        this.dmDeviceTable = dmDeviceTable;
        this.dmServiceStateTable = dmServiceStateTable;
        // ambientBalance and batteryStateOfCharge may be null like any other field, because the
        // constructor accepts them unchecked.
        this.ambientBalance = ambientBalance;
        this.batteryStateOfCharge = batteryStateOfCharge;
    }

    /**
     * The getters return the stored references unchanged; nothing is computed on read.
     */
    public ActiveScenarioContext getActiveScenarioContext() {
        return activeScenarioContext;
    }

    public ClassifierProportionState getConversationalClassifierAverageProportionState() {
        return conversationalClassifierAverageProportionState;
    }

    public ClassifierProportionState getConversationalClassifierRemappedAverageProportionState() {
        return conversationalClassifierRemappedAverageProportionState;
    }

    public ToggleSequence getDynamicToggleSequence() {
        return dynamicToggleSequence;
    }

    /**
     * Returns the stored list or null; callers must handle null before iterating, since iterating
     * a null list throws NullPointerException.
     */
    public ArrayList<DynamicServiceStateDescriptor> getA2dpServiceStateTable() {
        return a2dpServiceStateTable;
    }

    public ArrayList<Validity> getBtClassicDeviceTable() {
        return btClassicDeviceTable;
    }

    public ArrayList<Validity> getDm30DeviceTable() {
        return dm30DeviceTable;
    }

    public ArrayList<DynamicServiceStateDescriptor> getDm30ServiceStateTable() {
        return dm30ServiceStateTable;
    }

    /**
     * Each DmDeviceDescriptor row carries its own Validity, unlike the device tables that hold
     * only Validity values.
     */
    public ArrayList<DmDeviceDescriptor> getDmDeviceTable() {
        return dmDeviceTable;
    }

    public ArrayList<DynamicServiceStateDescriptor> getDmServiceStateTable() {
        return dmServiceStateTable;
    }

    public VolumeObject getAmbientBalance() {
        return ambientBalance;
    }

    public BatteryStateOfCharge getBatteryStateOfCharge() {
        return batteryStateOfCharge;
    }

    @Override
    public String toString() {
        // A null table prints as null while an empty one prints as [], so a log shows whether the
        // device reported a table with no rows or reported no table at all.
        return "HIStateInfo{" +
                "activeScenarioContext=" + activeScenarioContext +
                "," + "conversationalClassifierAverageProportionState=" + conversationalClassifierAverageProportionState +
                "," + "conversationalClassifierRemappedAverageProportionState=" + conversationalClassifierRemappedAverageProportionState +
                "," + "dynamicToggleSequence=" + dynamicToggleSequence +
                "," + "a2dpServiceStateTable=" + a2dpServiceStateTable +
                "," + "btClassicDeviceTable=" + btClassicDeviceTable +
                "," + "dm30DeviceTable=" + dm30DeviceTable +
                "," + "dm30ServiceStateTable=" + dm30ServiceStateTable +
                "," + "dmDeviceTable=" + dmDeviceTable +
                "," + "dmServiceStateTable=" + dmServiceStateTable +
                "," + "ambientBalance=" + ambientBalance +
                "," + "batteryStateOfCharge=" + batteryStateOfCharge +
        "}";
    }

}
