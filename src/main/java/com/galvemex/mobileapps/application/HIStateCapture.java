/*
 * Combines the fixed HISessionInfo with the changing HIStateInfo and the scalar settings read at
 * the same moment, giving one record per side; HIDataCaptureServiceObserver receives a left one
 * and a right one. The class only holds values and performs no capture itself.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * A capture of one hearing device's state: its session, its changing state, the active and ghost programs, the app's session and a few settings.
 */
public final class HIStateCapture {

    /*package*/ final HISessionInfo hiSessionInfo;

    /*package*/ final HIStateInfo hiStateInfo;

    /*package*/ final ActiveProgramInfo activeProgramInfo;

    /*package*/ final GhostProgramInfo ghostProgramInfo;

    /*package*/ final MobileSessionInfo mobileSessionInfo;

    /*package*/ final int automaticAcclimatizationHours;

    /*package*/ final double inputGainOffsetScaling;

    /*package*/ final boolean isMicAttenuated;

    /*package*/ final Integer volumeStep;

    /*package*/ final ArrayList<Integer> equalizerSteps;

    /**
     * The primitive parameters cannot be null, but volumeStep is a boxed Integer and may be null;
     * the equalizer list is stored without copying.
     */
    public HIStateCapture(
            HISessionInfo hiSessionInfo,
            HIStateInfo hiStateInfo,
            ActiveProgramInfo activeProgramInfo,
            GhostProgramInfo ghostProgramInfo,
            MobileSessionInfo mobileSessionInfo,
            int automaticAcclimatizationHours,
            double inputGainOffsetScaling,
            boolean isMicAttenuated,
            Integer volumeStep,
            ArrayList<Integer> equalizerSteps) {
        // The fields are assigned in parameter order, which is also the order toString prints them
        // in.
        this.hiSessionInfo = hiSessionInfo;
        this.hiStateInfo = hiStateInfo;
        this.activeProgramInfo = activeProgramInfo;
        this.ghostProgramInfo = ghostProgramInfo;
        this.mobileSessionInfo = mobileSessionInfo;
        this.automaticAcclimatizationHours = automaticAcclimatizationHours;
        this.inputGainOffsetScaling = inputGainOffsetScaling;
        this.isMicAttenuated = isMicAttenuated;
        this.volumeStep = volumeStep;
        this.equalizerSteps = equalizerSteps;
    }

    public HISessionInfo getHiSessionInfo() {
        return hiSessionInfo;
    }

    public HIStateInfo getHiStateInfo() {
        return hiStateInfo;
    }

    public ActiveProgramInfo getActiveProgramInfo() {
        return activeProgramInfo;
    }

    public GhostProgramInfo getGhostProgramInfo() {
        return ghostProgramInfo;
    }

    public MobileSessionInfo getMobileSessionInfo() {
        return mobileSessionInfo;
    }

    public int getAutomaticAcclimatizationHours() {
        return automaticAcclimatizationHours;
    }

    /**
     * Any double is accepted, including NaN and infinities, because nothing checks the range.
     */
    public double getInputGainOffsetScaling() {
        return inputGainOffsetScaling;
    }

    public boolean getIsMicAttenuated() {
        return isMicAttenuated;
    }

    /**
     * Unboxing this into an int throws NullPointerException when the capture holds no volume step.
     */
    public Integer getVolumeStep() {
        return volumeStep;
    }

    /**
     * Returns the stored list itself, so edits made through it change this capture.
     */
    public ArrayList<Integer> getEqualizerSteps() {
        return equalizerSteps;
    }

    /**
     * Prints nested records through their own toString, so one capture includes the whole session
     * tables; a null volumeStep prints as null and a NaN scaling prints as NaN.
     */
    @Override
    public String toString() {
        return "HIStateCapture{" +
                "hiSessionInfo=" + hiSessionInfo +
                "," + "hiStateInfo=" + hiStateInfo +
                "," + "activeProgramInfo=" + activeProgramInfo +
                "," + "ghostProgramInfo=" + ghostProgramInfo +
                "," + "mobileSessionInfo=" + mobileSessionInfo +
                "," + "automaticAcclimatizationHours=" + automaticAcclimatizationHours +
                "," + "inputGainOffsetScaling=" + inputGainOffsetScaling +
                "," + "isMicAttenuated=" + isMicAttenuated +
                "," + "volumeStep=" + volumeStep +
                "," + "equalizerSteps=" + equalizerSteps +
        "}";
    }

}
