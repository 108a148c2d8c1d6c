package com.galvemex.mobileapps.application;

/**
 * A program that the app offers and the user may add to the devices.
 */
public final class OptionalAppProgram {

    /*package*/ final Program program;

    /*package*/ final boolean isAdded;

    public OptionalAppProgram(
            Program program,
            boolean isAdded) {
        this.program = program;
        this.isAdded = isAdded;
    }

    public Program getProgram() {
        return program;
    }

    public boolean getIsAdded() {
        return isAdded;
    }

    @Override
    public String toString() {
        return "OptionalAppProgram{" +
                "program=" + program +
                "," + "isAdded=" + isAdded +
        "}";
    }

}
