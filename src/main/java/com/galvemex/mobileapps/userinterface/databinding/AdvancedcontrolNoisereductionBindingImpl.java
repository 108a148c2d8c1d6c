/*
 * Binds the noise reduction slider layout (advancedcontrol_noisereduction) to its view model: the
 * slider (slot 1) is enabled while the view model's bothIsAvailable is true, and disabled without a
 * view model. The title (slot 2) is found by id only. The view model is observed as local field 0.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ConstantConditions")
public class AdvancedcontrolNoisereductionBindingImpl extends AdvancedcontrolNoisereductionBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title's id to slot 2 so that mapBindings finds it by id. The root and slider
        // have no entry here and are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.advancedcontrol_noisereduction_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdvancedcontrolNoisereductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root LinearLayout, 1 for the slider, 2 for the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolNoisereductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model (field 0).
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags used by mapBindings frees the views' tags. The title is
        // skipped because it was found by id and carries no such tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.advancedcontrolNoisereductionSlider.setTag(null);
        // Stores this binding on the root view so that a later lookup of that view's binding
        // returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, used only for a full refresh. It lies inside the 0x7 mask, so the
                // next executeBindings reapplies the slider state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel ViewModel) {
        // Moves the property listener from the previous view model to this one, so its changes
        // reach onFieldChange as local field 0. A null argument only drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 records that the view model object itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        // requestRebind schedules executeBindings rather than running the bindings inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel ViewModel, int fieldId) {
        // _all means every property may have changed, so it is treated like a replaced view model.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.bothIsAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a change arriving during
            // this pass sets new flags and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when there is no view model, so the slider ends up disabled.
        boolean viewModelBothIsAvailable = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel viewModel = mViewModel;

        // Any of the three flags triggers the read. For example, a bothIsAvailable change sets
        // 0x2, 0x2 & 0x7 is nonzero, and the slider is re-enabled or disabled to match.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bothIsAvailable
                    viewModelBothIsAvailable = viewModel.getBothIsAvailable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.advancedcontrolNoisereductionSlider.setEnabled(viewModelBothIsAvailable);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bothIsAvailable
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
