/*
 * Where a location collection is asked for: from the visible app or from the background service.
 */
package com.galvemex.hdfinder.api

enum class LocationCollectionContext {
    FOREGROUND,
    BACKGROUND,
}
