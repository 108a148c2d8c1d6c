/*
 * The ear a hearing device is worn on.
 */
package com.galvemex.mobileapps.audiologicalcore

enum class Side { LEFT, RIGHT }
