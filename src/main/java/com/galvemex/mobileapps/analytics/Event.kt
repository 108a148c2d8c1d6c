/*
 * An analytics event as the analytics logger sees it: nothing but its name, given by toString.
 */
package com.galvemex.mobileapps.analytics

abstract class Event {
    abstract override fun toString(): String
}
