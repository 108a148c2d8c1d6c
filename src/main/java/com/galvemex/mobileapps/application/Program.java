/*
 * One program value: its ProgramInstanceKey, its user-given name and whether it is the active one,
 * all final after construction.
 */
package com.galvemex.mobileapps.application;

/**
 * A program of the hearing devices; customName is empty when the user did not rename it.
 */
public final class Program {

    /*package*/ final ProgramInstanceKey programInstanceKey;

    /*package*/ final String customName;

    /*package*/ final boolean isActive;

    /**
     * Program defines no equals, so two Programs with the same key compare unequal; to match
     * programs, compare getProgramInstanceKey(), which ProgramInstanceKey.equals checks field by
     * field.
     */
    public Program(
            ProgramInstanceKey programInstanceKey,
            String customName,
            boolean isActive) {
        this.programInstanceKey = programInstanceKey;
        this.customName = customName;
        this.isActive = isActive;
    }

    public ProgramInstanceKey getProgramInstanceKey() {
        return programInstanceKey;
    }

    public String getCustomName() {
        return customName;
    }

    public boolean getIsActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "Program{" +
                "programInstanceKey=" + programInstanceKey +
                "," + "customName=" + customName +
                "," + "isActive=" + isActive +
        "}";
    }

}
