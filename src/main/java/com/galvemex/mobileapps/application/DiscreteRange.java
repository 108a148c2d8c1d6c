/*
 * Holds four ints that describe a stepped setting; the values are only stored and read back, and
 * no stepping logic lives here.
 */
package com.galvemex.mobileapps.application;

/**
 * A setting counted in steps: the current step, the nominal (default) step and the allowed bounds.
 */
public final class DiscreteRange {

    /*package*/ final int current;

    /*package*/ final int nominal;

    /*package*/ final int minimum;

    /*package*/ final int maximum;

    /**
     * Nothing checks that current and nominal lie between minimum and maximum, or that minimum is
     * not above maximum; callers who depend on that order must ensure it themselves.
     */
    public DiscreteRange(
            int current,
            int nominal,
            int minimum,
            int maximum) {
        this.current = current;
        this.nominal = nominal;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public int getCurrent() {
        return current;
    }

    public int getNominal() {
        return nominal;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    /**
     * new DiscreteRange(3, 5, 0, 10) prints
     * DiscreteRange{current=3,nominal=5,minimum=0,maximum=10}.
     */
    @Override
    public String toString() {
        return "DiscreteRange{" +
                "current=" + current +
                "," + "nominal=" + nominal +
                "," + "minimum=" + minimum +
                "," + "maximum=" + maximum +
        "}";
    }

}
