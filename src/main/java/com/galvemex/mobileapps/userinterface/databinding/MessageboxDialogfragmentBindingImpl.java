/*
 * Copies a MessageBoxViewModel's four texts and two click handlers onto the message box views.
 * setViewModel observes the model in slot 0, sets the single dirty flag and asks for a rebind.
 * onFieldChange sets the same flag for any callback from that slot. executeBindings then reads
 * every text, reuses or creates the two listeners and writes all six values together. Because one
 * flag covers everything, a change to any one value refreshes all four views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel;

/**
 * Binds a MessageBoxViewModel to the message box: binding_1 the title, binding_2 the message,
 * binding_3 and binding_4 the two buttons (their texts and clicks). The view model is observed in
 * local slot 0; any change of it rebinds all four views.
 */
public class MessageboxDialogfragmentBindingImpl extends MessageboxDialogfragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; all five are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnButtonOneClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener;

    public MessageboxDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 entries: root LinearLayout, two TextViews and two Buttons at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageboxDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, used for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root as belonging to this binding before the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag serves both invalidation and a new model, so invalidateAll and
                // setViewModel lead to the same full rebind.
                mDirtyFlags = 0x1L;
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((MessageBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageBoxViewModel ViewModel) {
        // Registering in slot 0 routes later change callbacks from this model to onFieldChange.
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
                // Unlike a whole-object-only check, any fieldId from slot 0 sets the flag, so a
                // change to the title alone also rewrites the message and both buttons.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBoxViewModel viewModel = mViewModel;
        String title = null;
        String message = null;
        String buttonOneText = null;
        String buttonTwoText = null;
        OnClickListenerImpl buttonOneListener = null;
        OnClickListenerImpl1 buttonTwoListener = null;

        // Only flag 0x1 exists; the all-ones start value also passes this test.
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null model all four texts and both listeners stay null, and these nulls are
            // written to the views.
            if (viewModel != null) {
                title = viewModel.getTitle();
                message = viewModel.getMessage();
                buttonOneText = viewModel.getButtonOneText();
                buttonTwoText = viewModel.getButtonTwoText();
                // Each listener is created once and reused; setValue returns it because viewModel
                // is non-null here.
                buttonOneListener = (((mViewModelOnButtonOneClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonOneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonOneClickedAndroidViewViewOnClickListener).setValue(viewModel));
                buttonTwoListener = (((mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // These writes run on every pass through the block, so views from an earlier model
            // never keep stale text or listeners.
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, message);
            TextViewBindingAdapter.setText(this.mboundView3, buttonOneText);
            this.mboundView3.setOnClickListener(buttonOneListener);
            TextViewBindingAdapter.setText(this.mboundView4, buttonTwoText);
            this.mboundView4.setOnClickListener(buttonTwoListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MessageBoxViewModel value;
        /**
         * Stores the model and returns this for chaining, or null for a null model so that no
         * listener is attached.
         */
        public OnClickListenerImpl setValue(MessageBoxViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onButtonOneClicked; value is non-null because setValue is
            // only called with a non-null model.
            this.value.onButtonOneClicked(arg0);
        }
    }
    /**
     * A second class is needed because this one forwards to onButtonTwoClicked instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MessageBoxViewModel value;
        public OnClickListenerImpl1 setValue(MessageBoxViewModel value) {
            // Same contract as OnClickListenerImpl.setValue: null in, null out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onButtonTwoClicked on the model given to setValue.
            this.value.onButtonTwoClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
    //end
}
