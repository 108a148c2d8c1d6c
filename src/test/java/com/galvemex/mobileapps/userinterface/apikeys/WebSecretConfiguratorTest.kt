/*
 * Checks which credential strings WebSecretConfiguratorImpl and WebSecretConfigurator return for
 * each EnvironmentType, with null treated like production.
 */
package com.galvemex.mobileapps.userinterface.apikeys

import com.galvemex.mobileapps.application.EnvironmentType
import org.junit.Assert.assertEquals
import org.junit.Test

class WebSecretConfiguratorTest {
    @Test
    fun `test and development get the test credentials, any other environment or none the default ones`() {
        val impl = WebSecretConfiguratorImpl()
        assertEquals("YOUR_TEST_API_KEY", impl.getApiKey(EnvironmentType.DEVELOPMENT))
        assertEquals("YOUR_TEST_CLIENT_ID", impl.getClientId(EnvironmentType.TEST))
        assertEquals("YOUR_PROD_CLIENT_SECRET", impl.getClientSecret(EnvironmentType.PRODUCTION))
        assertEquals("YOUR_PROD_API_KEY", impl.getApiKey(null))

        // WebSecretConfigurator has its own table: a development client ID for DEVELOPMENT and an
        // unprefixed default secret for null.
        val configurator = WebSecretConfigurator()
        assertEquals("YOUR_DEV_CLIENT_ID", configurator.getClientId(EnvironmentType.DEVELOPMENT))
        assertEquals("YOUR_CLIENT_SECRET", configurator.getClientSecret(null))
    }
}
