/*
 * Connects a view model to a scrolling error dialog, where the close button's click listener is
 * the only bound behavior. The public constructor fills a five-slot view array. The private
 * constructor hands the typed views to the superclass and then calls invalidateAll, which
 * schedules the first binding pass. setViewModel and change events from the observed view model
 * set bit 0x1 in mDirtyFlags. executeBindings takes and clears the flags under the lock, then
 * installs the button's listener, or clears it when there is no view model. The listener forwards
 * clicks to the view model's onCancelButtonClicked.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl extends AdsAvailabilityErrorUnsupportedObjectFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: title, subtitle and details go to slots 2,
        // 3 and 4, and the constructor reads them back in reverse order to match the superclass
        // parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_title, 2);
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_subtitle, 3);
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_details, 4);
    }
    // views
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView0;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl.OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    public AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array: slot 0 is the root scroll view, slot 1 the close button
        // and slots 2 to 4 the text views from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is observed,
        // registered as local field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.adsUnsupportedObjectDialogCloseButton.setTag(null);
        this.mboundView0 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass with flag 0x2 set, so the button listener is applied (as null) even
        // if no view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier flags with 0x2; since
                // executeBindings tests the mask 0x3, this bit alone reapplies the listener.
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
        // Only variable id 211 is accepted, and the cast is unchecked, so a value of another type
        // throws ClassCastException; any other id returns false to report that this layout has no
        // such variable.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel ViewModel) {
        // Observes the new view model as local field 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and
        // schedules nothing.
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
            // Reading and clearing under the lock means a flag set by another thread during this
            // pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl.OnClickListenerImpl viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
            com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel viewModel = mViewModel;

        // Example: a pass right after construction with no view model has dirtyFlags 0x2, so 0x2 &
        // 0x3 is nonzero, viewModel is null, and the local listener stays null, which clears the
        // button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                            if (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) {
                                mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl.OnClickListenerImpl();
                            }
                                                // One listener object is reused and pointed at the
                                                // current view model; setValue returns it for a
                                                // non-null value.
                                                mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                            viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        this.adsUnsupportedObjectDialogCloseButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever the listener is installed, because executeBindings
            // installs it only after setValue with a non-null view model.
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
