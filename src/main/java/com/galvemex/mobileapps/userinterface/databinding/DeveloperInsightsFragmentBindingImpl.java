/*
 * Connects an InsightsViewModel to the developer insights layout. The constructor maps the
 * layout's views into a six-slot array and requests a full first bind. setViewModel and the view
 * model's property callbacks then set bits in mDirtyFlags, and executeBindings reads and clears
 * those bits to decide what to refresh. The end user id text follows both a new view model and its
 * endUserId property. The two click listeners are rebuilt only when the view model is replaced or
 * everything is invalidated. Flag reads and writes happen under the instance lock, so a bit set
 * while a bind is running is kept for the next pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeveloperInsightsFragmentBindingImpl extends DeveloperInsightsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than through binding expressions: the two spinners go to slots 4
     * and 5, after slots 0 to 3, which the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.dev_insights_activating_spinner, 4);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.dev_insights_registration_spinner, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextView that shows the view model's end user id; only executeBindings writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener;
    /**
     * The two cached listener objects are created at the first bind that has a non-null view
     * model. Later binds retarget them with setValue, so replacing the view model does not
     * allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public DeveloperInsightsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of binding slots: four views read by index, plus the two spinners mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeveloperInsightsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (slot 0, the view model). The buttons at slots 2 and 3 and the
        // spinners at 4 and 5 become the base class's public fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view read here has its tag cleared once mapping is done; the spinners keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.devInsightsActivateButton.setTag(null);
        this.devInsightsRegisterNotificationsButton.setTag(null);
        // Lets the binding be found again from its root view. The invalidateAll call that follows
        // replaces the all-ones initial flags with 0x4 and schedules the first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-refresh bit. It passes both the 0x7 text mask and the 0x5
                // listener mask, so every block runs even when no view model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left, including the all-ones value
            // the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding knows. Other ids return false and change
        // nothing, and an object of the wrong type fails the cast.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so property changes on the old one
        // stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes both the text and the two click listeners on the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings instead of running it right away.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; callbacks for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel ViewModel, int fieldId) {
        // A whole-object (_all) change is treated like a new view model and sets 0x1, so the
        // listeners are rebuilt as well.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.endUserId) {
            // An endUserId change sets only 0x2. The 0x7 text mask catches this bit but the 0x5
            // listener mask ignores it, so the listeners stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false for any other property tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so flags raised while the views are
            // being updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel viewModel = mViewModel;
        java.lang.String viewModelEndUserId = null;
        android.view.View.OnClickListener viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = null;

        // Example: with flags at 0x2, 0x2 & 0x7 = 2, so the text is re-read; 0x2 & 0x5 = 0, so
        // both listener blocks below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getEndUserId()
                    viewModelEndUserId = (viewModel != null) ? viewModel.getEndUserId() : null;
            // A null view model writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEndUserId);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // With no view model the listener stays null, so the button is left without a
                // click handler.
                if (viewModel != null) {
                    // read viewModel::onActivateButtonClicked
                    viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.devInsightsActivateButton.setOnClickListener(viewModelOnActivateButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onRegisterButtonClicked
                    viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.devInsightsRegisterNotificationsButton.setOnClickListener(viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model stored by the last setValue, passing on the clicked view.
            this.value.onActivateButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the activate stub, but to the register handler.
            this.value.onRegisterButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.endUserId
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
