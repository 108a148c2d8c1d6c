/*
 * Keeps the noconnection_fragment views in step with a NoConnectionsViewModel. It observes the
 * model, turns each property change into a dirty bit and, on the next rebind, applies only the
 * view updates whose bits are set. setViewModel and onChangeViewModel raise bits under the lock,
 * requestRebind schedules executeBindings, and executeBindings takes and clears the bits at once.
 * It then sets the visibility of the first TextView and of the spinner, the second TextView's
 * text, and the button's enabled state and click listener. A null model puts every one of these
 * back to its default.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoconnectionFragmentBindingImpl extends NoconnectionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups: mapBindings finds all five views by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public NoconnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, TextViews at 1 and 3, the spinner at 2 and the button at 4,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoconnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, index 0, used for the view model in updateRegistration.
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // noconnectionSpinner was assigned by the super constructor, so only its tag is cleared
        // here.
        this.noconnectionSpinner.setTag(null);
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
                // 0x20 is the invalidate-all bit; every mask in executeBindings includes it, so
                // all five updates run.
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
        boolean variableSet = true;
        // Accepts only BR.viewModel; a value of any other type makes the cast throw
        // ClassCastException.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel ViewModel) {
        // Moves the change listener from the previous model to this one, so its property
        // notifications arrive in onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced; every block in executeBindings checks
            // it.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so its own observers learn that viewModel changed.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration, the one made in setViewModel.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as a model swap.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.failedConnection) {
            synchronized(this) {
                    // Each named property sets its own bit, so only the matching view update runs:
                    // a reconnecting change sets 0x4, which only the 0x25 mask matches.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.reconnecting) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.spinnerStatusDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.reconnectButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids leave no bit set and return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a change raised during this pass set a fresh
            // bit for the next one.
            mDirtyFlags = 0;
        }
        // Read once, so every update below uses the same model even if setViewModel runs
        // meanwhile.
        com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel viewModel = mViewModel;
        int viewModelFailedConnectionVisibility = 0;
        int viewModelReconnectingVisibility = 0;
        java.lang.String viewModelSpinnerStatusDescription = null;
        boolean viewModelReconnectButtonEnabledEnabled = false;
        android.view.View.OnClickListener viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = null;

        // 0x23 is invalidate-all, model swap or failedConnection; after setViewModel only 0x1 is
        // set, and all five blocks match it.
        if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel.getFailedConnection()
                    viewModelFailedConnectionVisibility = (viewModel != null) ? viewModel.getFailedConnection() : 0;
            // With no model the value is 0, which is View.VISIBLE, so the view stays shown.
            this.mboundView1.setVisibility(viewModelFailedConnectionVisibility);
        }

        if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.getReconnecting()
                    viewModelReconnectingVisibility = (viewModel != null) ? viewModel.getReconnecting() : 0;
            // 0x25 swaps in the reconnecting bit; a null model likewise leaves the spinner
            // visible.
            this.noconnectionSpinner.setVisibility(viewModelReconnectingVisibility);
        }

        if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.getSpinnerStatusDescription()
                    viewModelSpinnerStatusDescription = (viewModel != null) ? viewModel.getSpinnerStatusDescription() : null;
            // 0x29 pairs the description bit with the model and invalidate bits; a null model
            // passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSpinnerStatusDescription);
        }

        if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getReconnectButtonEnabled()
                    viewModelReconnectButtonEnabledEnabled = (viewModel != null) ? viewModel.getReconnectButtonEnabled() : false;
            // 0x31 covers reconnectButtonEnabled; a missing model leaves the button disabled.
            this.mboundView4.setEnabled(viewModelReconnectButtonEnabledEnabled);
        }

        // 0x21 has no property bit, so the click handler changes only on a model swap or a full
        // invalidation.
        if ((dirtyFlags & 0x21L) != 0) {

                // One listener instance is created lazily and reused, with setValue pointing it at
                // the current model; with a null model the local stays null and the button's
                // handler is removed.
                if (viewModel != null) {
                    // read viewModel::onReconnectButtonClicked
                    viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView4.setOnClickListener(viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, updated by setValue on each model swap.
         */
        private com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener, so onClick
            // only runs with a model set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onReconnectButtonClicked.
            this.value.onReconnectButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.failedConnection
        flag 2 (0x4L): viewModel.reconnecting
        flag 3 (0x8L): viewModel.spinnerStatusDescription
        flag 4 (0x10L): viewModel.reconnectButtonEnabled
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
