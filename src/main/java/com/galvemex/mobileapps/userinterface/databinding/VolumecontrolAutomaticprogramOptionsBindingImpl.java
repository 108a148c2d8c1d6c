/*
 * Drives a RadioGroup of two automatic-program option buttons from a ProgramOptionsViewModel. The
 * group is shown only when the options are supported, both buttons are enabled only when the
 * options are available, and each click passes a SteeringOverride to the view model. setViewModel
 * and property notifications set bits in mDirtyFlags, and executeBindings reads only the values
 * those bits cover. The two click listeners are built once with source ids 1 and 2.
 * _internalCallbackOnClick switches on these ids and reads mViewModel at click time, so replacing
 * the view model needs no listener change.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 view model or field id 0, 0x2 supported, 0x4 available, 0x8 invalidateAll. The
 * pass records 0x10 (unsupported) or 0x20 (supported) on its local copy.
 */
public class VolumecontrolAutomaticprogramOptionsBindingImpl extends VolumecontrolAutomaticprogramOptionsBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback6 (source id 2) goes on the clarity button, and mCallback5 (source id 1) goes on
     * the comfort button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public VolumecontrolAutomaticprogramOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 RadioGroup (also the root), 1 comfort button, 2 clarity button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VolumecontrolAutomaticprogramOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[0]
            );
        this.automaticProgramOptionsClarityRadiobutton.setTag(null);
        this.automaticProgramOptionsComfortRadiobutton.setTag(null);
        this.automaticProgramOptionsGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 1);
        // Both callbacks are assigned before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback6 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 211 is accepted; it is the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel ViewModel, int fieldId) {
        // Field id 0 is treated as a whole-object change, the same as a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.automaticProgramOptionsSupported) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.automaticProgramOptionsAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAutomaticProgramOptionsAvailable = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel viewModel = mViewModel;
        boolean viewModelIsAutomaticProgramOptionsSupported = false;
        int autoProgramOpVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers supported, view model and invalidateAll. Example: supported false gives
            // the group GONE, and a null view model also gives GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutomaticProgramOptionsSupported
                        viewModelIsAutomaticProgramOptionsSupported = viewModel.isAutomaticProgramOptionsSupported();
                    }
                // Records the chosen branch: 0x20 when supported, 0x10 when not.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsAutomaticProgramOptionsSupported) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isAutomaticProgramOptionsSupported ? VISIBLE : GONE
                    autoProgramOpVisibility = ((viewModelIsAutomaticProgramOptionsSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd covers available, view model and invalidateAll; a null view model leaves both
            // buttons disabled.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutomaticProgramOptionsAvailable
                        viewModelIsAutomaticProgramOptionsAvailable = viewModel.isAutomaticProgramOptionsAvailable();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both buttons share one enabled state. Example: supported true and available false
            // shows the group with both buttons disabled.
            this.automaticProgramOptionsClarityRadiobutton.setEnabled(viewModelIsAutomaticProgramOptionsAvailable);
            this.automaticProgramOptionsComfortRadiobutton.setEnabled(viewModelIsAutomaticProgramOptionsAvailable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Reached only on invalidateAll. The listeners do not depend on the view model, so
            // they are not reattached when it changes.
            this.automaticProgramOptionsClarityRadiobutton.setOnClickListener(mCallback6);
            this.automaticProgramOptionsComfortRadiobutton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.automaticProgramOptionsGroup.setVisibility(autoProgramOpVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onProgramOptionClicked(SteeringOverride.COMFORT_BOOST)
        com.galvemex.mobileapps.application.SteeringOverride viewModelOnProgramOptionClickedSteeringOverrideCOMFORTBOOST = null;
        // viewModel
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onProgramOptionClicked(SteeringOverride.CLARITY_BOOST)
        com.galvemex.mobileapps.application.SteeringOverride viewModelOnProgramOptionClickedSteeringOverrideCLARITYBOOST = null;



        // Source id 1 sends COMFORT_BOOST and 2 sends CLARITY_BOOST; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModelOnProgramOptionClickedSteeringOverrideCOMFORTBOOST = com.galvemex.mobileapps.application.SteeringOverride.COMFORT_BOOST;

                    // read viewModel.onProgramOptionClicked(SteeringOverride.COMFORT_BOOST)
                    viewModel.onProgramOptionClicked(viewModelOnProgramOptionClickedSteeringOverrideCOMFORTBOOST);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clarity button's callback also reads mViewModel at click time, so it
                    // reaches whichever model is set when the click happens.
                    viewModelOnProgramOptionClickedSteeringOverrideCLARITYBOOST = com.galvemex.mobileapps.application.SteeringOverride.CLARITY_BOOST;

                    // read viewModel.onProgramOptionClicked(SteeringOverride.CLARITY_BOOST)
                    viewModel.onProgramOptionClicked(viewModelOnProgramOptionClickedSteeringOverrideCLARITYBOOST);
                }
                break;
            }
        }
    }
    // dirty flag: one bit per observed value, all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
