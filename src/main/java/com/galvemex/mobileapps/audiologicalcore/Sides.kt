/*
 * A set of the two ears: none, one of them, or both; built up side by side with or.
 */
package com.galvemex.mobileapps.audiologicalcore

enum class Sides { NOT_SET, LEFT, RIGHT, BOTH }

fun Side.toSides(): Sides = toSidesOf(this)

private fun toSidesOf(side: Side) = if (side == Side.LEFT) Sides.LEFT else Sides.RIGHT

fun Side.toActionSide(): ActionSide = if (this == Side.LEFT) ActionSide.LEFT else ActionSide.RIGHT

infix fun Sides.or(side: Side): Sides = or(toSidesOf(side))

infix fun Sides.or(other: Sides): Sides = when {
    this == Sides.NOT_SET -> other
    other == Sides.NOT_SET || other == this -> this
    else -> Sides.BOTH
}

/** Whether every side of [other] is in this set */
fun Sides.contains(other: Sides): Boolean = (this or other) == this

fun Sides.contains(side: Side): Boolean = contains(toSidesOf(side))

fun Sides.containsAnySide(): Boolean = this != Sides.NOT_SET

fun Sides.isNotSet(): Boolean = this == Sides.NOT_SET

val Sides.isNotSet: Boolean
    @JvmName("getIsNotSet") get() = this == Sides.NOT_SET

fun Sides.isSingleSide(): Boolean = this == Sides.LEFT || this == Sides.RIGHT

/** The sides in this set, left first */
fun Sides.toSide(): List<Side> = Side.values().filter { contains(it) }

/** The action side that addresses exactly this set; null when no side is set */
fun Sides.toActionSide(): ActionSide? = when (this) {
    Sides.LEFT -> ActionSide.LEFT
    Sides.RIGHT -> ActionSide.RIGHT
    Sides.BOTH -> ActionSide.BOTH
    Sides.NOT_SET -> null
}

fun ActionSide.isBoth(): Boolean = this == ActionSide.BOTH

operator fun <T> SideCollection<T>.get(side: Side): T? = getSideItem(side)

operator fun <T> SideCollection<T>.set(side: Side, item: T?) = setSideItem(side, item)

/** Whether an action on this side reaches [other]: BOTH reaches every side, a single side only itself */
fun ActionSide.contains(other: ActionSide): Boolean = this == ActionSide.BOTH || this == other
