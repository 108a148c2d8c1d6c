/*
 * Connects a loading-dialog view model to its layout, where the cancel button's click listener is
 * the only bound behavior. The public constructor fills a four-slot view array, and the private
 * constructor passes it to the superclass before calling invalidateAll. Setting the view model, or
 * a change event from it, sets bit 0x1 of mDirtyFlags. executeBindings clears the flags and then
 * reattaches or clears the listener. Clicks go to the view model's onCancelButtonClicked.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsLoadingDialogFragmentBindingImpl extends AdsLoadingDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner and description are mapped to slots 2 and 3, which the constructor casts to
        // SpinnerControl and TextView.
        sViewsWithIds.put(R.id.ads_loading_spinner, 2);
        sViewsWithIds.put(R.id.ads_loading_description, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.AdsLoadingDialogFragmentBindingImpl.OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    public AdsLoadingDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array: slot 0 is the root ConstraintLayout, slot 1 the cancel
        // button, and slots 2 and 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdsLoadingDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as field 0 by setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            );
        this.adsLoadingCancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass with 0x2 set, so the cancel listener is set or cleared even
        // before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; any bit inside the 0x3 mask reapplies the
                // listener in executeBindings.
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
        // Id 211 is the only variable this layout accepts; a wrong value type fails the cast, and
        // other ids return false.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel ViewModel) {
        // Replaces any earlier observed view model with this one at local field 0.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change; any other field id leaves the flags untouched and
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags inside the lock lets flags raised during
            // the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.galvemex.mobileapps.userinterface.databinding.AdsLoadingDialogFragmentBindingImpl.OnClickListenerImpl viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
            com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the local stays null and the button's listener is
                // removed, instead of pointing at a stale view model.
                if (viewModel != null) {
                            if (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) {
                                mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.AdsLoadingDialogFragmentBindingImpl.OnClickListenerImpl();
                            }
                                                // Reuses one listener instance across passes,
                                                // rebinding it to the current view model.
                                                mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                            viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        this.adsLoadingCancelButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so no listener that would dereference null
            // is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was non-null when this listener was attached, since it is attached only for a
            // non-null view model.
            this.value.onCancelButtonClicked(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
