/*
 * Keeps one ForeignKey for a scenario in a final field that the constructor sets; the getter hands
 * back that same reference, and toString prints null when the key is null.
 */
package com.galvemex.mobileapps.application;

/**
 * A scenario context of the fitting.
 */
public final class HdScenarioContext {

    /*package*/ final ForeignKey scenarioForeignKey;

    public HdScenarioContext(
            ForeignKey scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    public ForeignKey getScenarioForeignKey() {
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdScenarioContext{" +
                "scenarioForeignKey=" + scenarioForeignKey +
        "}";
    }

}
