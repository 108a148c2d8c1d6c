/*
 * Binds the analytics settings layout to an AnalyticsViewModel: the switch in slot 1 gets a
 * checked-change listener that forwards each toggle to the view model's
 * onShareUsageDataCheckedChanged. setViewModel registers the model as local field 0 and schedules
 * a rebind. executeBindings then reuses a single listener object, retargeted at the current model,
 * or clears the listener when there is no model. Only a whole-object change notification (_all)
 * triggers a rebind.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsFragmentBindingImpl extends AnalyticsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, both the root and the switch are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The switch has no id, so this is the only reference to it.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    // variables
    // values
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers

    public AnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, 1 is the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model at index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag frees the switch's tag once mapBindings has used it to locate the view.
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, used only for a full refresh; it is inside the 0x3 mask, so the
                // first pass always attaches or clears the listener.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel ViewModel) {
        // Moves the change listener from the old model to the new one. A null model only removes
        // the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel ViewModel, int fieldId) {
        // Only _all is handled. Any other property id returns false, and since the listener does
        // not depend on single properties no rebind is needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel viewModel = mViewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Either flag triggers the pass. For example, after setViewModel, flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so the listener is set again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the local stays null, so the switch is left without a
                // checked-change listener.
                if (viewModel != null) {
                    // read viewModel::onShareUsageDataCheckedChanged
                    viewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
            // With a null inverse listener, the adapter attaches only the given listener and no
            // two-way sync of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, viewModelOnShareUsageDataCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Holds the view model that toggles are forwarded to. The instance is created once, and
         * setValue replaces this target on each rebind.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller attaches no listener; otherwise it
            // returns this same instance for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // executeBindings calls setValue only with a non-null model, so value is set whenever
            // the switch carries this listener.
            this.value.onShareUsageDataCheckedChanged(arg0, arg1);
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
