package com.galvemex.mobileapps.application;

/**
 * The steering override set on the devices (NONE, COMFORT or CLARITY).
 */
public final class SteeringOverrideConfiguration {

    /*package*/ final String state;

    public SteeringOverrideConfiguration(
            String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "SteeringOverrideConfiguration{" +
                "state=" + state +
        "}";
    }

}
