/*
 * Binds the tinnitus noiser slider layout (advancedcontrol_tinnitus) to its view model: the slider
 * (slot 1) shows the view model's bothRange and is enabled while bothIsAvailable. The view model is
 * observed as local field 0.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;

/**
 * One dirty flag covers the view model and both of the properties it watches.
 */
@SuppressWarnings("ConstantConditions")
public class AdvancedcontrolTinnitusBindingImpl extends AdvancedcontrolTinnitusBinding {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdvancedcontrolTinnitusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the root and 1 for the slider. With no id map and no includes, both are
        // found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AdvancedcontrolTinnitusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model (field 0).
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl) bindings[1]
            );
        // The tags are cleared after mapBindings has used them to find the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tinnitusSlider.setTag(null);
        // Registers the binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. It lies inside the 0x3 mask, so the first pass
                // sets the slider.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until the first executeBindings, because the flags start as all
            // ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel ViewModel) {
        // Moves the change listener to the new model as local field 0. A null model only drops the
        // old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _all, bothRange and bothIsAvailable all set the one flag, because any of them requires
        // both slider properties to be refreshed. Other property ids request no rebind.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.bothRange || fieldId == BR.bothIsAvailable)) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel viewModel = mViewModel;
        // For example, after a bothRange change the flags are 0x1, 0x1 & 0x3 is nonzero, and both
        // the range and the enabled state are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, the slider's discrete range is set to null.
            this.tinnitusSlider.setDiscreteRange(viewModel != null ? viewModel.getBothRange() : null);
            // The slider is enabled only when a model exists and reports bothIsAvailable.
            this.tinnitusSlider.setEnabled(viewModel != null && viewModel.getBothIsAvailable());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its bothRange, bothIsAvailable
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
