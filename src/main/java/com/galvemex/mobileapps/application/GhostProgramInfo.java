/*
 * Wraps a single ProgramType, which an HIStateCapture carries next to its active program info.
 */
package com.galvemex.mobileapps.application;

/**
 * The program that the automatic program would choose.
 */
public final class GhostProgramInfo {

    /*package*/ final ProgramType programType;

    public GhostProgramInfo(
            ProgramType programType) {
        this.programType = programType;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    /**
     * A null type prints as GhostProgramInfo{programType=null}.
     */
    @Override
    public String toString() {
        return "GhostProgramInfo{" +
                "programType=" + programType +
        "}";
    }

}
