package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Told the active program, the program lists and what may be done, when registered and on every change.
 */
public abstract class ProgramServiceObserver {
    public abstract void onStateChanged(Program activeProgram, ArrayList<Program> availablePrograms, ArrayList<Program> supportedPrograms, ArrayList<OptionalAppProgram> optionalAppPrograms, CanExecuteState setActiveProgramCanExecute, CanExecuteState syncActiveProgramCanExecute, CanExecuteState setProgramNameCanExecute, CanExecuteState resetProgramNameCanExecute);
}
