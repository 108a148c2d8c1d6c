/*
 * Drives the expanded program-selection list by building an ordered list of row view models from
 * the programs exposed by ProgramProviderViewModel and feeding it to a RecyclerView adapter.
 * initializeViews must be called with the fragment binding before start; start checks that,
 * registers a programs-changed observer, builds the rows and animates the list open. stop
 * unregisters the observer. The row list is a single instance shared with the adapter and rebuilt
 * in place whenever programs change. Closing animates the height down and then pops the fragment
 * back stack.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.application.MediaSenseOsType;
import com.galvemex.mobileapps.application.OptionalAppProgram;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramType;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.ActivityBase;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListActivity;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.OapPriorityComparator;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.ProgramUtilityKt;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public final class ProgramListOpenViewModel extends ViewModelBase {

    /**
     * Length in milliseconds of the container fade-in only; the height animations derive their own
     * durations from the view height.
     */
    private static final int ANIMATION_TIME = 250;
    private final ProgramsChangedObserver programsChangedObserver;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and add
     * rather than reassigned, followed by notifyDataSetChanged.
     */
    private final List<ProgramListDisplayItemViewModel> programListOpenDisplayItemViewModels = new ArrayList<>();
    private final ProgramListOpenItemAdapter programListOpenItemAdapter;
    private final ActivityManager activityManager;
    private final Context context;
    private final ProgramViewModelFactory factory;
    private final ProgramProviderViewModel programProviderViewModel;
    /**
     * Set by initializeViews; start throws while this is false, because recyclerView and container
     * are used later without null checks.
     */
    private boolean areViewsInitialized;
    private RecyclerView recyclerView;
    private RelativeLayout container;

    public ProgramListOpenViewModel(@NonNull ActivityManager activityManager, @NonNull Context context, @NonNull ProgramViewModelFactory factory,
                                    @NonNull ProgramProviderViewModel programProviderViewModel) {

        this.programsChangedObserver = new ProgramsChangedObserver();

        // The adapter is created over the still-empty row list and shows nothing until
        // updateProgramDescriptors fills it.
        this.programListOpenItemAdapter = new ProgramListOpenItemAdapter(programListOpenDisplayItemViewModels);
        this.activityManager = activityManager;
        this.context = context;
        this.factory = factory;
        this.programProviderViewModel = programProviderViewModel;
    }

    @Override
    public void start() {
        super.start();

        // The view check comes first because building and showing the rows touch recyclerView and
        // container.
        ensureViewsAreInitialized();
        registerObservers();
        initializeProgramDescriptors();
        showPrograms();
    }

    @Override
    public void stop() {
        super.stop();
        unregisterObservers();
    }

    public void onCloseProgramListClicked(View myView) {
        // Both the close button and a row click end here; the previous fragment is shown only once
        // the collapse animation finishes.
        collapse(recyclerView);
    }

    public void initializeViews(VolumecontrolProgramlistopenFragmentBinding binding) {
        this.recyclerView = binding.volumecontrolProgramlistPrograms;
        this.container = binding.volumecontrolContainer;

        areViewsInitialized = true;
    }

    public void setActiveProgram(Program program){
       programProviderViewModel.setActiveProgram(program);
    }

    /**
     * Rows call this before setActiveProgram and skip activation when it returns false.
     */
    boolean getCanExecuteSetActiveProgram() { return programProviderViewModel.getCanExecuteSetActiveProgram(); }

    private void ensureViewsAreInitialized() {
        if (! areViewsInitialized)
            throw new RuntimeException("initializeViews must be called before the viewModel is started");
    }

    private void registerObservers() {
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver);
    }

    private void unregisterObservers() {
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver);
    }

    public void dataChanged() {
        // Uses whatever adapter the RecyclerView currently holds, so before showPrograms attaches
        // one this does nothing.
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showPrograms() {
        recyclerView.setAdapter(programListOpenItemAdapter);

        Activity activity = activityManager.getCurrentActivity();
        // The layout manager takes the current activity as its context.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        expand(recyclerView);
    }

    private void initializeProgramDescriptors() {
        updateProgramDescriptors(programProviderViewModel.getAvailablePrograms(), programProviderViewModel.getOptionalAppPrograms());
    }

    private void updateProgramDescriptors(List<Program> openPrograms, List<OptionalAppProgram> oapPrograms) {
        // A null program list leaves the current rows untouched, while a null optional-app list
        // only means no optional-app rows.
        if (openPrograms == null) return;

        programListOpenDisplayItemViewModels.clear();
        List<Program> dynamicStreamingPrograms = new ArrayList<Program>();
        List<Program> normalPrograms = new ArrayList<Program>();

        // Each program lands in exactly one bucket: dynamic streaming first, then AUTO, then
        // everything else. AUTO rows are added immediately, so the final order is AUTO, normal
        // programs, added optional apps, dynamic streaming programs and then the manage-profiles
        // item.
        for (Program program : openPrograms) {
            if (ProgramUtilityKt.isDynamicStreamingProgram(program))
                dynamicStreamingPrograms.add(program);

            else if (program.getProgramInstanceKey().getProgramType() == ProgramType.AUTO) {
                programListOpenDisplayItemViewModels.add(factory.createProgramListOpenItemViewModel(this, program));
            } else {
                normalPrograms.add(program);
            }
        }

        // We do not want the default Manage Profiles item to display in the dropdown menu if there are no optional apps
        boolean optionalAppsExist = oapPrograms != null && !oapPrograms.isEmpty();

        populateProgramDisplayViewModels(normalPrograms);
        populateOptionalAppPrograms(oapPrograms);
        populateDynamicStreamingPrograms(dynamicStreamingPrograms);

        populateProgramListDropdownMenuItems(optionalAppsExist);

        // One full refresh after the rebuild, since rows may have been removed, added or
        // reordered.
        programListOpenItemAdapter.notifyDataSetChanged();
    }

    private void showPreviousFragment()
    {
        // The cast throws ClassCastException if the current activity is not an ActivityBase;
        // popping the back stack removes the fragment showing this list.
        ActivityBase activity = (ActivityBase) activityManager.getCurrentActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.popBackStack();
    }

    /**
     * Rows are appended in the order of the given list, and an empty list adds nothing.
     */
    private void populateProgramDisplayViewModels(@NonNull List<Program> programs) {
        for(int i = 0; i < programs.size(); i++) {
            ProgramListDisplayItemViewModel programListDisplayItemViewModel = factory.createProgramListOpenItemViewModel(this, programs.get(i));
            programListOpenDisplayItemViewModels.add(programListDisplayItemViewModel);
        }
    }

    /**
     * Four passes group streaming programs by kind: DM30, then A2DP, then those with a roger type,
     * then AIR_STREAM_MIC. The tests are independent, so a program matching two passes gets two
     * rows and one matching none gets no row.
     */
    private void populateDynamicStreamingPrograms(@NonNull List<Program> programs) {
        for(Program program: programs) {
            if (program.getProgramInstanceKey().getMediaSenseOsType() == MediaSenseOsType.DM30) {
                programListOpenDisplayItemViewModels.add(factory.createProgramListOpenItemViewModel(this, program));
            }
        }

        for(Program program: programs) {
            if (program.getProgramInstanceKey().getMediaSenseOsType() == MediaSenseOsType.A2DP) {
                programListOpenDisplayItemViewModels.add(factory.createProgramListOpenItemViewModel(this, program));
            }
        }

        for (Program program : programs) {
            if (program.getProgramInstanceKey().getRogerType() != null) {
                programListOpenDisplayItemViewModels.add(factory.createProgramListOpenItemViewModel(this, program));
            }
        }

        for (Program program : programs) {
            if (program.getProgramInstanceKey().getProgramType() == ProgramType.AIR_STREAM_MIC) {
                programListOpenDisplayItemViewModels.add(factory.createProgramListOpenItemViewModel(this, program));
            }
        }
    }

    private void populateOptionalAppPrograms(List<OptionalAppProgram> oapPrograms)
    {
        if(oapPrograms == null || oapPrograms.isEmpty())
            return;

        List<OptionalAppProgram> addedOptionalApps = new ArrayList<>();
        // Only apps flagged as added become rows. They are sorted by OapPriorityComparator and
        // unwrapped to their Program, so they use the same row type as normal programs.
        for (OptionalAppProgram program : oapPrograms) {
            if (program.getIsAdded()) {
                addedOptionalApps.add(program);
            }
        }

        addedOptionalApps.sort(new OapPriorityComparator());
        List<Program> addedPrograms = new ArrayList<>();
        for (OptionalAppProgram addedOptionalApp : addedOptionalApps) {
            addedPrograms.add(addedOptionalApp.getProgram());
        }

        populateProgramDisplayViewModels(addedPrograms);
    }

    /**
     * optionalAppsExist is true for any non-empty optional-app list, even when none is flagged as
     * added, so the manage-profiles item can appear without any optional-app rows.
     */
    private void populateProgramListDropdownMenuItems(boolean optionalAppsExist)
    {
        if (!optionalAppsExist) return;

        addManageProfilesMenuItem();
    }

    private void addManageProfilesMenuItem() {
        // This intent targets the optional-app program list activity and is handed to the
        // factory-built menu row together with its icon and text resources.
        Intent manageProfilesIntent = OptionalAppProgramListActivity.Companion.getIntent(context);
        ProgramListDisplayItemViewModel manageProfilesMenuItem = factory.createProgramListOpenMenuItemViewModel(
                context, activityManager, manageProfilesIntent, R.drawable.programlist_manage_profiles_plus, R.string.optional_app_program_dropdown_list_menu_item);
        programListOpenDisplayItemViewModels.add(manageProfilesMenuItem);
    }

    public void expand(final View v) {
        // Measures the view at its parent's exact width with unbounded height to learn the full
        // content height before the view is shrunk.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The view is forced to 1 px and made visible so the animation grows it from nearly
        // nothing up to the measured height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation overlayOfAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, so a 600 px target is 300 px at half time. On the final
                // frame it switches to WRAP_CONTENT, so the list is no longer pinned to the
                // measured value.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is the height in dp used as milliseconds: 600 px at density 2.0 gives 300 ms,
        // so taller lists take longer to open.
        overlayOfAnimation.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(overlayOfAnimation);
        // The container fades to full opacity alongside the height animation, over ANIMATION_TIME
        // milliseconds.
        container.animate().alpha(1f).setDuration(ANIMATION_TIME);
    }

    /**
     * Rebuilds the rows whenever the provider reports a change; the aup program list it receives
     * is not used.
     */
    public final class ProgramsChangedObserver implements ProgramProviderViewModel.ProgramsChangedObserver {

        @Override
        public void onProgramsChanged(List<Program> openPrograms, List<Program> aupPrograms, List<OptionalAppProgram> oapPrograms)   {
            updateProgramDescriptors(openPrograms, oapPrograms);
        }
    }

    public void collapse(final View v) {
        // Starts from the last measured height, so the view must already have been laid out; a
        // height of 0 gives a zero-length animation.
        final int initialHeight = v.getMeasuredHeight();

        Animation overlayOfAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Before the last frame the height shrinks linearly, so 600 px is 300 px at half
                // time. On the last frame the view is hidden instead of being set to height 0.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        overlayOfAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The back stack is popped only here, after the animation ends, so the collapse
                // stays visible before the fragment goes away.
                showPreviousFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Uses the same height-in-dp-as-milliseconds rule as expand, so the list closes at the
        // same speed it opened.
        overlayOfAnimation.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(overlayOfAnimation);
    }
}
