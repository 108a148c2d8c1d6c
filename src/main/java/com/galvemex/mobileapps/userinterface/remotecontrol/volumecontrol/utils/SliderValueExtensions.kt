/*
 * Turns a remote parameter, given as a nullable Range<Double> or DiscreteRange, into the Float
 * range and value that a volume slider shows. When the parameter is null, the helpers fall back to
 * a default supplied by the caller. Each helper logs the range it chose, or the value it received,
 * under VolumeControlViewModel's tag before it returns. isValid lets callers reject a range whose
 * end does not exceed its start.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.utils

import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel
import com.galvemex.mobilesdk.common.Range

/**
 * Calculate the slider range (min and max value) to be used.
 * @param logHelper the log helper used for logging
 * @param defaultSliderRange the default range to be used if the remote parameter is null
 * @return the range for the given remote parameter
 */
fun Range<Double>?.calculateSliderRange(
    logHelper: RemoteControlValueUpdateLogHelper,
    defaultSliderRange: ClosedFloatingPointRange<Float>
): ClosedFloatingPointRange<Float> {
    var sliderRange = defaultSliderRange
    this?.let {
        // The Double bounds are narrowed to Float, so min -12.0 and max 12.0 become -12.0f..12.0f.
        sliderRange = it.min.toFloat().rangeTo(it.max.toFloat())
    }

    // Logging runs after the fallback choice, so the log always shows the range that is actually
    // returned, whether it is the default or the remote one.
    logHelper.logSliderRange(
        sliderRange.start,
        sliderRange.endInclusive,
        VolumeControlViewModel.TAG
    )

    return sliderRange
}

/**
 * Calculate the slider range (min and max value) to be used.
 * @param logHelper the log helper used for logging
 * @param defaultSliderRange the default range to be used if the remote parameter is null
 * @return the range for the given remote parameter
 */
fun DiscreteRange?.calculateSliderRange(
    logHelper: RemoteControlValueUpdateLogHelper,
    defaultSliderRange: ClosedFloatingPointRange<Float>
): ClosedFloatingPointRange<Float> {
    var sliderRange = defaultSliderRange
    this?.let {
        // The minimum and maximum of DiscreteRange are used as the Float bounds without
        // conversion.
        sliderRange = it.minimum.toFloat().rangeTo(it.maximum.toFloat())
    }

    logHelper.logSliderRange(
        sliderRange.start,
        sliderRange.endInclusive,
        VolumeControlViewModel.TAG
    )

    return sliderRange
}

/**
 * Calculate the value that is to be shown on the slider.
 * @param logHelper the log helper used for logging
 * @param defaultRange the default range to be used to calculate the default value
 * if the given remote parameter is null
 * @return the value to be displayed on the slider
 */
fun DiscreteRange?.calculateSliderValue(
    logHelper: RemoteControlValueUpdateLogHelper,
    defaultRange: ClosedFloatingPointRange<Float>
): Float {

    // The raw parameter is logged before the null fallback, so a missing value is logged as well.
    logHelper.logSliderValueReceived(this, VolumeControlViewModel.TAG)

    // Midpoint of the default range, truncated to a whole number
    val defaultValue = ((defaultRange.endInclusive + defaultRange.start) / 2).toInt().toFloat()
    // A non-null parameter's current value always wins over the default. With no parameter and a
    // default of 0f..15f, the midpoint 7.5 is truncated to 7f.
    return this?.current?.toFloat() ?: defaultValue
}

/**
 * Check if the defined floating point range is valid.
 * The range is considered as invalid, when the end value is not greater than the start value.
 * @return true if the range is valid, else false
 */
fun ClosedFloatingPointRange<Float>.isValid(): Boolean {
    // Equal bounds count as invalid, so 5f..5f returns false.
    return endInclusive > start
}
