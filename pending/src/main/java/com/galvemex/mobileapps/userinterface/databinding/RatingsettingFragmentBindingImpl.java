/*
 * Keeps the rating settings views in step with a RatingSettingViewModel through a bit mask of
 * dirty flags. setViewModel and the change callbacks from the model and its deactivate
 * ObservableBoolean each set a bit and ask for a rebind. executeBindings then takes and clears the
 * mask under the lock, reads only the model values whose bits are set, and writes them to the
 * pending-ratings text, a plain View, the end-user id text, the deactivate button and the enable
 * switch. Bit 0x40 means a full refresh and is part of every mask tested, so invalidateAll
 * rewrites every view. Two listener classes forward button clicks and switch changes to the
 * current model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RatingsettingFragmentBindingImpl extends RatingsettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id table, mapBindings fills its array from the
        // layout's bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views sit at slots 0, 1, 2, 4 and 5 of the mapped array. Slot 3 is the switch, which
     * the parent class holds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Each listener object is created once and reused across rebinds; setValue swaps in the
     * current model.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener;

    public RatingsettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must cover the indices 0 to 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingsettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observable slots. Slot 0 holds the deactivate
        // ObservableBoolean and slot 1 holds the model, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapping read; setRootTag then marks
        // the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingsettingsEnableswitch.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so with no model set yet the views receive their
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed in, because 0x40 alone already selects
                // every block in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked. Any nonzero bit means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel ViewModel) {
        // Moves slot 1 to the new model, so its property changes reach onChangeViewModel and the
        // old model's no longer do.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every read mask, so a new model refreshes all views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true return means a bit was set and a rebind
        // should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeactivateCanExecute((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeactivateCanExecute(androidx.databinding.ObservableBoolean ViewModelDeactivateCanExecute, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit: whole model to 0x2, 151 to 0x4, 150 to 0x8, 60
     * to 0x10 and 61 to 0x20.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // pendingRatingsText
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // pendingRatings
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // endUserIdText
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // endUserIdVisible
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids set nothing and return false, so changes that the layout does not
        // read cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive during the bind
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block below works on the same instance.
        com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel viewModel = mViewModel;
        // These defaults are what the views receive for a null model or a null value: null text,
        // GONE visibility, a disabled button and no listeners.
        int viewModelPendingRatings = 0;
        androidx.databinding.ObservableBoolean ViewModelDeactivateCanExecute = null;
        boolean ViewModelDeactivateCanExecuteGet = false;
        int viewModelEndUserIdVisibleViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateCanExecute = 0;
        java.lang.String viewModelEndUserIdText = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelEndUserIdVisible = false;
        android.view.View.OnClickListener viewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPendingRatingsText = null;
        int viewModelPendingRatingsGTInt0ViewGONEViewVISIBLE = 0;
        boolean viewModelPendingRatingsGTInt0 = false;

        // 0x7f covers bits 0x1 through 0x40. When none of them is set, no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listeners depend only on the model itself. Only a new model or a full refresh
            // (mask 0x42) rebuilds them, and with a null model they stay null.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onEnableRatingCheckedChanged
                        viewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onDeactivateButtonClicked
                        viewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Mask 0x62 combines the full refresh, endUserIdVisible and the model bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEndUserIdVisible()
                        viewModelEndUserIdVisible = viewModel.isEndUserIdVisible();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelEndUserIdVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // For example, isEndUserIdVisible() true gives VISIBLE, while false or a null
                    // model gives GONE.
                    viewModelEndUserIdVisibleViewGONEViewVISIBLE = ((viewModelEndUserIdVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPendingRatingsText()
                        viewModelPendingRatingsText = viewModel.getPendingRatingsText();
                    }
            }
            // Mask 0x4a covers the full refresh, pendingRatings and the model bits.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingRatings
                        viewModelPendingRatings = viewModel.getPendingRatings();
                    }


                        // read viewModel.pendingRatings > 0 ? View.VISIBLE : View.GONE
                        viewModelPendingRatingsGTInt0 = (viewModelPendingRatings) > (0);
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(viewModelPendingRatingsGTInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // For example, pendingRatings 3 gives VISIBLE for both the text and the
                        // plain View. A count of 0, a negative count or a null model hides both
                        // with GONE.
                        viewModelPendingRatingsGTInt0ViewGONEViewVISIBLE = ((viewModelPendingRatingsGTInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This block also runs on bit 0x1, because the ObservableBoolean can change without
            // the model changing.
            if ((dirtyFlags & 0x43L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDeactivateCanExecute()
                        ViewModelDeactivateCanExecute = viewModel.getDeactivateCanExecute();
                    }
                    // Moves slot 0 to the current ObservableBoolean, or clears it when that is
                    // null, so its later changes arrive as field 0.
                    updateRegistration(0, ViewModelDeactivateCanExecute);


                    if (ViewModelDeactivateCanExecute != null) {
                        // read viewModel.getDeactivateCanExecute().get()
                        ViewModelDeactivateCanExecuteGet = ViewModelDeactivateCanExecute.get();
                    }


                    // The result is held as 1 or 0 and compared with 0 below. A null
                    // ObservableBoolean leaves it at 0, which disables the button.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateCanExecute = ((ViewModelDeactivateCanExecuteGet) ? (1) : (0));
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndUserIdText()
                        viewModelEndUserIdText = viewModel.getEndUserIdText();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when a value it
        // shows may have changed.
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPendingRatingsText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView1.setVisibility(viewModelPendingRatingsGTInt0ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelPendingRatingsGTInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEndUserIdText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setVisibility(viewModelEndUserIdVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView5.setOnClickListener(viewModelOnDeactivateButtonClickedAndroidViewViewOnClickListener);
            // With a null inverse listener the switch gets only this checked-change listener. Its
            // state reaches the model only through onEnableRatingCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ratingsettingsEnableswitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnEnableRatingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView5.setEnabled((androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateCanExecute) != 0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced whenever the listeners are
         * rebuilt.
         */
        private com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model.
            this.value.onDeactivateButtonClicked(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The model that switch changes are forwarded to; it is replaced whenever the listeners
         * are rebuilt.
         */
        private com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the switch gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the switch and its new checked state to the model.
            this.value.onEnableRatingCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
