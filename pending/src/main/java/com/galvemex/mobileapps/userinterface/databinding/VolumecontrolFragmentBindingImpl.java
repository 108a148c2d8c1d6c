/*
 * Binds the volumecontrol_fragment view tree to a VolumeControlViewModel and keeps the three
 * included bindings in step. The constructor maps the tree into 13 slots and stores them. Changes
 * come in through setViewModel, invalidateAll and onFieldChange, which only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the model properties whose bits are set, and updates the rating button's click listener and
 * visibility and a Group's visibility. It then runs the bindings of the nested layouts.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel;

public class VolumecontrolFragmentBindingImpl extends VolumecontrolFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table holds 13 slots. setIncludes declares three included layouts under root slot 0
        // at slots 3, 4 and 5, which matches the casts of bindings[3], bindings[4] and bindings[5]
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"volumecontrol_automaticprogram_options", "advancedcontrol_launcher", "volumecontrol_vertical_slider_control"},
            new int[] {3,4,5},
            new int[] {R.layout.volumecontrol_automaticprogram_options,R.layout.advancedcontrol_launcher,
                R.layout.volumecontrol_vertical_slider_control});
        // These views are found by id and take slots 6 to 12. No expression touches them; they are
        // only passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vc_program_list_dropdown_content_divider, 6);
        sViewsWithIds.put(R.id.vc_footer_content_barrier, 7);
        sViewsWithIds.put(R.id.vc_no_connection_spinner, 8);
        sViewsWithIds.put(R.id.vc_no_connection_label, 9);
        sViewsWithIds.put(R.id.vc_hi_status_indicator_left, 10);
        sViewsWithIds.put(R.id.vc_hi_status_indicator_right, 11);
        sViewsWithIds.put(R.id.vc_program_list_dropdown_frame, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1. executeBindings sets its click listener and its visibility from the view model.
     */
    @NonNull
    private final FloatingActionButton mboundView1;
    /**
     * Slot 2. Its visibility follows whether the model's available sides are Sides.NOT_SET.
     */
    @NonNull
    private final Group mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener;

    public VolumecontrolFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 13-element array, using sIncludes and
        // sViewsWithIds to place each view or nested binding in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VolumecontrolFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the observable slots 0 to 3 that onFieldChange switches on: three
        // nested bindings and the view model.
        super(bindingComponent, root, 4
            , (AdvancedcontrolLauncherBinding) bindings[4]
            , (VolumecontrolAutomaticprogramOptionsBinding) bindings[3]
            , (Barrier) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[9]
            , (SpinnerControl) bindings[8]
            , (Guideline) bindings[6]
            , (FrameLayout) bindings[12]
            , (VolumecontrolVerticalSliderControlBinding) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The view's tag was only used to place it in a slot during mapping, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag records this binding on the root view so later lookups can find it.
        setRootTag(root);
        // Forces a full first bind, because no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask that executeBindings tests (0x48, 0x58, 0x68 and
                // 0x78). Setting only this bit therefore makes every section recompute.
                mDirtyFlags = 0x40L;
        }
        vcAutomaticProgramOptions.invalidateAll();
        vcAdvancedFeaturesLauncher.invalidateAll();
        vcVolumeSliders.invalidateAll();
        // Schedules executeBindings and does not run it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bits first under the lock, then each nested binding, so a pending child
        // rebind also counts.
        if (vcAutomaticProgramOptions.hasPendingBindings()) {
            return true;
        }
        if (vcAdvancedFeaturesLauncher.hasPendingBindings()) {
            return true;
        }
        if (vcVolumeSliders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((VolumeControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VolumeControlViewModel ViewModel) {
        // Subscribes to the new model as local field 3, so its property changes arrive in
        // onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to all three masks 0x48, 0x58 and 0x68, so a new model recomputes the
            // listener and both visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding is given the same lifecycle owner as this one.
        vcAutomaticProgramOptions.setLifecycleOwner(lifecycleOwner);
        vcAdvancedFeaturesLauncher.setLifecycleOwner(lifecycleOwner);
        vcVolumeSliders.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return means a bit was set
        // and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVcAutomaticProgramOptions((VolumecontrolAutomaticprogramOptionsBinding) object, fieldId);
            case 1 :
                return onChangeVcVolumeSliders((VolumecontrolVerticalSliderControlBinding) object, fieldId);
            case 2 :
                return onChangeVcAdvancedFeaturesLauncher((AdvancedcontrolLauncherBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((VolumeControlViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVcAutomaticProgramOptions(VolumecontrolAutomaticprogramOptionsBinding VcAutomaticProgramOptions, int fieldId) {
        // fieldId 0 marks a change to the whole object. Bits 0x1, 0x2 and 0x4 are in none of the
        // masks executeBindings tests; the nested views update through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVcVolumeSliders(VolumecontrolVerticalSliderControlBinding VcVolumeSliders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVcAdvancedFeaturesLauncher(AdvancedcontrolLauncherBinding VcAdvancedFeaturesLauncher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VolumeControlViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 149: patientRatingsAvailable
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 16: availableSides
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. Changes that arrive during
            // the bind set new bits for the next pass and are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPatientRatingsAvailable = false;
        int availableSidesVisibility = 0;
        Sides viewModelAvailableSides = null;
        VolumeControlViewModel viewModel = mViewModel;
        int ratingButtonVisibility = 0;
        View.OnClickListener viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = null;
        boolean availableSidesNotSet = false;

        // 0x78 is the union of every bit that leads to a model read, so nothing is read when only
        // nested-binding bits are set.
        if ((dirtyFlags & 0x78L) != 0) {

            // The listener object is created once and reused. When the model is null the local
            // stays null, and the button's listener is cleared at the setOnClickListener call.
            if ((dirtyFlags & 0x48L) != 0 && viewModel != null) {
                // read viewModel.onRatingButtonClicked(view)
                viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPatientRatingsAvailable()
                    viewModelIsPatientRatingsAvailable = viewModel.isPatientRatingsAvailable();
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(viewModelIsPatientRatingsAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelIsPatientRatingsAvailable ? View.VISIBLE : View.INVISIBLE
                    ratingButtonVisibility = ((viewModelIsPatientRatingsAvailable) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAvailableSides()
                    viewModelAvailableSides = viewModel.getAvailableSides();
                }

                    // read viewModel.availableSides == Sides.NOT_SET
                    availableSidesNotSet = (viewModelAvailableSides) == (Sides.NOT_SET);
                if((dirtyFlags & 0x68L) != 0) {
                    if(availableSidesNotSet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.availableSides == Sides.NOT_SET ? View.VISIBLE : View.GONE
                    availableSidesVisibility = ((availableSidesNotSet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view update runs only when its section's bits were set in the copy taken at the
        // start.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnRatingButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView1.setVisibility(ratingButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView2.setVisibility(availableSidesVisibility);
        }
        // The nested bindings run on every pass, whatever bits this binding had set.
        executeBindingsOn(vcAutomaticProgramOptions);
        executeBindingsOn(vcAdvancedFeaturesLauncher);
        executeBindingsOn(vcVolumeSliders);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private VolumeControlViewModel value;
        /**
         * Returns null for a null model, so the view is given no listener instead of one that has
         * nothing to call.
         */
        public OnClickListenerImpl setValue(VolumeControlViewModel value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model. value is whatever model setValue received
            // last.
            this.value.onRatingButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vcAutomaticProgramOptions
        flag 1 (0x2L): vcVolumeSliders
        flag 2 (0x4L): vcAdvancedFeaturesLauncher
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.patientRatingsAvailable
        flag 5 (0x20L): viewModel.availableSides
        flag 6 (0x40L): null
        flag 7 (0x80L): availableSides != Sides.NOT_SET
        flag 8 (0x100L): availableSides == Sides.NOT_SET
        flag 9 (0x200L): !patientRatingsAvailable
        flag 10 (0x400L): patientRatingsAvailable
    flag mapping end*/
}
