/*
 * Checks that strings become a ResponseType by a name match that ignores case, with UNKNOWN for a
 * partial match or for null.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.patientinsights.fx.toResponseType
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientInsightsTest {
    @Test
    fun `response types match their names in any case, anything else is unknown`() {
        assertEquals(ResponseType.PROMPT_RESPONSE, "promptresponse".toResponseType())
        assertEquals(ResponseType.ASYNC_DS, "AsyncDS".toResponseType())
        // "Prompt" is only a prefix of the name, so it does not match.
        assertEquals(ResponseType.UNKNOWN, "Prompt".toResponseType())
        assertEquals(ResponseType.UNKNOWN, null.toResponseType())
    }
}
