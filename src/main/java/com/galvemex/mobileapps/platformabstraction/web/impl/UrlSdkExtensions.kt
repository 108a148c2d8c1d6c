/*
 * Converts an SDK URL into the platform-abstraction URL with the same text.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.platformabstraction.web.Url as UrlSdk

fun UrlSdk.toUrl(): Url = Url(url)
