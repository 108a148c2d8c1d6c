/*
 * Binds the ratings activation screen to its view model. Until activation succeeds it shows the
 * spinner and the text in slot 3, and once the state is ACTIVATED_SUCCESSFULLY it shows the image
 * and description instead; it also wires the close button to onCloseButtonClicked. The view model
 * is observed as local field 0, and property changes set bits in mDirtyFlags. executeBindings
 * takes and clears the bits and refreshes the views they cover, reusing one click listener object
 * across passes.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class TransparentRatingsActivationFragmentBindingImpl extends TransparentRatingsActivationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The top-left space and the title have ids but no expressions, so they take slots 6 and
        // 7, after slots 0 to 5 of the bound views.
        sViewsWithIds.put(R.id.ratingactivation_top_left_corner_space, 6);
        sViewsWithIds.put(R.id.ratingactivation_title, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an 8-slot array (indices 0 to 7).
     */
    public TransparentRatingsActivationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransparentRatingsActivationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 means only the view model is observed. Slot 0, the RelativeLayout
        // passed as ratingactivationActivating, is the root.
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[6]
            );
        this.connectinghicontrolSpinner.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ratingactivationActivatedDescription.setTag(null);
        this.ratingactivationActivating.setTag(null);
        this.ratingactivationCloseBtn.setTag(null);
        this.ratingactivationImage.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x7 and 0x5, so the next pass sets all visibilities
                // and the close listener.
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
        // 211 is the viewModel variable id; other ids return false, and a wrong type fails with a
        // ClassCastException.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel ViewModel) {
        // Moves the observation of local field 0 to the new view model, so its property changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 hits masks 0x7 and 0x5, so a new view model refreshes the visibilities and the
            // close listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel ViewModel, int fieldId) {
        // Field id 0, a whole-object change, is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Property 3 sets 0x2, which only mask 0x7 contains, so the visibilities refresh but
            // the close listener stays as it is. For example, when the state turns
            // ACTIVATED_SUCCESSFULLY, the spinner hides and the image shows without touching the
            // button.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties do not affect these views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change flagged during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel viewModel = mViewModel;
        com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel.ActivationState viewModelGetActivationState = null;
        boolean viewModelGetActivationStateActivatedSuccessfully = false;
        OnClickListenerImpl viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelGetActivationStateViewVISIBLEViewGONE = 0;
        int viewModelGetActivationStateViewGONEViewVISIBLE = 0;

        // Any of bits 0 to 2 causes the activation state to be read.
        if ((dirtyFlags & 0x7L) != 0) {

            // The listener object is created once and, on a pass where the view model changed or
            // everything was invalidated, pointed at the current view model. With no view model
            // the local stays null, and the close button loses its listener further down.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel::onCloseButtonClicked
                if (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }

                // read viewModel.activationState
                viewModelGetActivationState = (viewModel != null) ? viewModel.getActivationState() : null;
                // read viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY
                viewModelGetActivationStateActivatedSuccessfully = viewModelGetActivationState == com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel.ActivationState.ACTIVATED_SUCCESSFULLY;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetActivationStateActivatedSuccessfully) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY ? View.VISIBLE : View.GONE
                viewModelGetActivationStateViewVISIBLEViewGONE = ((viewModelGetActivationStateActivatedSuccessfully) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY ? View.GONE : View.VISIBLE
                viewModelGetActivationStateViewGONEViewVISIBLE = ((viewModelGetActivationStateActivatedSuccessfully) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibilities are exact opposites. When activation has not succeeded, including a
        // null view model or a null state, the spinner and the text in slot 3 are VISIBLE and the
        // image and description are GONE; success flips all four.
        if ((dirtyFlags & 0x7L) != 0) {

            this.connectinghicontrolSpinner.setVisibility(viewModelGetActivationStateViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelGetActivationStateViewGONEViewVISIBLE);
            this.ratingactivationActivatedDescription.setVisibility(viewModelGetActivationStateViewVISIBLEViewGONE);
            this.ratingactivationImage.setVisibility(viewModelGetActivationStateViewVISIBLEViewGONE);
        }
        // Runs only when the view model changed or everything was invalidated, and a null listener
        // clears the click handler.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ratingactivationCloseBtn.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to, set by setValue.
         */
        private com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener rather than
            // one that would fail on a click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model.
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.activationState
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY false
        flag 4 (0x10L): viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY true
        flag 5 (0x20L): viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY false
        flag 6 (0x40L): viewModel.activationState == ActivationState.ACTIVATED_SUCCESSFULLY true
    flag mapping end*/
}
