/*
 * Holds, in a final field set by the constructor, the ForeignKeyArray of scenario contexts that a
 * toggle steps through; the getter and toString use the same reference.
 */
package com.galvemex.mobileapps.application;

/**
 * The scenario contexts that a toggle steps through, in order.
 */
public final class ToggleSequence {

    /*package*/ final ForeignKeyArray scenarioContextForeignKeys;

    public ToggleSequence(
            ForeignKeyArray scenarioContextForeignKeys) {
        this.scenarioContextForeignKeys = scenarioContextForeignKeys;
    }

    public ForeignKeyArray getScenarioContextForeignKeys() {
        return scenarioContextForeignKeys;
    }

    @Override
    public String toString() {
        return "ToggleSequence{" +
                "scenarioContextForeignKeys=" + scenarioContextForeignKeys +
        "}";
    }

}
