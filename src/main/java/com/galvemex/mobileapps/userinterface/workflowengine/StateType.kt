/*
 * A workflow's state machine: each event may change the state and gives the ordered commands that
 * the workflow manager carries out.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

interface StateType<Event, Command> {
    fun handleEvent(event: Event): Collection<Command>
}
