/*
 * Pairs an automat's kind, STANDARD or GHOST, with the foreign key of its scenario, both final and
 * read through getters.
 */
package com.galvemex.mobileapps.application;

/**
 * An automatic program and the scenario it belongs to.
 */
public final class Automat {

    /*package*/ final AutomatType automatType;

    /*package*/ final ForeignKey scenarioForeignKey;

    public Automat(
            AutomatType automatType,
            ForeignKey scenarioForeignKey) {
        this.automatType = automatType;
        this.scenarioForeignKey = scenarioForeignKey;
    }

    public AutomatType getAutomatType() {
        return automatType;
    }

    public ForeignKey getScenarioForeignKey() {
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        // Fields join with a comma and no space, e.g.
        // Automat{automatType=GHOST,scenarioForeignKey=...}.
        return "Automat{" +
                "automatType=" + automatType +
                "," + "scenarioForeignKey=" + scenarioForeignKey +
        "}";
    }

}
