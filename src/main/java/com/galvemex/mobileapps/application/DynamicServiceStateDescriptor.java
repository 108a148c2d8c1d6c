/*
 * Links a DynamicServiceState to a scenario context through a ForeignKey; HIStateInfo keeps lists
 * of these as its service state tables.
 */
package com.galvemex.mobileapps.application;

/**
 * The state of a streaming service in a scenario context.
 */
public final class DynamicServiceStateDescriptor {

    /*package*/ final ForeignKey scenarioContextForeignKey;

    /*package*/ final DynamicServiceState serviceState;

    /**
     * The key is a ForeignKey object, so the plain number is reached through
     * getScenarioContextForeignKey().getKey().
     */
    public DynamicServiceStateDescriptor(
            ForeignKey scenarioContextForeignKey,
            DynamicServiceState serviceState) {
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.serviceState = serviceState;
    }

    public ForeignKey getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    public DynamicServiceState getServiceState() {
        return serviceState;
    }

    /**
     * The key prints in its own form, for example scenarioContextForeignKey=ForeignKey{key=2}.
     */
    @Override
    public String toString() {
        return "DynamicServiceStateDescriptor{" +
                "scenarioContextForeignKey=" + scenarioContextForeignKey +
                "," + "serviceState=" + serviceState +
        "}";
    }

}
