package com.galvemex.mobileapps.application;

import java.util.Date;

/**
 * Identifies a fitting by the date it was last modified.
 */
public final class FittingId {

    /*package*/ final Date modificationDate;

    public FittingId(
            Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    @Override
    public String toString() {
        return "FittingId{" +
                "modificationDate=" + modificationDate +
        "}";
    }

}
