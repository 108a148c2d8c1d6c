/*
 * Wraps the app's static toggle sequence as a list of ProgramInstanceKey values.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * What the app contributes to a capture: its static toggle sequence.
 */
public final class MobileSessionInfo {

    /*package*/ final ArrayList<ProgramInstanceKey> staticToggleSequence;

    public MobileSessionInfo(
            ArrayList<ProgramInstanceKey> staticToggleSequence) {
        // The list is kept by reference, not copied, so later changes by the caller, or through
        // the getter's result, show up here.
        this.staticToggleSequence = staticToggleSequence;
    }

    public ArrayList<ProgramInstanceKey> getStaticToggleSequence() {
        return staticToggleSequence;
    }

    @Override
    public String toString() {
        return "MobileSessionInfo{" +
                "staticToggleSequence=" + staticToggleSequence +
        "}";
    }

}
