/*
 * Checks that the step goal repository, built on its Room DAO, returns as latest the goal with the
 * largest timestamp, and returns null while it holds nothing.
 */
package com.galvemex.mobileapps.application

import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedStepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.repositories.room.provider.DaoProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthGoalsRepositoryTest {
    @Test
    fun `latest goal is the one with the newest time`() = runBlocking {
        val repository = PersistedStepGoalsRepository(DaoProvider.provideStepsDAO(ApplicationProvider.getApplicationContext()))
        assertNull(repository.getLatestGoalFlow().first())

        // Goals are saved out of time order: the 7000 goal at 1_500 is saved last, but the 8000
        // goal at 2_000 is still returned, so the result follows the timestamp and not the order
        // of saving.
        repository.saveGoal(StepGoal(6000, timestamp = 1_000))
        repository.saveGoal(StepGoal(8000, timestamp = 2_000))
        repository.saveGoal(StepGoal(7000, timestamp = 1_500))

        assertEquals(StepGoal(8000, 2_000), repository.getLatestGoalFlow().first())
    }
}
