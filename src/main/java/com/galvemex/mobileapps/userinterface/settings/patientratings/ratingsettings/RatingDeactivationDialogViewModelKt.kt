/*
 * Holds the code that the deactivation dialog compares against, ignoring case.
 */
@file:JvmName("RatingDeactivationDialogViewModelKt")

package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

const val DEACTIVATION_CODE = "acmehearing"
