/*
 * Each instance wraps one Program as a row of the open program list. The icon and name getters
 * delegate to ProgramUtilityKt helpers, and the selected state mirrors the program's active flag.
 * A click on an inactive program asks the owning ProgramListOpenViewModel to activate it, refresh
 * every row and collapse the list. That owner is the only route by which a row changes anything,
 * so rows hold no state of their own beyond the Program.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.view.View;

import androidx.annotation.NonNull;

import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.ProgramUtilityKt;

public final class ProgramListOpenItemViewModel extends ProgramListDisplayItemViewModel {

    private final Program program;
    /**
     * The owner list supplies the activation check, the refresh and the collapse used on click,
     * and is shared by all rows built for it.
     */
    private final ProgramListOpenViewModel programListOpenViewModel;
    private final PlatformLogger platformLogger;
    private final ProgramNameTranslationManager programNameTranslationManager;

    public ProgramListOpenItemViewModel(@NonNull ProgramListOpenViewModel programListOpenViewModel, @NonNull Program program, @NonNull PlatformLogger platformLogger, @NonNull ProgramNameTranslationManager programNameTranslationManager) {
        this.programListOpenViewModel = programListOpenViewModel;
        this.program = program;
        this.platformLogger = platformLogger;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    @Override
    public int getProgramIcon() {
        return ProgramUtilityKt.toDrawable(program);
    }

    @NonNull
    @Override
    public String getCustomProgramName() { return ProgramUtilityKt.getProgramNameWithInstanceNumber(program, programNameTranslationManager); }

    @NonNull
    @Override
    public String getOriginalProgramName() { return ProgramUtilityKt.getOriginalProgramNameWithInstanceNumber(program, programNameTranslationManager); }

    /**
     * A program counts as renamed only when its custom name is non-empty, so an empty string means
     * the original name is shown as unmodified.
     */
    @Override
    public boolean isProgramNameModified() { return !program.getCustomName().isEmpty(); }

    @Override
    public boolean isSelectedProgram() {
        return program.getIsActive();
    }

    /**
     * Called when the view model is clicked, which sets the active program, refreshes the data, and closes the program list
     *
     * @param view the clicked view
     */     
    @Override
    public void onProgramListItemClicked(View view) {
        // Clicking the program that is already active does nothing and leaves the list open; only
        // an inactive row starts a change and closes the list.
        if(program != null && !program.getIsActive()) {
            // When activation is not currently allowed, the program is not set, but the rows are
            // still refreshed and the list still collapses, so the click always dismisses the
            // list.
            if (programListOpenViewModel.getCanExecuteSetActiveProgram()) {
                platformLogger.log(LogLevel.VERBOSE, "ProgramSelectionViewModel:  SettingActiveProgram: " + program.getCustomName());
                programListOpenViewModel.setActiveProgram(program);
            }

            // Rebinds all rows so their selected state reflects the new active program before the
            // list collapses and the previous fragment returns.
            programListOpenViewModel.dataChanged();
            programListOpenViewModel.onCloseProgramListClicked(view);
        }
    }
}
