package com.galvemex.mobileapps.application;

/**
 * A key into one of the session's tables.
 */
public final class ForeignKey {

    /*package*/ final int key;

    public ForeignKey(
            int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "ForeignKey{" +
                "key=" + key +
        "}";
    }

}
