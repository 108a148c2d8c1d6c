/*
 * The data binding of the tap_control_fragment layout for the tap-control screen, in the data
 * binding compiler's generated form (the compiler does not run here). It binds the view model's
 * state flows (collected while the binding's lifecycle owner is started): the streaming row and
 * switch, and per side the double-tap action and tap sensitivity rows with their current labels.
 * Each row's tag is the view model's tag string for that row, and a click on a row's label reaches
 * the view model's onClick, which reads that tag from the label's parent.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

/**
 * The view model is not observed as an object; instead, ten of its StateFlows are observed as
 * local fields 0 to 9, registered in executeBindings.
 */
public class TapControlFragmentBindingImpl extends TapControlFragmentBinding  {

    /**
     * No included layouts are used.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch label has an id but no expression, so it takes slot 11, after the bound views
        // in slots 0 to 10.
        sViewsWithIds.put(R.id.tap_control_binaural_switch_label, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Streaming row, shown only when streamingAvailabilityState is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Left custom-action row; its tag is leftSideCustomTag and its visibility follows
     * leftTapControlAvailable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Right custom-action row, tagged with rightSideCustomTag and shown when
     * rightTapControlAvailable is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Left sensitivity row, tagged with leftSideSensitivityTag and shown when
     * leftTapSensitivityAvailable is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Right sensitivity row, tagged with rightSideSensitivityTag and shown when
     * rightTapSensitivityAvailable is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public TapControlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array (indices 0 to 11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TapControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 10 gives one local field to each observed StateFlow.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tapControlBinauralSwitch.setTag(null);
        this.tapControlLeftCustomAction.setTag(null);
        this.tapControlLeftTapSensitivity.setTag(null);
        this.tapControlRightCustomAction.setTag(null);
        this.tapControlRightTapSensitivity.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, but executeBindings tests the single mask 0xfff, so this
                // still forces a full pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is set; executeBindings sets the field back to 0.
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
        // Other variable ids return false, and an argument of the wrong type fails with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TapControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TapControlViewModel ViewModel) {
        // There is no registration here. The new view model's flows are registered in the next
        // executeBindings pass, and until then the flows registered earlier stay observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 marks a change of the view model itself.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 9 are the view model's state flows, each with its own dirty bit.
        switch (localFieldId) {
            // Each case passes its own bit, and the case numbers must match the registration
            // indices used in executeBindings, such as 0 for isStreamingEnabled and 9 for
            // rightTapSensitivityAvailable.
            case 0 :
                return onChangeViewModelIsStreamingEnabled(fieldId, 0x1L);
            case 1 :
                return onChangeViewModelStreamingAvailabilityState(fieldId, 0x2L);
            case 2 :
                return onChangeViewModelLeftSideCustomAction(fieldId, 0x4L);
            case 3 :
                return onChangeViewModelRightSideCustomAction(fieldId, 0x8L);
            case 4 :
                return onChangeViewModelLeftTapSensitivityConf(fieldId, 0x10L);
            case 5 :
                return onChangeViewModelRightTapSensitivityConf(fieldId, 0x20L);
            case 6 :
                return onChangeViewModelLeftTapControlAvailable(fieldId, 0x40L);
            case 7 :
                return onChangeViewModelRightTapControlAvailable(fieldId, 0x80L);
            case 8 :
                return onChangeViewModelLeftTapSensitivityAvailable(fieldId, 0x100L);
            case 9 :
                return onChangeViewModelRightTapSensitivityAvailable(fieldId, 0x200L);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId, long flag) {
        // Only BR._all, a change of the whole value, dirties the binding; any other field id
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * These per-flow methods only pass their bit through and differ in name only.
     */
    private boolean onChangeViewModelIsStreamingEnabled(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelStreamingAvailabilityState(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelLeftSideCustomAction(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelRightSideCustomAction(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelLeftTapSensitivityConf(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelRightTapSensitivityConf(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelLeftTapControlAvailable(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelRightTapControlAvailable(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelLeftTapSensitivityAvailable(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    private boolean onChangeViewModelRightTapSensitivityAvailable(int fieldId, long flag) {
        return onChangeViewModel(fieldId, flag);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a flow update during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TapControlViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLeftSideCustomTag = null;
        java.lang.String viewModelRightSideCustomTag = null;
        java.lang.String viewModelLeftSideSensitivityTag = null;
        java.lang.String viewModelRightSideSensitivityTag = null;

        // With one mask covering bits 0 to 11 there are no partial updates: any one flow changing
        // re-reads all ten flows and rewrites every row. For example, a new leftTapSensitivityConf
        // value sets 0x10, 0x10 & 0xfff is nonzero, and all five rows are bound again.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Every flow is (re)registered with the current view model; registering the same flow
            // again is a no-op, so only a new view model moves the registrations.
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsStreamingEnabled = viewModel != null ? viewModel.isStreamingEnabled() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsStreamingEnabled);
            // A null view model or a null flow gives a null value, and safeUnbox later turns a
            // null Boolean into false.
            Boolean isStreamingEnabledValue = viewModelIsStreamingEnabled != null ? viewModelIsStreamingEnabled.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelStreamingAvailabilityState = viewModel != null ? viewModel.getStreamingAvailabilityState() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStreamingAvailabilityState);
            Boolean streamingAvailabilityStateValue = viewModelStreamingAvailabilityState != null ? viewModelStreamingAvailabilityState.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLeftSideCustomAction = viewModel != null ? viewModel.getLeftSideCustomAction() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelLeftSideCustomAction);
            String leftSideCustomActionValue = viewModelLeftSideCustomAction != null ? viewModelLeftSideCustomAction.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelRightSideCustomAction = viewModel != null ? viewModel.getRightSideCustomAction() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelRightSideCustomAction);
            String rightSideCustomActionValue = viewModelRightSideCustomAction != null ? viewModelRightSideCustomAction.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLeftTapSensitivityConf = viewModel != null ? viewModel.getLeftTapSensitivityConf() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLeftTapSensitivityConf);
            String leftTapSensitivityConfValue = viewModelLeftTapSensitivityConf != null ? viewModelLeftTapSensitivityConf.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelRightTapSensitivityConf = viewModel != null ? viewModel.getRightTapSensitivityConf() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelRightTapSensitivityConf);
            String rightTapSensitivityConfValue = viewModelRightTapSensitivityConf != null ? viewModelRightTapSensitivityConf.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLeftTapControlAvailable = viewModel != null ? viewModel.getLeftTapControlAvailable() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLeftTapControlAvailable);
            Boolean leftTapControlAvailableValue = viewModelLeftTapControlAvailable != null ? viewModelLeftTapControlAvailable.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelRightTapControlAvailable = viewModel != null ? viewModel.getRightTapControlAvailable() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelRightTapControlAvailable);
            Boolean rightTapControlAvailableValue = viewModelRightTapControlAvailable != null ? viewModelRightTapControlAvailable.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLeftTapSensitivityAvailable = viewModel != null ? viewModel.getLeftTapSensitivityAvailable() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelLeftTapSensitivityAvailable);
            Boolean leftTapSensitivityAvailableValue = viewModelLeftTapSensitivityAvailable != null ? viewModelLeftTapSensitivityAvailable.getValue() : null;
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelRightTapSensitivityAvailable = viewModel != null ? viewModel.getRightTapSensitivityAvailable() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelRightTapSensitivityAvailable);
            Boolean rightTapSensitivityAvailableValue = viewModelRightTapSensitivityAvailable != null ? viewModelRightTapSensitivityAvailable.getValue() : null;

            // Without a view model the listener and all four tags stay null, so the rows lose
            // their click handlers and tags.
            if (viewModel != null) {
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelLeftSideCustomTag = viewModel.getLeftSideCustomTag();
                viewModelRightSideCustomTag = viewModel.getRightSideCustomTag();
                viewModelLeftSideSensitivityTag = viewModel.getLeftSideSensitivityTag();
                viewModelRightSideSensitivityTag = viewModel.getRightSideSensitivityTag();
            }

            // The row is GONE unless availability is true, and null counts as false.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(streamingAvailabilityStateValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null streaming value unboxes to false and leaves the switch unchecked.
            boolean streamingChecked = androidx.databinding.ViewDataBinding.safeUnbox(isStreamingEnabledValue);
            if (this.tapControlBinauralSwitch.isChecked() != streamingChecked) {
                this.tapControlBinauralSwitch.setChecked(streamingChecked);
            }

            // All four value labels share one listener, so the tag on each label's parent row is
            // what tells their clicks apart.
            this.mboundView3.setTag(viewModelLeftSideCustomTag);
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(leftTapControlAvailableValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tapControlLeftCustomAction, leftSideCustomActionValue);
            // Reassigned on every pass; this is the same instance each time while a view model is
            // present.
            this.tapControlLeftCustomAction.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

            this.mboundView5.setTag(viewModelRightSideCustomTag);
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(rightTapControlAvailableValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tapControlRightCustomAction, rightSideCustomActionValue);
            this.tapControlRightCustomAction.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

            this.mboundView7.setTag(viewModelLeftSideSensitivityTag);
            this.mboundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(leftTapSensitivityAvailableValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tapControlLeftTapSensitivity, leftTapSensitivityConfValue);
            this.tapControlLeftTapSensitivity.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

            this.mboundView9.setTag(viewModelRightSideSensitivityTag);
            this.mboundView9.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(rightTapSensitivityAvailableValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tapControlRightTapSensitivity, rightTapSensitivityConfValue);
            this.tapControlRightTapSensitivity.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, updated on every pass that has a view
         * model.
         */
        private TapControlViewModel value;
        public OnClickListenerImpl setValue(TapControlViewModel value) {
            this.value = value;
            // executeBindings calls this only with a non-null view model, so there it always
            // returns this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked label on unchanged.
            this.value.onClick(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStreamingEnabled
        flag 1 (0x2L): viewModel.streamingAvailabilityState
        flag 2 (0x4L): viewModel.leftSideCustomAction
        flag 3 (0x8L): viewModel.rightSideCustomAction
        flag 4 (0x10L): viewModel.leftTapSensitivityConf
        flag 5 (0x20L): viewModel.rightTapSensitivityConf
        flag 6 (0x40L): viewModel.leftTapControlAvailable
        flag 7 (0x80L): viewModel.rightTapControlAvailable
        flag 8 (0x100L): viewModel.leftTapSensitivityAvailable
        flag 9 (0x200L): viewModel.rightTapSensitivityAvailable
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
