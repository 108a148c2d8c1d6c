package com.galvemex.mobileapps.applicationstaterepository;

/**
 * Told by UserConsent when the opt-out flag changes.
 */
public interface UserConsentObserver {
    void onOptOutEnabledChanged(boolean optOutEnabled);
}
