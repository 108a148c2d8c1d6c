package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageboxDialogfragmentBindingImpl extends MessageboxDialogfragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnButtonOneClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public MessageboxDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageboxDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel ViewModel) {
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel ViewModel, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.buttonOneText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.buttonTwoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelButtonOneText = null;
        android.view.View.OnClickListener viewModelOnButtonOneClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelButtonTwoText = null;
        android.view.View.OnClickListener viewModelOnButtonTwoClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel.getTitle()
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }

        if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.getMessage()
                    viewModelMessage = (viewModel != null) ? viewModel.getMessage() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessage);
        }

        if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.getButtonOneText()
                    viewModelButtonOneText = (viewModel != null) ? viewModel.getButtonOneText() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelButtonOneText);
        }

        if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onButtonOneClicked
                    viewModelOnButtonOneClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonOneClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonOneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonOneClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView3.setOnClickListener(viewModelOnButtonOneClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getButtonTwoText()
                    viewModelButtonTwoText = (viewModel != null) ? viewModel.getButtonTwoText() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonTwoText);
        }

        if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onButtonTwoClicked
                    viewModelOnButtonTwoClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView4.setOnClickListener(viewModelOnButtonTwoClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonOneClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonTwoClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.buttonOneText
        flag 4 (0x10L): viewModel.buttonTwoText
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
