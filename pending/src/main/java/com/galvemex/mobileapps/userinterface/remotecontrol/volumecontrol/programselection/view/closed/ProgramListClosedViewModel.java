/*
 * Backs the collapsed program selector with the selected program's icon and name, and with whether
 * any hearing instrument side is connected. start registers observers with the program provider
 * and the connection service and then reads the current selection; stop unregisters them. The
 * selection observer and the connection observer each write a field and then raise binding
 * notifications, and connection changes are first posted to the main thread. Clicking the selector
 * opens the program list fragment, but only while a side is connected; with no program selected,
 * the icon and name fall back to the AUTO program type.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.ConnectionState;
import com.galvemex.mobileapps.application.HiConnectionObserver;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramType;
import com.galvemex.mobileapps.audiologicalcore.SideCollection;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HIConnectionObserverKt;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.ProgramUtilityKt;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenFragment;

public final class ProgramListClosedViewModel extends ViewModelBase {

    /**
     * Stays null until start or an observer supplies a program, and the bindable getters fall back
     * to AUTO while it is null.
     */
    private Program selectedProgram = null;
    /**
     * NOT_SET means no side is connected, which disables the list button.
     */
    private Sides availableSides = Sides.NOT_SET;

    private final SelectedProgramChangedObserver selectedProgramChangedObserver = new SelectedProgramChangedObserver();
    private final HIConnectionObserver hiConnectionObserver = new HIConnectionObserver();
    private final ActivityManager activityManager;
    private final ProgramProviderViewModel programProviderViewModel;
    private final ConnectionService connectionService;
    private ProgramNameTranslationManager programNameTranslationManager;

    public ProgramListClosedViewModel(ActivityManager activityManager,
                                      ProgramProviderViewModel programProviderViewModel,
                                      ConnectionService connectionService,
                                      ProgramNameTranslationManager programNameTranslationManager) {
        this.activityManager = activityManager;
        this.programProviderViewModel = programProviderViewModel;
        this.connectionService = connectionService;
        this.programNameTranslationManager = programNameTranslationManager;
    }

    /**
     * Observers are registered before the current selection is read, so a change that arrives
     * between the two steps is still delivered rather than lost.
     */
    @Override
    public void start() {
        super.start();
        registerObservers();
        updateSelectedProgram(programProviderViewModel.getSelectedProgram());
    }

    /**
     * Unregistering here keeps the provider and the connection service from calling into a view
     * model that has stopped.
     */
    @Override
    public void stop() {
        super.stop();
        unregisterObservers();
    }

    @Bindable
    public int getSelectedProgramIcon() {
        // A null selection shows the AUTO program's drawable instead of leaving the icon empty.
        return selectedProgram != null ? ProgramUtilityKt.toDrawable(selectedProgram) : ProgramUtilityKt.toDrawable(ProgramType.AUTO);
    }

    @Bindable
    public String getSelectedProgramName() {
        // A selected program is shown with its instance number; with no selection, only the
        // translated AUTO name is shown.
        return selectedProgram != null ? ProgramUtilityKt.getProgramNameWithInstanceNumber(selectedProgram, programNameTranslationManager) : programNameTranslationManager.getProgramName(ProgramType.AUTO);
    }

    @Bindable
    public boolean getIsConnected() {
        // Connected means at least one side is known, so a single connected side is enough.
        return availableSides != Sides.NOT_SET;
    }

    public void onShowProgramListButtonClicked(View view) {
        // While disconnected, the click is ignored and the list stays closed.
        if (!getIsConnected()) {
            return;
        }

        // The current activity must be a RemoteControlActivity, because the fragment is placed
        // into that activity's dropdown frame.
        RemoteControlActivity activity = (RemoteControlActivity) activityManager.getCurrentActivity();
        Fragment programListOpenFragment = new ProgramListOpenFragment();
        // The fragment replaces whatever is in the dropdown frame, with no transition, and is
        // added to the back stack under its class name so that Back pops it and closes the list.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .replace(R.id.vc_program_list_dropdown_frame, programListOpenFragment)
                .addToBackStack(ProgramListOpenFragment.class.getSimpleName())
                .commit();
    }

    private void registerObservers() {
        programProviderViewModel.registerSelectedProgramChangedObserver(selectedProgramChangedObserver);
        // Registration is asynchronous, so the first connection state may arrive after start has
        // returned.
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver);
    }

    private void unregisterObservers() {
        programProviderViewModel.unregisterSelectedProgramChangedObserver(selectedProgramChangedObserver);
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver);
    }


    /**
     * The field is written before the notifications so that the bindable getters read the new
     * program when the UI re-queries them.
     */
    private void updateSelectedProgram(Program selectedProgram) {
        ProgramListClosedViewModel.this.selectedProgram = selectedProgram;
        // Three property ids are notified for a selection change, and one id is notified in
        // updateIsConnected; these ids must match the @Bindable getters for the UI to refresh.
        notifyPropertyChanged(189);
        notifyPropertyChanged(188);
        notifyPropertyChanged(156);
    }

    /**
     * Update the underlying value and notify UI about change.
     *
     * @param availableSides Updated connection state.
     */
    private void updateIsConnected(Sides availableSides) {
        // The field is written before notifying, for the same reason as in updateSelectedProgram.
        this.availableSides = availableSides;
        notifyPropertyChanged(92);
    }

    /**
     * A non-static inner class, so it can call updateSelectedProgram on the enclosing view model.
     */
    public final class SelectedProgramChangedObserver implements ProgramProviderViewModel.SelectedProgramChangedObserver {
        @Override
        public void onSelectedProgramChanged(Program selectedProgram) {
            updateSelectedProgram(selectedProgram);
        }
    }

    public final class HIConnectionObserver extends HiConnectionObserver {

        @Override
        public void onConnectionStateChanged(ConnectionState leftState, ConnectionState rightState, boolean isSynchronized) {
            // The update is posted to the main thread so that the field write and the binding
            // notification run there, whatever thread delivered the callback.
            ThreadHelper.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ConnectionState currentLeftState = leftState;
                    ConnectionState currentRightState = rightState;

                    // The left and right states are paired into a SideCollection and reduced to a
                    // single Sides value for the connection flag.
                    updateIsConnected(HIConnectionObserverKt.toConnectedSides(new SideCollection<>(currentLeftState, currentRightState)));
                }
            });
        }
    }
}
