/*
 * Keeps the programs settings list in step with the program provider. initializeViews captures and
 * sets up the RecyclerView, start refreshes the list and subscribes to program changes, and stop
 * unsubscribes. Each change rebuilds one ArrayList of row view models in a fixed order: automatic
 * programs, the other standard programs, optional app programs by priority, then streaming
 * programs grouped by source. The adapter holds this same list instance.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.ProgramsFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.OapPriorityComparator
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isDynamicStreamingProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramViewModelFactory
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

class ProgramsViewModel(
    private val factory: ProgramViewModelFactory,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val activityManager: ActivityManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(connectionService) {

    /**
     * Set only by initializeViews; areViewsInitialized guards each use, because reading an unset
     * lateinit throws.
     */
    private lateinit var recyclerView: RecyclerView
    private var areViewsInitialized: Boolean = false
    /**
     * Handed to ProgramsItemAdapter by reference, so this list is the adapter's data and is
     * cleared and refilled in place on each change.
     */
    private val programListDisplayItemViewModels = ArrayList<ProgramListDisplayItemViewModel>()

    /**
     * The first callback argument is ignored; only the two program lists drive the rebuild.
     */
    private val programsChangedObserver = ProgramsChangedObserver { _, supportedPrograms, optionalAppPrograms ->
        handleProgramsChanged(
            supportedPrograms,
            optionalAppPrograms
        )
    }

    override fun start() {
        super.start()
        programProviderViewModel.start()
        // Refreshing before registering shows the list held now, which is empty on a first start,
        // without waiting for a change callback.
        refreshUI()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        programProviderViewModel.stop()
        // After this the rows keep their last contents but stop following provider changes until
        // start runs again.
        unregisterObservers()
    }

    fun initializeViews(binding: ProgramsFragmentBinding) {
        recyclerView = binding.volumecontrolProgrameditlistPrograms
        areViewsInitialized = true

        prepareUI()
    }

    /**
     * Reports a call-order error with a clear message instead of an uninitialized-property
     * failure.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
    }

    private fun unregisterObservers() {
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
    }

    private fun prepareUI() {
        ensureViewsAreInitialized()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The safe cast reads back the manager just assigned, and the divider takes its
            // orientation, which is vertical for LinearLayoutManager(context).
            val layoutManager = this.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        layoutManager.orientation
                    )
                )
            }
        }
    }

    private fun handleProgramsChanged(supportedPrograms: List<Program>?, optionalAppPrograms: List<OptionalAppProgram>?) {
        // A null supported list leaves the previous rows untouched, while a null optional list
        // only skips that group.
        if (supportedPrograms == null) {
            return
        }

        programListDisplayItemViewModels.clear()

        val dynamicStreamingPrograms = ArrayList<Program>()
        val defaultAndHearWhenPrograms = ArrayList<Program>()

        // Automatic programs are added during this pass, which puts them ahead of every other
        // group. For input [D default, S DM30 streaming, A automatic] with optional [O], the final
        // order is A, D, O, S.
        supportedPrograms.forEach { program ->
            when {
                // Streaming is tested first, so a program that is both streaming and automatic is
                // grouped as streaming.
                program.isDynamicStreamingProgram() -> dynamicStreamingPrograms.add(program)

                program.isAutomaticProgram() -> programListDisplayItemViewModels.add(
                    factory.createProgramListEditItemViewModel(
                        program,
                        activityManager
                    )
                )

                else -> defaultAndHearWhenPrograms.add(program)
            }
        }

        populateProgramListViewModels(defaultAndHearWhenPrograms)
        populateOptionalAppPrograms(optionalAppPrograms)
        populateStreamingPrograms(dynamicStreamingPrograms)

        refreshUI()
    }

    private fun populateProgramListViewModels(programs: List<Program>) {
        programs.forEach { programListDisplayItemViewModels.add(factory.createProgramListEditItemViewModel(it, activityManager)) }
    }

    private fun populateOptionalAppPrograms(optionalAppPrograms: List<OptionalAppProgram>?) {
        if (optionalAppPrograms != null) {
            // A sorted copy by OapPriorityComparator is used, and only the wrapped Program of each
            // entry becomes a row.
            populateProgramListViewModels(optionalAppPrograms.sortedWith(OapPriorityComparator()).map { it.program })
        }
    }

    private fun populateStreamingPrograms(streamingPrograms: List<Program>) {
        // Add streaming programs grouped by type in a fixed order

        // DM30 programs
        streamingPrograms.forEach {
            // Each group is a separate pass over the whole list, so programs inside a group keep
            // their input order.
            if (it.programInstanceKey.mediaSenseOsType == MediaSenseOsType.DM30) {
                programListDisplayItemViewModels.add(factory.createProgramListEditItemViewModel(it, activityManager))
            }
        }

        // A2DP programs
        streamingPrograms.forEach {
            if (it.programInstanceKey.mediaSenseOsType == MediaSenseOsType.A2DP) {
                programListDisplayItemViewModels.add(factory.createProgramListEditItemViewModel(it, activityManager))
            }
        }

        // Roger programs
        streamingPrograms.forEach {
            // Roger programs are chosen by having any rogerType, not by OS type.
            if (it.programInstanceKey.rogerType != null) {
                programListDisplayItemViewModels.add(factory.createProgramListEditItemViewModel(it, activityManager))
            }
        }

        // AirStream Mic programs
        streamingPrograms.forEach {
            if (it.programInstanceKey.programType == ProgramType.AIR_STREAM_MIC) {
                programListDisplayItemViewModels.add(factory.createProgramListEditItemViewModel(it, activityManager))
            }
        }
    }

    private fun refreshUI() {
        ensureViewsAreInitialized()
        recyclerView.apply {
            // The first refresh creates the adapter over the shared list; later refreshes reuse
            // that adapter.
            if (adapter == null) {
                adapter = ProgramsItemAdapter(programListDisplayItemViewModels)
            } else {
                // This unchecked cast throws ClassCastException if a different adapter type was
                // set on this RecyclerView.
                val adapter = adapter as ProgramsItemAdapter

                // updateDataSet gets the same list instance the adapter already holds, so the call
                // mostly serves to trigger notifyDataSetChanged.
                adapter.updateDataSet(programListDisplayItemViewModels)
            }
        }
    }
}
