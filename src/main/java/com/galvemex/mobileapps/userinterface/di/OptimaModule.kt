/*
 * Supplies the app's HTTP client and its user agent. The HTTP client adapts the SDK client to the
 * platform-abstraction HttpClient. The user agent names the app by its label and gives the
 * installed version name and version code, so it reads e.g. Hearing/1.2 (345) (Android).
 */
package com.galvemex.mobileapps.userinterface.di

import android.content.Context

import androidx.core.content.pm.PackageInfoCompat

import com.galvemex.mobileapps.platformabstraction.HttpClient
import com.galvemex.mobileapps.userinterface.common.UserAgent

import dagger.Module
import dagger.Provides

import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient as SdkHttpClientAdapter
import com.galvemex.platformabstraction.web.HttpClient as HttpClientSdk

@Module
object OptimaModule {
    @Provides
    fun provideHttpClient(httpClientSdk: HttpClientSdk): HttpClient = SdkHttpClientAdapter(httpClientSdk)

    @Provides
    fun provideUserAgent(context: Context): UserAgent {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return UserAgent(
            product = context.applicationInfo.loadLabel(context.packageManager).toString(),
            productVersion = packageInfo.versionName.orEmpty(),
            build = PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
            comment = "Android",
        )
    }
}
