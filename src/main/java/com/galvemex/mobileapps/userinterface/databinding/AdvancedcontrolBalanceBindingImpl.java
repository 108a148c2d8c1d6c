/*
 * Binds the ambient balance slider layout (advancedcontrol_balance) to its view model: the slider
 * (slot 1) shows the view model's bothRange and is enabled while bothIsAvailable; the label (slot 2)
 * shows the media the balance weighs (mediaString). The view model is observed as local field 0.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;

@SuppressWarnings("ConstantConditions")
public class AdvancedcontrolBalanceBindingImpl extends AdvancedcontrolBalanceBinding {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private; only the slider is exposed on the base type.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdvancedcontrolBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no include or id tables: slot 0 is the root layout, slot 1 the slider
        // and slot 2 the label, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AdvancedcontrolBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model (field 0).
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.balanceSlider.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything for the first pass, so the views get their values on the first rebind
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests 0x3, so it runs the same
                // update as a view model change.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel) variable);
        }
        else {
            // Unknown ids are left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel ViewModel) {
        // Moves observation from the old view model to the new one, so onFieldChange hears only
        // the current one.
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
        // All four property ids map to the single bit 0x1, so a change to any of them rewrites the
        // range, the enabled state and the label together; any other property id is ignored.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.bothRange
                || fieldId == BR.bothIsAvailable || fieldId == BR.mediaString)) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a change during binding is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the slider gets a null range, it is disabled and the label gets
            // null text.
            this.balanceSlider.setDiscreteRange(viewModel != null ? viewModel.getBothRange() : null);
            // The null check comes first, so getBothIsAvailable is never called on null.
            this.balanceSlider.setEnabled(viewModel != null && viewModel.getBothIsAvailable());
            // The text adapter leaves the label alone when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getMediaString() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its bothRange, bothIsAvailable, mediaString
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
