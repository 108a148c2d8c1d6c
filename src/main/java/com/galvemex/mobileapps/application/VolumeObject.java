/*
 * Wraps one int step, set once by the constructor; for example new VolumeObject(3) prints
 * VolumeObject{currentStep=3}.
 */
package com.galvemex.mobileapps.application;

/**
 * A volume-like setting at its current step.
 */
public final class VolumeObject {

    /*package*/ final int currentStep;

    public VolumeObject(
            int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    public String toString() {
        return "VolumeObject{" +
                "currentStep=" + currentStep +
        "}";
    }

}
