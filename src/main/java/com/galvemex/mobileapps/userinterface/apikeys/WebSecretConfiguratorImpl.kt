/*
 * Supplies per-environment credentials and notification type names through the
 * WebSecretConfigurator contract, and is created by constructor injection. Each credential getter
 * returns its test value for TEST or DEVELOPMENT and its production value for anything else.
 */
package com.galvemex.mobileapps.userinterface.apikeys

import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator
import javax.inject.Inject

class WebSecretConfiguratorImpl @Inject constructor() : WebSecretConfigurator() {

  /**
   * A null environment, or any value other than TEST and DEVELOPMENT, takes the production branch.
   */
  override fun getApiKey(environment: EnvironmentType?): String =
    if (environment == EnvironmentType.TEST || environment == EnvironmentType.DEVELOPMENT) {
      "YOUR_TEST_API_KEY"
    } else {
      "YOUR_PROD_API_KEY"
    }

  override fun getClientId(environment: EnvironmentType?): String =
    if (environment == EnvironmentType.TEST || environment == EnvironmentType.DEVELOPMENT) {
      "YOUR_TEST_CLIENT_ID"
    } else {
      "YOUR_PROD_CLIENT_ID"
    }

  override fun getClientSecret(environment: EnvironmentType?): String =
    if (environment == EnvironmentType.TEST || environment == EnvironmentType.DEVELOPMENT) {
      "YOUR_TEST_CLIENT_SECRET"
    } else {
      "YOUR_PROD_CLIENT_SECRET"
    }

  /**
   * Builds a new list on every call, so a caller can change it without affecting later calls.
   */
  override fun getNotificationTypes(): ArrayList<String> = arrayListOf("FeedbackResponse", "PromptResponse", "AsyncDS")
}
