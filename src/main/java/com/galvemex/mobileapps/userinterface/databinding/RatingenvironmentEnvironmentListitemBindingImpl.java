/*
 * Keeps one environment row of the rating list in step with its
 * RatingEnvironmentListItemViewModel. setViewModel registers the model as observed slot 0 and
 * marks it dirty, and onFieldChange maps image and name property changes to separate bits.
 * executeBindings then takes and clears those bits and updates only the row's click handler, icon
 * or label as needed. Clicks on the inner LinearLayout reach the model's
 * onEnvironmentListItemClicked through a reused OnClickListenerImpl, and every dirty-flag access
 * is synchronized on the binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RatingenvironmentEnvironmentListitemBindingImpl extends RatingenvironmentEnvironmentListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings supplies all four views from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.RatingenvironmentEnvironmentListitemBindingImpl.OnClickListenerImpl mViewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RatingenvironmentEnvironmentListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingenvironmentEnvironmentListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the view model, in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0x9, 0xb and 0xd, so a full refresh updates the listener,
                // icon and label together.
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
        // Only variable id 211 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel ViewModel) {
        // Slot 0 routes the model's property callbacks through onFieldChange to onChangeViewModel.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as a new model, and every view mask includes
        // that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // environmentImageResourceId
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // environmentName
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // The model's other properties have no view in this row, so they are reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps changes reported during the update for the
            // next pass.
            mDirtyFlags = 0;
        }
        int viewModelEnvironmentImageResourceId = 0;
        java.lang.String viewModelEnvironmentName = null;
        com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel viewModel = mViewModel;
        com.galvemex.mobileapps.userinterface.databinding.RatingenvironmentEnvironmentListitemBindingImpl.OnClickListenerImpl viewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits. For example, a name change alone gives 0x4: the 0x9 and 0xb
        // tests fail and 0xd matches, so only environmentName is read and only the label is set.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (viewModel != null) ? viewModel.onEnvironmentListItemClicked : null
                viewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener = ((dirtyFlags & 0x9L) != 0 && viewModel != null) ? (((mViewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.RatingenvironmentEnvironmentListitemBindingImpl.OnClickListenerImpl()) : mViewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener).setValue(viewModel)) : null;
                // read viewModel.environmentImageResourceId
                viewModelEnvironmentImageResourceId = ((dirtyFlags & 0xbL) != 0 && viewModel != null) ? viewModel.getEnvironmentImageResourceId() : 0;
                // read viewModel.environmentName
                viewModelEnvironmentName = ((dirtyFlags & 0xdL) != 0 && viewModel != null) ? viewModel.getEnvironmentName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // A null view model leaves a null listener, because setValue(null) returns null, so
            // the row stops reacting to clicks.
            this.mboundView1.setOnClickListener(viewModelOnEnvironmentListItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives resource id 0 when there is no view model.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView2, viewModelEnvironmentImageResourceId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEnvironmentName);
        }
    }
    /**
     * One instance per binding, repointed to the current model by setValue, so rebinding with
     * another model reuses it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEnvironmentListItemClicked(arg0); 
        }
    }
}
