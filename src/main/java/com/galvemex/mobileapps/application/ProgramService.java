/*
 * Abstract; every method returns void, so effects show up through ProgramServiceObserver
 * callbacks, which also tell whether each action may run.
 */
package com.galvemex.mobileapps.application;

/**
 * Programs of the hearing devices: the active one, their names.
 */
public abstract class ProgramService {
    public abstract void registerObserverAsync(ProgramServiceObserver observer);

    public abstract void unregisterObserverAsync(ProgramServiceObserver observer);

    public abstract void setActiveProgramAsync(Program program);

    public abstract void syncActiveProgramAsync();

    public abstract void setProgramNameAsync(Program program, String name);

    public abstract void resetProgramNameAsync(Program program);
}
