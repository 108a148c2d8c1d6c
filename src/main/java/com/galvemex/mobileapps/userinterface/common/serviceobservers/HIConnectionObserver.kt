/*
 * Extension functions that reduce a per-side collection of connection states to a Sides value.
 * Each one tests every Side, keeps those whose state matches, and combines them with or.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.or

fun SideCollection<ConnectionState>.toConnectedSides(): Sides {
    // Starting from NOT_SET means that when no side matches, the result stays NOT_SET.
    var sides: Sides = Sides.NOT_SET

    Side.values().filter { this[it] == ConnectionState.CONNECTED }.forEach { sides = sides or it }

    return sides
}

fun SideCollection<ConnectionState>.toDisconnectedGaveUpSides(): Sides {
    var sides: Sides = Sides.NOT_SET

    Side.values().filter { this[it] == ConnectionState.DISCONNECTED_GAVE_UP }.forEach { sides = sides or it }

    return sides
}

fun SideCollection<ConnectionState>.toDisconnectedSides(): Sides {
    var sides: Sides = Sides.NOT_SET

    // All four disconnected variants count here, so a side that is DISCONNECTED_GAVE_UP shows up
    // both in this result and in toDisconnectedGaveUpSides.
    Side.values().filter { this[it] == ConnectionState.DISCONNECTED
            || this[it] == ConnectionState.DISCONNECTED_GAVE_UP
            || this[it] == ConnectionState.DISCONNECTED_CHARGING
            || this[it] == ConnectionState.DISCONNECTED_IDLE
    }.forEach { sides = sides or it }

    return sides
}
