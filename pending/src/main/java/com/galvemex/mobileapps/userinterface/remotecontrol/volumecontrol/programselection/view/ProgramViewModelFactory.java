/*
 * Builds the item view models shown in the program lists, and returns every kind as a
 * ProgramListDisplayItemViewModel so callers can handle them the same way. The logger and
 * translation manager given at construction are shared by every item it creates: open items get
 * both, edit items get only the translation manager, and the menu item gets neither.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view;

import android.content.Context;
import android.content.Intent;

import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenItemViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenMenuItemViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenViewModel;
import com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsItemViewModel;

/**
 * Factory class to create instances of {@link ProgramListDisplayItemViewModel}
 */
public final class ProgramViewModelFactory {
    /**
     * Shared logger, passed only to items created for the open list.
     */
    private final PlatformLogger platformLogger;
    /**
     * Shared translation manager, passed to open and edit items so they can display program names.
     */
    private final ProgramNameTranslationManager programNameTranslationManager;

    /**
     * Both collaborators are stored as given; nothing here checks them for null.
     */
    public ProgramViewModelFactory(PlatformLogger platformLogger, ProgramNameTranslationManager programNameTranslationManager) {
        this.platformLogger = platformLogger;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    /**
     * Creates a ProgramListItemViewModel for items from the open ProgramList
     */
    public ProgramListDisplayItemViewModel createProgramListOpenItemViewModel(ProgramListOpenViewModel viewModel, Program program) {
        // The open-list item receives its parent list view model along with the program, the
        // logger and the translation manager.
        return new ProgramListOpenItemViewModel(viewModel, program, platformLogger, programNameTranslationManager);
    }

    /**
     * Creates a ProgramListItemViewModel for items from the edit ProgramList
     */
    public ProgramListDisplayItemViewModel createProgramListEditItemViewModel(Program program, ActivityManager activityManager) {
        // Edit-list items are ProgramsItemViewModel instances from the settings screens, so the
        // edit list reuses those items under the shared display type.
        return new ProgramsItemViewModel(activityManager, program, programNameTranslationManager);
    }

    /**
     * Creates a ProgramListItemViewModel for the menu item of the ProgramList
     */
    public ProgramListDisplayItemViewModel createProgramListOpenMenuItemViewModel(Context context, ActivityManager activityManager, Intent returnIntent, Integer resultCodeFirstMenuItem, Integer resultCodeSecondMenuItem) {
        // The menu item needs no program; it gets the context, the activity manager, the return
        // intent and the two result codes, one for each menu entry.
        return new ProgramListOpenMenuItemViewModel(context, activityManager, returnIntent, resultCodeFirstMenuItem, resultCodeSecondMenuItem);
    }
}
