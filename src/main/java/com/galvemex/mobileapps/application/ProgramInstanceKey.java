package com.galvemex.mobileapps.application;

/**
 * Identifies a program: its type, its instance among programs of that type and, for streaming programs, the source.
 */
public final class ProgramInstanceKey {

    /*package*/ final ProgramType programType;

    /*package*/ final short instanceNumber;

    /*package*/ final MediaSenseOsType mediaSenseOsType;

    /*package*/ final RogerType rogerType;

    public ProgramInstanceKey(
            ProgramType programType,
            short instanceNumber,
            MediaSenseOsType mediaSenseOsType,
            RogerType rogerType) {
        this.programType = programType;
        this.instanceNumber = instanceNumber;
        this.mediaSenseOsType = mediaSenseOsType;
        this.rogerType = rogerType;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public short getInstanceNumber() {
        return instanceNumber;
    }

    public MediaSenseOsType getMediaSenseOsType() {
        return mediaSenseOsType;
    }

    public RogerType getRogerType() {
        return rogerType;
    }

    @Override
    public String toString() {
        return "ProgramInstanceKey{" +
                "programType=" + programType +
                "," + "instanceNumber=" + instanceNumber +
                "," + "mediaSenseOsType=" + mediaSenseOsType +
                "," + "rogerType=" + rogerType +
        "}";
    }

}
