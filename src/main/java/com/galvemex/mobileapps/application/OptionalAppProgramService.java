/*
 * Abstract; implementations report state to the OptionalAppProgramServiceObserver instances
 * registered here, while add and remove take a whole OptionalAppProgram and activation takes its
 * Program.
 */
package com.galvemex.mobileapps.application;

/**
 * Optional programs that the app offers: adding, removing and activating them.
 */
public abstract class OptionalAppProgramService {
    public abstract void registerObserverAsync(OptionalAppProgramServiceObserver observer);

    public abstract void unregisterObserverAsync(OptionalAppProgramServiceObserver observer);

    public abstract void setActiveProgramAsync(Program program);

    public abstract void addOptionalProgramAsync(OptionalAppProgram optionalAppProgram);

    public abstract void removeOptionalProgramAsync(OptionalAppProgram optionalAppProgram);
}
