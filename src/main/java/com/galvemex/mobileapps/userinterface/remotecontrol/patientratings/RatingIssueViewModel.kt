/*
 * Supplies the issue list for the issue fragment. Each start derives the problem types from the
 * environment held in the shared EnvironmentRatingData, or uses all ProblemType entries when none
 * is set. It then publishes one list item view model per type through a StateFlow. Item clicks
 * return through onItemClicked and go out as navigation events.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import androidx.annotation.IdRes

import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RatingIssueViewModel @AssistedInject constructor(
    @Assisted private val ratingIssueViewModelFactory: RatingIssueListItemViewModel.Factory,
    private val environmentRatingData: EnvironmentRatingData,
    private val situationProblemTypeMapper: SituationProblemTypeMapper,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    @AssistedFactory
    interface Factory {
        fun create(ratingIssueViewModelFactory: RatingIssueListItemViewModel.Factory): RatingIssueViewModel
    }

    private lateinit var problemTypes: List<ProblemType>
    /**
     * Starts empty, so collectors see an empty list until start has run.
     */
    private val _ratingIssueListItemViewModels = MutableStateFlow<List<RatingIssueListItemViewModel>>(emptyList())
    val ratingIssueListItemViewModels: StateFlow<List<RatingIssueListItemViewModel>> = _ratingIssueListItemViewModels

    override fun start() {
        super.start()
        // The list is rebuilt on every start, so an environment changed since the last start is
        // picked up.
        loadIssueListItemViewModels()
    }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    private fun loadIssueListItemViewModels() {
        // With no environment set, every ProblemType entry is listed; with one set, only the types
        // the mapper returns for its hiEvaluationFeedbackSituation are listed.
        problemTypes = environmentRatingData.environment?.let { situation ->
            situationProblemTypeMapper.getProblemTypes(situation.hiEvaluationFeedbackSituation)
        } ?: ProblemType.entries
        // StateFlow drops a value equal to its current one. Setting an empty list first makes
        // collectors see the rebuilt list.
        _ratingIssueListItemViewModels.value = listOf()
        _ratingIssueListItemViewModels.value =
            problemTypes.map { problemType ->
                ratingIssueViewModelFactory.create(problemType, ::onItemClicked)
            }
    }

    private fun onItemClicked(@IdRes fragmentId: Int) {
        emitEvent(NavigationEvent.Navigate(fragmentId))
    }
}
