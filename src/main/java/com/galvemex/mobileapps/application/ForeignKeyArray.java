/*
 * Wraps a list of integer keys; unlike ForeignKey it holds plain Integers, not ForeignKey objects.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Keys into one of the session's tables.
 */
public final class ForeignKeyArray {

    /*package*/ final ArrayList<Integer> keys;

    /**
     * The list is stored by reference, so later changes by the caller show here.
     */
    public ForeignKeyArray(
            ArrayList<Integer> keys) {
        this.keys = keys;
    }

    public ArrayList<Integer> getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        return "ForeignKeyArray{" +
                "keys=" + keys +
        "}";
    }

}
