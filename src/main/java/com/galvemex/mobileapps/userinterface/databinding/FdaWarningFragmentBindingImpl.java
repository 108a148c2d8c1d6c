/*
 * Binds fda_warning_fragment to an FdaWarningViewModel. It shows or hides the title and the
 * acknowledgement controls, drives the checkbox's checked state and the continue button's enabled
 * state from state.getContinueEnabled(), and sends checkbox and click events back to the view
 * model. Setters and the view model's property callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits and runs each block whose mask overlaps
 * them. The view model is observed in slot 0, so its notifications arrive through onFieldChange.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FdaWarningFragmentBindingImpl extends FdaWarningFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The WebView has an id but no binding expression, so this table places it at index 4,
        // after the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.license_content_web_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title text, shown only while getDisplayViewTitle is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Acknowledgement checkbox; its visibility follows getDisplayUserControls and its checked
     * state follows getContinueEnabled.
     */
    @NonNull
    private final android.widget.CheckBox mboundView2;
    /**
     * Continue button; it shares the checkbox's visibility and is enabled by the same state flag.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    // values
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Both listener fields cache one instance each, which every rebind retargets to the current
     * view model.
     */
    private OnClickListenerImpl mViewModelOnContinueClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FdaWarningFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: tags 0 to 3 for the bound views plus the WebView at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FdaWarningFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only 0x10; every mask in executeBindings includes that bit, so a full invalidate runs
     * all blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports work while any dirty bit is set; executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognized; other ids return false, and an object of the wrong type
     * under that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves change listening from the old view model to this one before the
     * field is set; bit 0x1 is in every mask, so the next pass refreshes everything.
     */
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel ViewModel) {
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its bit: BR._all to 0x1, displayViewTitle to 0x2,
     * displayUserControls to 0x4, state to 0x8; other properties return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel ViewModel, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.displayViewTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.displayUserControls) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock lets changes that arrive during this pass set
     * fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel viewModel = mViewModel;
        boolean viewModelDisplayViewTitleVisible = false;
        boolean viewModelDisplayUserControlsVisible = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelStateEnabled = false;
        android.view.View.OnClickListener viewModelOnContinueClickedAndroidViewViewOnClickListener = null;

        // Mask 0x13 is 0x10, 0x2 and 0x1, so the title reruns on a full invalidate, a new view
        // model, or a displayViewTitle change; with no view model it reads false and the title
        // becomes GONE.
        if ((dirtyFlags & 0x13L) != 0) {

                    // read viewModel.getDisplayViewTitle()
                    viewModelDisplayViewTitleVisible = (viewModel != null) ? viewModel.getDisplayViewTitle() : false;
            this.mboundView1.setVisibility(((viewModelDisplayViewTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // Mask 0x15 adds displayUserControls (0x4) to the view model and invalidate bits; false or
        // a missing view model makes the checkbox GONE.
        if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.getDisplayUserControls()
                    viewModelDisplayUserControlsVisible = (viewModel != null) ? viewModel.getDisplayUserControls() : false;
            this.mboundView2.setVisibility(((viewModelDisplayUserControlsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // Mask 0x11: listeners change only with a new view model or a full invalidate, not with
        // property changes.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onAcknowledgementCheckChange
                    viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
            // The null inverse listener means checked state only flows from the view model into
            // the box; user taps reach the view model only through the change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }

        // Same mask as the checkbox block, so the button reuses the visibility value computed
        // there and the two always show or hide together.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView3.setVisibility(((viewModelDisplayUserControlsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // Mask 0x19 adds state (0x8); for example continueEnabled true both checks the box and
        // enables the button, and a missing view model clears both.
        if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.getState().getContinueEnabled()
                    viewModelStateEnabled = (viewModel != null) ? viewModel.getState().getContinueEnabled() : false;
            // The adapter only calls setChecked when the value differs, so an unchanged state does
            // not fire the change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelStateEnabled);
            this.mboundView3.setEnabled(viewModelStateEnabled);
        }

        // Mask 0x11, as for the checkbox listener: rebound only with a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onContinueClicked
                    viewModelOnContinueClickedAndroidViewViewOnClickListener = (((mViewModelOnContinueClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnContinueClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnContinueClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView3.setOnClickListener(viewModelOnContinueClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value;
        /**
         * Returns null for a null view model, so the checkbox gets no listener; otherwise the same
         * instance is returned for reuse.
         */
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the checkbox and its new checked value to the view model.
            this.value.onAcknowledgementCheckChange(arg0, arg1);
        }
    }
    /**
     * Cached click listener for the continue button, set up and retargeted the same way as the
     * checkbox listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue stored a non-null view model, since only then is this
            // instance installed on the button.
            this.value.onContinueClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.displayViewTitle
        flag 2 (0x4L): viewModel.displayUserControls
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
