/*
 * Binds ads_apply_adjustment_result_fragment. It collects the layout's views into an eight-slot
 * array, keeps the root and two constraint Groups itself, and shows one Group or the other
 * depending on isFittingSuccessfullyApplied. Changes arrive as bits in mDirtyFlags: 0x1 when the
 * view model is replaced or reports all properties changed, 0x2 when fittingSuccessfullyApplied
 * changes, and 0x4 from invalidateAll. setViewModel and onChangeViewModel only set bits and ask
 * for a rebind. executeBindings later takes and clears the bits and applies both visibilities in
 * one pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsApplyAdjustmentResultFragmentBindingImpl extends AdsApplyAdjustmentResultFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids go to slots 3 to 7 of the bindings array. Slots 0 to 2 hold the root and
        // the two Groups, which are found through their tags instead.
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_spinner, 3);
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_title, 4);
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_text, 5);
        sViewsWithIds.put(R.id.applyAdjustment_result_success_icon, 6);
        sViewsWithIds.put(R.id.applyAdjustment_result_success_label, 7);
    }
    // views
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public AdsApplyAdjustmentResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each index 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching updateRegistration(0, ...) in
        // setViewModel. The casts follow the superclass parameter order, not index order: slot 5
        // (progress text) comes before slot 4 (progress title).
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root to this binding so later lookups on that view find it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so the first pass sets both
                // Group visibilities even before any view model is set.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous view model to this one, or drops
        // it when the new one is null, before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 67: fittingSuccessfullyApplied changed
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFittingSuccessfullyAppliedViewGONEViewVISIBLE = 0;
        int viewModelFittingSuccessfullyAppliedViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel viewModel = mViewModel;
        // Stays false when the view model is null, so a missing view model shows mboundView1 and
        // hides mboundView2.
        boolean viewModelFittingSuccessfullyApplied = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fittingSuccessfullyApplied
                    viewModelFittingSuccessfullyApplied = viewModel.isFittingSuccessfullyApplied();
                }
                // Bits 0x8 to 0x40 only mark, in the local copy, which branch of the visibility
                // choice was taken.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFittingSuccessfullyApplied) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.fittingSuccessfullyApplied ? View.GONE : View.VISIBLE
                viewModelFittingSuccessfullyAppliedViewGONEViewVISIBLE = ((viewModelFittingSuccessfullyApplied) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.fittingSuccessfullyApplied ? View.VISIBLE : View.GONE
                viewModelFittingSuccessfullyAppliedViewVISIBLEViewGONE = ((viewModelFittingSuccessfullyApplied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isFittingSuccessfullyApplied true gives mboundView1 GONE and mboundView2
        // VISIBLE. False gives the reverse, so exactly one Group shows.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelFittingSuccessfullyAppliedViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelFittingSuccessfullyAppliedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
