package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Told the active program and the optional programs, when registered and on every change.
 */
public abstract class OptionalAppProgramServiceObserver {
    public abstract void onStateChanged(Program activeProgram, ArrayList<OptionalAppProgram> optionalPrograms, CanExecuteState canExecuteState);
}
