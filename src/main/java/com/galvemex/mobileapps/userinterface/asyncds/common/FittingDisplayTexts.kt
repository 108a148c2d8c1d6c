/*
 * How the fitting screens name and date a fitting. The original fitting (the one the professional
 * made in the clinic) is called so; a remote adjustment is named with its number, counted from the
 * oldest fitting. Dates and times are in the phone's time zone and in its date and time formats.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import android.content.Context
import android.text.format.DateFormat
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import java.time.Instant
import java.util.Date

/** For example "Adjustment 2", or "Original fitting". */
fun FittingProvider.Fitting.getShortDisplayTitle(context: Context, displayNumber: Int): String =
    when (type) {
        FittingProvider.FittingType.ORIGINAL -> context.getString(R.string.ads_fitting_original_title)
        FittingProvider.FittingType.REMOTE -> context.getString(R.string.ads_fitting_short_title, displayNumber)
    }

/** For example "Remote adjustment 2", or "Original fitting". */
fun FittingProvider.Fitting.getLongDisplayTitle(context: Context, displayNumber: Int): String =
    when (type) {
        FittingProvider.FittingType.ORIGINAL -> context.getString(R.string.ads_fitting_original_title)
        FittingProvider.FittingType.REMOTE -> context.getString(R.string.ads_fitting_long_title, displayNumber)
    }

fun Instant.getDisplayDate(context: Context): String = DateFormat.getDateFormat(context).format(Date.from(this))

fun Instant.getDisplayTime(context: Context): String = DateFormat.getTimeFormat(context).format(Date.from(this))
