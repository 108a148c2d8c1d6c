package com.galvemex.mobileapps.applicationstaterepository;

/**
 * The user's consent to sharing usage data, held as an opt-out flag. Setting the flag stores it and
 * tells every registered observer of a change.
 */
public abstract class UserConsent {
    public abstract boolean isOptOutEnabled();

    public abstract void setOptOutEnabled(boolean optOutEnabled);

    public abstract void registerObserver(UserConsentObserver observer);

    public abstract void unregisterObserver(UserConsentObserver observer);
}
