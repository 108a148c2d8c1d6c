/*
 * Adapts the SDK URL factory to the platform-abstraction factory by delegating each call and
 * converting the SDK result with toUrl.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.platformabstraction.UrlFactory as BaseUrlFactory
import com.galvemex.platformabstraction.web.UrlFactory as UrlFactorySdk
import java.util.HashMap

class UrlFactory(private val urlFactory: UrlFactorySdk) : BaseUrlFactory() {

    override fun createUrl(url: String?): Url? {
        // A null SDK result stays null, so input the SDK rejects yields null here too.
        val urlSdk = urlFactory.createUrl(url)
        return urlSdk?.toUrl()
    }

    override fun createParameterizedUrl(url: String?, queryParams: HashMap<String, String>?): Url? {
        // Query parameters go to the SDK unchanged.
        val urlSdk = urlFactory.createParameterizedUrl(url, queryParams)
        return urlSdk?.toUrl()
    }
}
