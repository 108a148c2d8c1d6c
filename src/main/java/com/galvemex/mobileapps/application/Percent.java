/*
 * Wraps one int, stored as given and returned by getValue; toString of new Percent(40) gives
 * Percent{value=40}.
 */
package com.galvemex.mobileapps.application;

/**
 * A percentage, 0 to 100.
 */
public final class Percent {

    /*package*/ final int value;

    public Percent(
            int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Percent{" +
                "value=" + value +
        "}";
    }

}
