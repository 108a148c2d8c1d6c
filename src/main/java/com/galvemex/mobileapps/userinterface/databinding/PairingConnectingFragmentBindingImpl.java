/*
 * Binds the pairing_connecting_fragment layout to a PairingConnectingViewModel. The first TextView
 * shows leftHiName and is visible only while hasLeftHi is true; the second does the same with
 * rightHiName and hasRightHi. Change notices set one bit per property in mDirtyFlags (0x2, 0x4,
 * 0x8, 0x10), a new view model sets 0x1, and invalidateAll sets 0x20. requestRebind schedules
 * executeBindings, which takes and clears the bits under this object's lock and updates only the
 * views whose bits are set.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairingConnectingFragmentBindingImpl extends PairingConnectingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 carries the left name and mboundView2 the right. Both are read from fixed
     * indices of the mapBindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PairingConnectingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the views array: the root at index 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PairingConnectingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough, because only the view model is watched; the TextViews
        // themselves are not observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Each view's binding tag is cleared once it has been read, and the root is then tagged
        // with this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone forces all four
                // view updates.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel returns true; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so later property notices come only
        // from the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is also in every mask, so setting a new or null view model refreshes both names
            // and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel ViewModel, int fieldId) {
        // Each known property id maps to its own bit. BR._all marks 0x1 and so refreshes
        // everything, and an unknown id returns false, which requests no rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.leftHiName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.hasLeftHi) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.rightHiName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.hasRightHi) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel viewModel = mViewModel;
        java.lang.String viewModelLeftHiName = null;
        boolean viewModelHasLeftHiVisible = false;
        java.lang.String viewModelRightHiName = null;
        boolean viewModelHasRightHiVisible = false;

        // 0x23 is 0x20 | 0x2 | 0x1. For example, a leftHiName notice sets only 0x2: this block
        // runs and the three below are skipped, because 0x2 & 0x25, 0x2 & 0x29 and 0x2 & 0x31 are
        // all 0.
        if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel.getLeftHiName()
                    viewModelLeftHiName = (viewModel != null) ? viewModel.getLeftHiName() : null;
            // A null view model yields null text here. TextViewBindingAdapter.setText leaves the
            // view alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLeftHiName);
        }

        // 0x25 is 0x20 | 0x4 | 0x1, the hasLeftHi bit plus the two refresh-all bits.
        if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.getHasLeftHi()
                    viewModelHasLeftHiVisible = (viewModel != null) ? viewModel.getHasLeftHi() : false;
            // GONE rather than INVISIBLE, so a hidden name takes no space in the LinearLayout. A
            // null view model reads as false and hides the view.
            this.mboundView1.setVisibility(((viewModelHasLeftHiVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // 0x29 is 0x20 | 0x8 | 0x1, selecting the rightHiName bit.
        if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.getRightHiName()
                    viewModelRightHiName = (viewModel != null) ? viewModel.getRightHiName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRightHiName);
        }

        // 0x31 is 0x20 | 0x10 | 0x1. After the constructor's invalidateAll leaves exactly 0x20,
        // all four blocks run on the first pass.
        if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getHasRightHi()
                    viewModelHasRightHiVisible = (viewModel != null) ? viewModel.getHasRightHi() : false;
            this.mboundView2.setVisibility(((viewModelHasRightHiVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.leftHiName
        flag 2 (0x4L): viewModel.hasLeftHi
        flag 3 (0x8L): viewModel.rightHiName
        flag 4 (0x10L): viewModel.hasRightHi
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
