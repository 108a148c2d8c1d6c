/*
 * Provides the fittings that demo mode starts with: the original fitting (applied), an earlier
 * remote adjustment and a new, still pending one with the professional's comments.
 */
package com.galvemex.mobileapps.userinterface.asyncds.di

import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import dagger.Module
import dagger.Provides
import java.time.Duration
import java.time.Instant

@Module
class AsyncDsModule {
    /**
     * There is no scope, so each request for the list calls this again through the factory, and
     * each call yields a fresh list whose times are measured from that call.
     */
    @Provides
    fun provideInitialDemoFittings(): List<FittingProvider.Fitting> {
        // One now for all three fittings, so their ages stay fixed relative to one another: the
        // original was created and applied 30 days back, the remote adjustments 10 days and 1 day
        // back.
        val now = Instant.now()
        // Listed oldest first. Only the original has an applied time; both remote adjustments keep
        // it null, and only the oldest one has no comments.
        return listOf(
            FittingProvider.Fitting(
                id = "demo-fitting-original",
                type = FittingProvider.FittingType.ORIGINAL,
                state = FittingProvider.FittingState.APPLIED,
                created = now.minus(Duration.ofDays(30)),
                applied = now.minus(Duration.ofDays(30)),
                comments = null,
            ),
            FittingProvider.Fitting(
                id = "demo-fitting-remote-1",
                type = FittingProvider.FittingType.REMOTE,
                state = FittingProvider.FittingState.ACKNOWLEDGED,
                created = now.minus(Duration.ofDays(10)),
                applied = null,
                comments = "Slightly more volume for soft speech.",
            ),
            FittingProvider.Fitting(
                id = "demo-fitting-remote-2",
                type = FittingProvider.FittingType.REMOTE,
                state = FittingProvider.FittingState.PENDING,
                created = now.minus(Duration.ofDays(1)),
                applied = null,
                comments = "Less loudness in noisy places, as we discussed.",
            ),
        )
    }
}
