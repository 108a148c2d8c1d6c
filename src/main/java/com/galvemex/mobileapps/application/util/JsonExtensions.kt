/*
 * Moshi round trip of a value through a given adapter.
 */
package com.galvemex.mobileapps.application.util

import com.squareup.moshi.JsonAdapter

fun <T> String.parse(adapter: JsonAdapter<T>): T? = adapter.fromJson(this)

fun <T> T.toJson(adapter: JsonAdapter<T>): String = adapter.toJson(this)
