/*
 * The settings that are particular to this app: which support buttons, insights features and
 * More-screen entries it shows, and which push notification kinds it registers for. The demo
 * insights configuration is the one PatientInsightsConfigManager picks while demo mode is on.
 */
package com.galvemex.mobileapps.userinterface.di

import com.galvemex.mobileapps.patientinsights.fx.NotificationType
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.more.MoreScreenConfig
import com.galvemex.mobileapps.userinterface.support.SupportButtonConfig
import com.galvemex.mobileapps.userinterface.support.SupportButtonConfigImpl

import dagger.Module
import dagger.Provides

@Module
object SpecificOptimaModule {
    private val insightsConfig = InsightsConfig(
        showInsights = true,
        showNotificationCenter = true,
        showRatings = true,
        showCoach = true,
        showSuccessCheck = true,
    )

    @Provides
    fun provideSupportButtonConfig(configFactory: SupportButtonConfigImpl.Factory): SupportButtonConfig =
        configFactory.create(showVideos = true)

    @Provides
    fun provideInsightsConfig(): InsightsConfig = insightsConfig

    @Provides
    fun providePatientInsightsConfigProvider(): PatientInsightsConfigProvider = object : PatientInsightsConfigProvider {
        override fun getInsightsConfig(): InsightsConfig = insightsConfig

        override fun getDemoInsightsConfig(): InsightsConfig = insightsConfig
    }

    @Provides
    fun provideMoreScreenConfig(): MoreScreenConfig = MoreScreenConfig(displayFdaWarningTitle = true)

    @Provides
    fun provideNotificationRegistrationTypes(): List<NotificationType> = listOf(
        NotificationType.FEEDBACK_RESPONSE,
        NotificationType.PROMPT_RESPONSE,
        NotificationType.ASYNC_DS,
    )
}
