/*
 * Decides whether to show the Play in-app review prompt, and keeps all of its state in the
 * key-value store. Construction records a start time once. launchPlayStoreRatingIfConditionsAreMet
 * then launches the prompt only if the prompt has not been marked shown, and either the
 * optional-program flag is set or enough whole days have passed since that start time. The launch
 * requests review info from the ReviewManager and, if that succeeds, runs the review flow
 * asynchronously.
 */
package com.galvemex.mobileapps.userinterface.common

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import java.time.Duration
import java.time.Instant
import java.util.Date

class AppRatingManager(
    private val keyValueStore: KeyValueStore,
    private val platformLogger: PlatformLogger
) {
    /**
     * These are the persistence keys, so every instance backed by the same store sees the same
     * flags and start time.
     */
    private val playStoreRatingShown = "playStoreRatingShown"
    private val optionalProgramWasJustAdded = "optionalProgramWasJustAdded"
    private val timeWhenAppInstallOrUpdate = "timeWhenAppInstallOrUpdate"
    private val daysToShowRating = "daysToShowRating"

    init {
        // The start time is written only when its key is absent, so later constructions keep the
        // first timestamp.
        saveTimeWhenAppInstallOrUpdate()
    }

    fun saveOptionalProgramWasJustAdded() {
        keyValueStore.storeBool(optionalProgramWasJustAdded, true)
    }

    fun getDaysFromInstallationOrUpdateToShowRating(): Double {
        // Falls back to 28 days when no threshold was ever stored.
        return keyValueStore.retrieveDouble(daysToShowRating, 28.0)
    }

    fun setDaysFromInstallationOrUpdateToShowRating(days: Int) {
        keyValueStore.storeDouble(daysToShowRating, days.toDouble())
    }

    fun launchPlayStoreRatingIfConditionsAreMet(activity: AppCompatActivity) {
        // Once the optional-program flag is true, it satisfies the condition on its own, whatever
        // the day count.
        if (shouldRatingBeShown() && !wasRatingShown()) {
            launchPlayStoreRating(activity)
        }
    }

    private fun saveTimeWhenAppInstallOrUpdate() {
        if (!keyValueStore.hasKey(timeWhenAppInstallOrUpdate)) {
            keyValueStore.storeDate(timeWhenAppInstallOrUpdate, Date())
        }
    }

    private fun shouldRatingBeShown(): Boolean {
        return keyValueStore.retrieveBool(
            optionalProgramWasJustAdded,
            false
        ) || requiredAmountOfDaysPassed()
    }

    private fun requiredAmountOfDaysPassed(): Boolean {
        // toDays truncates, so 27 days 23 hours counts as 27 and fails the default 28-day check.
        // The Date() fallback would give zero elapsed days if no start time had been stored.
        return Duration.between(
            keyValueStore.retrieveDate(
                timeWhenAppInstallOrUpdate,
                Date()
            ).toInstant(),
            Instant.now()
        ).toDays() >= getDaysFromInstallationOrUpdateToShowRating()
    }

    private fun saveRatingShown() {
        keyValueStore.storeBool(playStoreRatingShown, true)
    }

    private fun wasRatingShown(): Boolean {
        return keyValueStore.retrieveBool(playStoreRatingShown, false)
    }

    private fun launchPlayStoreRating(activity: AppCompatActivity) {

        // Create a ReviewManager instance
        val manager = ReviewManagerFactory.create(activity.baseContext)

        // Request the review information using the Play Store API
        val request = manager.requestReviewFlow()

        // Add a listener to be notified when the review request is complete
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Task completed successfully
                val reviewInfo: ReviewInfo = task.result

                // Launch the in-app Play Store rating prompt
                val flow = manager.launchReviewFlow(activity, reviewInfo)

                // Add a listener to be notified when the review flow is complete
                flow.addOnCompleteListener {
                    // The user has either completed the review flow, or dismissed it
                    saveRatingShown()
                    platformLogger.log(LogLevel.INFO, "Play Store rating launched")
                }
            } else {
                // Task failed with an exception
                val exception = task.exception
                platformLogger.log(
                    LogLevel.ERROR,
                    "Play Store Rating failed with exception: ${exception?.message}"
                )
            }
        }
    }

}
