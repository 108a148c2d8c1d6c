/*
 * Keeps three text views and a button of developer_analytics_fragment in step with a
 * DeveloperAnalyticsViewModel. setViewModel registers the model as observed field 0 and marks it
 * dirty; its property changes come back through onFieldChange, which sets one bit per property.
 * executeBindings takes and clears the bits under the lock, then rewrites only the views whose
 * mask overlaps them, and the button gets one reused OnClickListenerImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeveloperAnalyticsFragmentBindingImpl extends DeveloperAnalyticsFragmentBinding {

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
     * Shows the model's project id; mboundView2 and mboundView3 show its session UUID and tracking
     * id.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its click listener is set from the model on each pass that touches bit 0x1 or 0x10, and
     * removed when there is no model.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnResetButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public DeveloperAnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeveloperAnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered at index 0 by setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set by no setter or field change, yet every mask in executeBindings
                // contains it, so this one bit forces all three texts and the listener to be
                // rebound.
                mDirtyFlags = 0x10L;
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
        // BR.viewModel is the only recognised id; any other returns false and leaves state alone.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel ViewModel) {
        // Moves the property listener from any earlier model to this one at local field 0, so the
        // model's change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in every mask, so a new model, or null, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel ViewModel, int fieldId) {
        // _all means every property may have changed, so it reuses the whole-model bit 0x1 rather
        // than setting the three property bits.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.projectId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.sessionUuid) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.trackingId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties the layout does not read return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under the lock: a change flagged while views are being updated leaves
            // new bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel viewModel = mViewModel;
        java.lang.String viewModelProjectId = null;
        java.lang.String viewModelSessionUuid = null;
        java.lang.String viewModelTrackingId = null;
        android.view.View.OnClickListener viewModelOnResetButtonClickedAndroidViewViewOnClickListener = null;

        // Each mask is the property bit plus 0x1 and 0x10. Example: a projectId change sets 0x2;
        // 0x2 & 0x13 is 0x2, so mboundView1 is rewritten, while 0x2 & 0x15, 0x2 & 0x19 and 0x2 &
        // 0x11 are 0, so the other views and the listener stay as they are.
        if ((dirtyFlags & 0x13L) != 0) {

                    // read viewModel.getProjectId()
                    viewModelProjectId = (viewModel != null) ? viewModel.getProjectId() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProjectId);
        }

        if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.getSessionUuid()
                    viewModelSessionUuid = (viewModel != null) ? viewModel.getSessionUuid() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSessionUuid);
        }

        if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.getTrackingId()
                    viewModelTrackingId = (viewModel != null) ? viewModel.getTrackingId() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTrackingId);
        }

        // Only 0x1 and 0x10, since the handler depends on which model is set, not on any of its
        // properties.
        if ((dirtyFlags & 0x11L) != 0) {

                // With no model the local stays null and setOnClickListener(null) drops any
                // earlier listener.
                if (viewModel != null) {
                    // read viewModel::onResetButtonClicked
                    viewModelOnResetButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnResetButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnResetButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnResetButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView4.setOnClickListener(viewModelOnResetButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to; one instance is created on first need and repointed
         * by setValue on later passes.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is only reached with a non-null model, so value is set whenever this
            // listener is installed.
            this.value.onResetButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.projectId
        flag 2 (0x4L): viewModel.sessionUuid
        flag 3 (0x8L): viewModel.trackingId
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
