/*
 * The devices an action or a change applies to: the left one, the right one, or both.
 */
package com.galvemex.mobileapps.audiologicalcore

enum class ActionSide { LEFT, RIGHT, BOTH }
