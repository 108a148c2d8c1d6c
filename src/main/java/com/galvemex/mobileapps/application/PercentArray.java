/*
 * Wraps a list of Integer percentages for callers to read through getValues.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Percentages, 0 to 100 each.
 */
public final class PercentArray {

    /*package*/ final ArrayList<Integer> values;

    public PercentArray(
            ArrayList<Integer> values) {
        // Stored by reference, so the caller's list and getValues share one list.
        this.values = values;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "PercentArray{" +
                "values=" + values +
        "}";
    }

}
