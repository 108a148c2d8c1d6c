package com.galvemex.mobileapps.application;

/** Whether a feature may be switched on and whether it may be switched off at the moment. */
public final class SetEnabledCanExecute {
    private final boolean canEnable;
    private final boolean canDisable;

    public SetEnabledCanExecute(boolean canEnable, boolean canDisable) {
        this.canEnable = canEnable;
        this.canDisable = canDisable;
    }

    public boolean getCanEnable() {
        return canEnable;
    }

    public boolean getCanDisable() {
        return canDisable;
    }
}
