/*
 * Concrete binding for the synchronizable alignment dialog layout, holding its root LinearLayout,
 * a Button and a TextView. setViewModel and whole-object notifications from the view model set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock. It puts the model's description text resource into the text view and sets a click
 * listener on the button that forwards to onSynchronizeButtonClicked. The constructor ends with
 * invalidateAll, so a first pass is scheduled before any view model exists.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HdalignmentSynchronizableDialogfragmentBindingImpl extends HdalignmentSynchronizableDialogfragmentBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views needed only by
     * id.
     */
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
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public HdalignmentSynchronizableDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HdalignmentSynchronizableDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved. Slot 0 holds the view model registered in setViewModel
        // and handled in onFieldChange, so another observable would need this count raised.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping, and setRootTag then stores this binding on the root for
        // later lookups.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, but 0x2 lies inside the 0x3 mask
                // checked in executeBindings, so the next pass rebinds everything.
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
        // Only BR.viewModel is accepted. A value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase ViewModel) {
        // Moves slot 0's observer from the old view model to the new one before storing it, so
        // later notifications arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty; a single-property
        // notification returns false and schedules nothing.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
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
        // Flags are copied and cleared together under the lock, so a change arriving during the
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelAlignmentDescriptionTextResId = 0;

        // Example: after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the block
        // runs even with no view model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, the button's click listener is cleared and the text is
                // left unchanged. Otherwise one OnClickListenerImpl is created on first use and
                // re-pointed at the current model on each pass.
                if (viewModel != null) {
                    // read viewModel.alignmentDescriptionTextResId
                    viewModelAlignmentDescriptionTextResId = viewModel.getAlignmentDescriptionTextResId();
                    // read viewModel::onSynchronizeButtonClicked
                    viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView1.setOnClickListener(viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener);
            // Resource id 0 means there is no text resource, so setText is skipped rather than
            // resolving id 0.
            if (viewModelAlignmentDescriptionTextResId != 0) this.mboundView2.setText(viewModelAlignmentDescriptionTextResId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is assigned in executeBindings before this listener is set on the button.
            this.value.onSynchronizeButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
