/*
 * Binds a WideBandViewModel to a layout with a switch inside a frame. The switch's enabled state
 * follows canExecuteWideBand, its checked state follows wideBandEnabled, and user toggles go back
 * to the view model's onWideBandEnabledChanged. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes those bits
 * and updates only the view properties whose inputs changed. Bit 0x8 marks a full refresh and is
 * part of every mask, so invalidateAll redoes all three updates.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

// @formatter:off
public class WidebandFragmentBindingImpl extends WidebandFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 puts the view with this id into bindings[2], which the constructor passes to the
        // superclass as its second frame; the array of 3 from mapBindings holds the root, the
        // switch and this frame.
        sViewsWithIds.put(R.id.wideband_noconectionfragment, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public WidebandFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidebandFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.widebandFrame.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules
        // the first pass, so every view gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel ViewModel) {
        // Registering under local field id 0 makes property changes on the new view model arrive
        // in onFieldChange case 0.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // canExecuteWideBand
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // wideBandEnabled
        else if (fieldId == 217) {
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
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits and is handled by a later pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanExecuteWideBand = false;
        boolean viewModelWideBandEnabled = false;
        com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel viewModel = mViewModel;
        OnCheckedChangeListenerImpl viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers viewModel, wideBandEnabled and full refresh; a null view model
            // yields false, so the switch shows unchecked.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.wideBandEnabled
                    viewModelWideBandEnabled = ((dirtyFlags & 0xdL) != 0) && (viewModel != null) ? viewModel.isWideBandEnabled() : false;
            }
            // One listener instance is created and reused; setValue returns null for a null view
            // model, which clears the switch's listener.
            if ((dirtyFlags & 0x9L) != 0) {
                        // read ViewModel::onWideBandEnabledChanged
                    viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((viewModel) != null) ? (((mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel)) : null;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModel.canExecuteWideBand
                    viewModelCanExecuteWideBand = ((dirtyFlags & 0xbL) != 0) && (viewModel != null) ? viewModel.getCanExecuteWideBand() : false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: if only canExecuteWideBand fired, dirtyFlags is 0x2, and 0x2 & 0xb is
            // nonzero, so only this setEnabled runs; 0x2 & 0xd and 0x2 & 0x9 are zero, so the
            // checked state and the listener are left alone.
            this.mboundView1.setEnabled(viewModelCanExecuteWideBand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelWideBandEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The null inverse listener means toggles reach the view model only through
            // onWideBandEnabledChanged and are not written back to wideBandEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state; executeBindings sets value before
            // this listener is attached.
            this.value.onWideBandEnabledChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.canExecuteWideBand
        flag 2 (0x4L): viewModel.wideBandEnabled
    flag mapping end*/
}
