/*
 * Binds an InsightsActivationViewModel to a layout holding four included insights_point bindings
 * and two buttons. The four point texts go into the included bindings, and two view-model handlers
 * become the buttons' click listeners. Setting the view model or invalidating marks mDirtyFlags
 * (0x1 for a new model, 0x2 for a full refresh) and requests a rebind. executeBindings then pushes
 * values into the included bindings and executes them in the same pass. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the four included bindings, so they act as one
 * unit with this binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

public class InsightsActivationFragmentBindingImpl extends InsightsActivationFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the four included layouts sit inside the view at slot 1 and take
        // slots 4 to 7, after the root, the container and the two buttons at 0 to 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"insights_point", "insights_point", "insights_point", "insights_point"},
            new int[] {4, 5, 6, 7},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.insights_point,
                            com.galvemex.mobileapps.userinterface.R.layout.insights_point,
                            com.galvemex.mobileapps.userinterface.R.layout.insights_point,
                            com.galvemex.mobileapps.userinterface.R.layout.insights_point});
        // No id-only views, so every slot comes from tagged views or the includes.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the first point; mboundView12 to mboundView14 hold the second to fourth, filled
     * from getPointOneText through getPointFourText in that order.
     */
    @androidx.annotation.NonNull
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView11;
    @androidx.annotation.NonNull
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView12;
    @androidx.annotation.NonNull
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView13;
    @androidx.annotation.NonNull
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView14;
    @androidx.annotation.NonNull
    private final android.widget.Button mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InsightsActivationFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 8 matches the slot count declared when sIncludes was built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InsightsActivationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the view model; no views are handed to the base class.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ending with a full invalidation makes the first pass set the texts and listeners, all
        // null until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings; the children are invalidated
                // too so their own views refresh on that pass.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while any included binding still is, so a caller waiting
        // on hasPendingBindings also waits for the points.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 99: viewModel
        if (99 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel ViewModel) {
        // Registering the model in slot 0 routes its property notifications to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so they follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification (field id 0) triggers a rebind; single-property
     * notifications return false, so a changed point text shows only after setViewModel or
     * invalidateAll.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel ViewModel, int fieldId) {
        // 0: whole object changed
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
            // The snapshot and clear happen under the lock so that changes arriving during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPointFourText = null;
        android.view.View.OnClickListener viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetPointOneText = null;
        java.lang.String viewModelGetPointTwoText = null;
        java.lang.String viewModelGetPointThreeText = null;
        android.view.View.OnClickListener viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = null;

        // Both dirty bits share this mask, so a new model or a full refresh re-reads all four
        // texts and both handlers; a null model leaves every local null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onShowPrivacyPolicyButtonClicked
                    viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onAcceptButtonClicked
                    viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel.getPointFourText()
                    viewModelGetPointFourText = viewModel.getPointFourText();
                    // read viewModel.getPointOneText()
                    viewModelGetPointOneText = viewModel.getPointOneText();
                    // read viewModel.getPointTwoText()
                    viewModelGetPointTwoText = viewModel.getPointTwoText();
                    // read viewModel.getPointThreeText()
                    viewModelGetPointThreeText = viewModel.getPointThreeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are handed to the included bindings here and applied when those bindings
            // execute at the end of this method.
            this.mboundView11.setInsightsPointText(viewModelGetPointOneText);
            this.mboundView12.setInsightsPointText(viewModelGetPointTwoText);
            this.mboundView13.setInsightsPointText(viewModelGetPointThreeText);
            this.mboundView14.setInsightsPointText(viewModelGetPointFourText);
            // Slot 2 gets the privacy-policy handler and slot 3 the accept handler; null values
            // clear them.
            this.mboundView2.setOnClickListener(viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener);
        }
        // Executing the children after their variables are set makes the new texts appear in this
        // same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value;
        /**
         * Kept in a field and retargeted on each bind; a null model yields a null listener, so the
         * button gets no handler.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.onShowPrivacyPolicyButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onAcceptButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAcceptButtonClicked(arg0); 
        }
    }
}
