/*
 * Holds the preset names as a list of strings.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Equalizer presets that the active program offers.
 */
public final class ProgramPresets {

    /*package*/ final ArrayList<String> presets;

    public ProgramPresets(
            ArrayList<String> presets) {
        // The list is kept by reference, so getPresets returns the caller's own list, with no
        // copy.
        this.presets = presets;
    }

    public ArrayList<String> getPresets() {
        return presets;
    }

    @Override
    public String toString() {
        return "ProgramPresets{" +
                "presets=" + presets +
        "}";
    }

}
