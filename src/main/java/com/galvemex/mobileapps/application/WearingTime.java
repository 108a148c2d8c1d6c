package com.galvemex.mobileapps.application;

/**
 * Wearing time of one hearing device: average hours of operation a day since the last reset of its logging.
 */
public final class WearingTime {

    /*package*/ final double averageHoursOfOperationSinceLastLoggingReset;

    public WearingTime(
            double averageHoursOfOperationSinceLastLoggingReset) {
        this.averageHoursOfOperationSinceLastLoggingReset = averageHoursOfOperationSinceLastLoggingReset;
    }

    public double getAverageHoursOfOperationSinceLastLoggingReset() {
        return averageHoursOfOperationSinceLastLoggingReset;
    }

    @Override
    public String toString() {
        return "WearingTime{" +
                "averageHoursOfOperationSinceLastLoggingReset=" + averageHoursOfOperationSinceLastLoggingReset +
        "}";
    }

}
