/*
 * Wraps the foreign key of the active scenario context in one final field with a getter; toString
 * prints ActiveScenarioContext{scenarioContextForeignKey=...}, with null shown as null.
 */
package com.galvemex.mobileapps.application;

/**
 * The scenario context that is active.
 */
public final class ActiveScenarioContext {

    /*package*/ final ForeignKey scenarioContextForeignKey;

    public ActiveScenarioContext(
            ForeignKey scenarioContextForeignKey) {
        this.scenarioContextForeignKey = scenarioContextForeignKey;
    }

    public ForeignKey getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    @Override
    public String toString() {
        return "ActiveScenarioContext{" +
                "scenarioContextForeignKey=" + scenarioContextForeignKey +
        "}";
    }

}
