/*
 * The state machine of the Insights activation step. Starting asks for activation; while it runs
 * the waiting screen shows. A successful activation shows the Insights introduction, whose next
 * leads to the notification permission request, whose next ends the step (previous goes back to the
 * introduction). Any other outcome ends the step at once; the outcome stays in activationResult
 * for a standalone caller. Events that don't fit the current state change nothing.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.userinterface.workflowengine.StateType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection

class InsightsActivationWorkflowState :
    StateType<InsightsActivationWorkflowState.Event, InsightsActivationWorkflowState.Command> {

    sealed class Event {
        object StartRequested : Event()
        object WaitingForActivation : Event()
        class InsightsActivationResult(val result: PatientRatingActivationResult) : Event()
        object NextButtonClick : Event()
        object PreviousButtonClick : Event()
    }

    sealed class Command {
        object Activate : Command()
        class UpdateScreen(val delaySeconds: Int, val navigationDirection: NavigationDirection) : Command()
        object FinishWorkflow : Command()
    }

    sealed class State {
        object Initialization : State()
        object WaitingForActivation : State()
        class Activated(val result: PatientRatingActivationResult) : State()
        object PermissionRequest : State()
        object Finalized : State()
    }

    var state: State = State.Initialization
        private set

    var activationResult: PatientRatingActivationResult? = null
        private set

    override fun handleEvent(event: Event): Collection<Command> = when {
        event is Event.StartRequested && state == State.Initialization -> listOf(Command.Activate)

        event is Event.WaitingForActivation && state == State.Initialization -> {
            state = State.WaitingForActivation
            listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
        }

        event is Event.InsightsActivationResult && state == State.WaitingForActivation -> {
            activationResult = event.result
            if (event.result.status == PatientRatingActivationStatus.SUCCESS) {
                state = State.Activated(event.result)
                listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
            } else {
                state = State.Finalized
                listOf(Command.FinishWorkflow)
            }
        }

        event is Event.NextButtonClick && state is State.Activated -> {
            state = State.PermissionRequest
            listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
        }

        event is Event.NextButtonClick && state == State.PermissionRequest -> {
            state = State.Finalized
            listOf(Command.FinishWorkflow)
        }

        event is Event.PreviousButtonClick && state == State.PermissionRequest -> {
            state = State.Activated(activationResult!!)
            listOf(Command.UpdateScreen(0, NavigationDirection.BACKWARDS))
        }

        else -> listOf()
    }
}
