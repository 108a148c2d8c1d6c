/*
 * Pairs a device type string with a rechargeable flag, both final and set once by the constructor.
 */
package com.galvemex.mobileapps.application;

/**
 * The model of the hearing device and whether it is rechargeable.
 */
public final class ProductInfo {

    /*package*/ final String hiType;

    /*package*/ final boolean isRechargeable;

    public ProductInfo(
            String hiType,
            boolean isRechargeable) {
        this.hiType = hiType;
        this.isRechargeable = isRechargeable;
    }

    public String getHiType() {
        return hiType;
    }

    public boolean getIsRechargeable() {
        return isRechargeable;
    }

    @Override
    public String toString() {
        // For example hiType X and true give ProductInfo{hiType=X,isRechargeable=true}; a null
        // hiType prints as null.
        return "ProductInfo{" +
                "hiType=" + hiType +
                "," + "isRechargeable=" + isRechargeable +
        "}";
    }

}
