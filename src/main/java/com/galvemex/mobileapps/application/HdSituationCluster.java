/*
 * Links a situation cluster to its scenario by one ForeignKey, set once in the constructor; the
 * same reference comes back from the getter and from the package-visible field.
 */
package com.galvemex.mobileapps.application;

/**
 * A situation cluster of the fitting and its scenario.
 */
public final class HdSituationCluster {

    /*package*/ final ForeignKey scenarioForeignKey;

    public HdSituationCluster(
            ForeignKey scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    public ForeignKey getScenarioForeignKey() {
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationCluster{" +
                "scenarioForeignKey=" + scenarioForeignKey +
        "}";
    }

}
