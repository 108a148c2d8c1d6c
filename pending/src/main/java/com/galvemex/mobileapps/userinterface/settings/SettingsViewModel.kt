package com.galvemex.mobileapps.userinterface.settings

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.Bindable
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeService
import com.galvemex.mobileapps.userinterface.common.serviceobservers.NotificationBadgeObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.WebConfigurator
import com.galvemex.mobileapps.userinterface.settings.insights.InsightsActivity
import com.galvemex.mobileapps.userinterface.settings.videos.VideosActivity
import java.util.Locale

class SettingsViewModel(
        private val activityManager: ActivityManager,
        platformLogger: PlatformLogger,
        private val notificationBadgeService: NotificationBadgeService)
    : SettingsViewModelBase(activityManager, platformLogger) {

    /**
     * Each badge change from the service updates the bindable unread flag.
     */
    private val notificationBadgeObserver = NotificationBadgeObserver { hasUnreadAdsMessage = it }

    private var supportedLocales: Set<String> = hashSetOf()

    @get:Bindable
    var hasUnreadAdsMessage: Boolean = false
        private set(value) {
            field = value
            // data binding id of hasUnreadAdsMessage
            notifyPropertyChanged(82)
        }

    override fun start() {
        super.start()
        notificationBadgeService.registerObserver(notificationBadgeObserver)
        // Read on every start from the current activity. Until start has run, the set is empty and
        // every lookup falls back to English.
        supportedLocales = Application.getSupportedLocaleCodes(activityManager.currentActivity as Context)
    }

    override fun stop() {
        super.stop()
        notificationBadgeService.unregisterObserver(notificationBadgeObserver)
    }

    fun onVideosButtonClicked(view: View) {
        activityManager.startActivity(VideosActivity::class.java)
    }

    fun onInsightsButtonClicked(view: View) {
        activityManager.startActivity(InsightsActivity::class.java)
    }

    fun onWorksWithUnitronButtonClicked(view: View) {
        val locale = Locale.getDefault()
        var localeCode = locale.toString()

        // Only these locales keep their region. Others are reduced to the language, e.g. "de_CH"
        // becomes "de" and "pt_BR" stays "pt_BR".
        var language = when (localeCode) {
            "pt_BR", "pt_PT", "es_US", "lt_LT", "lv_LV", "fr_CA" -> localeCode
            else -> locale.language
        }

        // Traditional Chinese is recognised by the "Hant" script subtag, e.g. "zh-Hant-TW" gives
        // "zh_TW". Other Chinese tags give "zh".
        if (language == "zh") {
            val languageTag = locale.toLanguageTag()
            localeCode = if (languageTag.contains(TRADITIONAL_CHINESE_CODE)) {
                "zh_TW"
            } else {
                "zh"
            }
            // Both values are set to the same code so the lookup and the URL path agree.
            language = localeCode
        }

        // Supported locales are looked up by the full locale code
        if (!supportedLocales.contains(localeCode)) {
            // Codes not in the supported set get the English page.
            language = Locale.ENGLISH.language
        }

        val environmentPrefix = WebConfigurator.getEnvironmentPrefix(activityManager.currentActivity as Context, platformLogger)
        val worksWithUnitronRootUrl = if (environmentPrefix.isEmpty()) {
            "https://static"
        } else {
            "https://static-"
        }
        val worksWithUnitronUri =
                Uri.parse(
                        "$worksWithUnitronRootUrl$environmentPrefix.vendor-cdn.example/healthy-living/partner/android/$language/index.html")

        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(activityManager.currentActivity as Context, worksWithUnitronUri)
    }

    companion object {
        private const val TRADITIONAL_CHINESE_CODE = "Hant"
    }
}
