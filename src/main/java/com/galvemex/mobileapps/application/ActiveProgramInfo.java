/*
 * Holds the running program's key, whether an automatic program chose it, and the dynamic toggle
 * sequence in final package-private fields read through getters.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * The program that runs, whether the automatic program chose it, and the dynamic toggle sequence.
 */
public final class ActiveProgramInfo {

    /*package*/ final ProgramInstanceKey instanceKey;

    /*package*/ final boolean isAutomat;

    /*package*/ final ArrayList<ProgramInstanceKey> dynamicToggleSequence;

    public ActiveProgramInfo(
            ProgramInstanceKey instanceKey,
            boolean isAutomat,
            ArrayList<ProgramInstanceKey> dynamicToggleSequence) {
        this.instanceKey = instanceKey;
        this.isAutomat = isAutomat;
        // The list is stored as the very instance passed in, so later changes to it show through
        // getDynamicToggleSequence.
        this.dynamicToggleSequence = dynamicToggleSequence;
    }

    public ProgramInstanceKey getInstanceKey() {
        return instanceKey;
    }

    public boolean getIsAutomat() {
        return isAutomat;
    }

    public ArrayList<ProgramInstanceKey> getDynamicToggleSequence() {
        return dynamicToggleSequence;
    }

    @Override
    public String toString() {
        // Fields are joined without spaces, e.g. ActiveProgramInfo{instanceKey=<its
        // toString>,isAutomat=true,dynamicToggleSequence=[]}; a null field prints as null.
        return "ActiveProgramInfo{" +
                "instanceKey=" + instanceKey +
                "," + "isAutomat=" + isAutomat +
                "," + "dynamicToggleSequence=" + dynamicToggleSequence +
        "}";
    }

}
