/*
 * Binds the unavailable layout, whose only view is a FragmentContainerView at the root, to a
 * HandleAvailabilityErrorViewModel. No view reads the view model, so setViewModel just stores it
 * without observing it or requesting a rebind. executeBindings only clears the dirty bits.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdsApplyAdjustmentUnavailableFragmentBindingImpl extends AdsApplyAdjustmentUnavailableFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; the single view in slot 0 is found through its tag.
        sViewsWithIds = null;
    }

    public AdsApplyAdjustmentUnavailableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the bindings array size: only index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentUnavailableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        // The lookup tag is cleared once the view is held in its field.
        this.applyAdjustmentUnavailableFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes hasPendingBindings true until the scheduled pass clears it.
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
        // 211: id of the viewModel variable
        if (211 == variableId) {
            // Anything other than a HandleAvailabilityErrorViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel ViewModel) {
        // The view model is not registered with updateRegistration, so changes inside it do not
        // reach onFieldChange through this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only resets the bits, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
