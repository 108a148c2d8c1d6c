/*
 * Value key for a program whose equality and hash cover all four fields, so it works as a key in
 * hash maps and sets and finds the same program in other lists.
 */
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
    public boolean equals(Object obj) {
        // instanceof is false for null and for other classes, so equals(null) returns false
        // without a cast.
        if (!(obj instanceof ProgramInstanceKey)) {
            return false;
        }
        ProgramInstanceKey other = (ProgramInstanceKey) obj;
        // Fields compare with ==, which for the enum fields MediaSenseOsType and RogerType is
        // identity of the constants and lets two null fields count as equal.
        return this.programType == other.programType &&
                this.instanceNumber == other.instanceNumber &&
                this.mediaSenseOsType == other.mediaSenseOsType &&
                this.rogerType == other.rogerType;
    }

    /**
     * Built from the same four fields as equals, so equal keys hash alike; a null field adds 0.
     */
    @Override
    public int hashCode() {
        // Pick an arbitrary non-zero starting value
        int hashCode = 17;
        hashCode = hashCode * 31 + (programType == null ? 0 : programType.hashCode());
        // The short widens to int; for example instanceNumber 2 with every other field null gives
        // ((17*31+0)*31+2)*31*31, which is 15701779.
        hashCode = hashCode * 31 + instanceNumber;
        hashCode = hashCode * 31 + (mediaSenseOsType == null ? 0 : mediaSenseOsType.hashCode());
        hashCode = hashCode * 31 + (rogerType == null ? 0 : rogerType.hashCode());
        return hashCode;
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
