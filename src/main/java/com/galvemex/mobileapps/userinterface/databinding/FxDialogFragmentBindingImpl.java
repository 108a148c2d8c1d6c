/*
 * Implements the fx_dialog_fragment binding: a title, a body, an action button and a close button,
 * plus an animation view, an image view and a video view whose visibility the view model switches
 * between VISIBLE and GONE. Each view-model property has its own bit in mDirtyFlags: setViewModel
 * sets 0x1, change notifications set 0x2 through 0x40, and invalidateAll sets 0x80.
 * executeBindings takes and clears those bits and updates a view only when its mask shares a bit
 * with them. Every mask includes 0x1 and 0x80. Clicks go through three cached listener objects
 * that forward to the view model, and these are re-pointed only when the view model is replaced or
 * everything is invalidated.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds five private bound views, three reusable listeners and the pending-update bitmask.
 */
public class FxDialogFragmentBindingImpl extends FxDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // controls has no bound expression, so mapBindings places it at index 8 through this id
        // mapping, while indices 0 to 7 hold the bound views.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.controls, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnActionButtonClickedAndroidViewViewOnClickListener;
    /**
     * Forwards close-button clicks.
     */
    private OnClickListenerImpl1 mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    /**
     * Forwards clicks on the image view to the video-placeholder handler.
     */
    private OnClickListenerImpl2 mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FxDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 for the bound views and 8 for controls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FxDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2, 3, 4 and 8 become the base class's public fields, and the remaining indices
        // are kept privately below.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
            , (com.google.android.exoplayer2.ui.StyledPlayerControlView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The public views have their tags cleared like the private ones. controls is not, because
        // it was located through the id mapping.
        this.notificationAnimationView.setTag(null);
        this.notificationImageView.setTag(null);
        this.videoView.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. It appears in every mask in executeBindings,
                // so the next pass rewrites every text, visibility and listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a binding pass is still owed.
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
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase) variable);
        }
        else {
            // Returns false for variable ids that this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase ViewModel) {
        // Moves observation to the new view model so that its property notifications reach
        // onFieldChange as slot 0. A null argument stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 selects every update block, including the three listener blocks whose mask is
            // 0x81.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase ViewModel, int fieldId) {
        // _all sets the same bit as a new view model, so every view and listener is refreshed.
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
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.isLottieVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.isImageViewVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.isVideoVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.body) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets notifications that arrive mid-pass set
        // fresh bits for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelLottieVisibleVisible = false;
        boolean viewModelImageViewVisibleVisible = false;
        boolean viewModelVideoVisibleVisible = false;
        java.lang.String viewModelBody = null;
        java.lang.String viewModelButtonText = null;
        android.view.View.OnClickListener viewModelOnActionButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = null;

        // 0x83 = 0x80 | 0x2 | 0x1. The blocks below follow the same pattern with 0x4, 0x8, 0x10,
        // 0x20 and 0x40 for the other properties.
        if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.getTitle()
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }

        // A missing view model reads as false, which makes the view GONE, so it takes no layout
        // space.
        if ((dirtyFlags & 0x85L) != 0) {

                    // read viewModel.isLottieVisible()
                    viewModelLottieVisibleVisible = (viewModel != null) ? viewModel.isLottieVisible() : false;
            this.notificationAnimationView.setVisibility(((viewModelLottieVisibleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // 0x89 covers image-view visibility. A null view model hides the image as well.
        if ((dirtyFlags & 0x89L) != 0) {

                    // read viewModel.isImageViewVisible()
                    viewModelImageViewVisibleVisible = (viewModel != null) ? viewModel.isImageViewVisible() : false;
            this.notificationImageView.setVisibility(((viewModelImageViewVisibleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // 0x91 ties only the player view to isVideoVisible; the controls view is not touched here.
        if ((dirtyFlags & 0x91L) != 0) {

                    // read viewModel.isVideoVisible()
                    viewModelVideoVisibleVisible = (viewModel != null) ? viewModel.isVideoVisible() : false;
            this.videoView.setVisibility(((viewModelVideoVisibleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // 0xa1 refreshes the body TextView, which receives null text when there is no view model.
        if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel.getBody()
                    viewModelBody = (viewModel != null) ? viewModel.getBody() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBody);
        }

        // The button text goes to the same button that receives the action listener below.
        if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.getButtonText()
                    viewModelButtonText = (viewModel != null) ? viewModel.getButtonText() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelButtonText);
        }

        // Listeners depend only on the view model object and not on its properties, so this mask
        // holds just the new-view-model and full-invalidation bits.
        if ((dirtyFlags & 0x81L) != 0) {

                // With a null view model the local stays null, and the setOnClickListener call
                // below then removes any earlier listener.
                if (viewModel != null) {
                    // read viewModel::onActionButtonClicked
                    viewModelOnActionButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnActionButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnActionButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnActionButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView6.setOnClickListener(viewModelOnActionButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onCloseButtonClicked
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            // The close listener goes on the second button, mboundView7.
            this.mboundView7.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onVideoPlaceholderClicked
                    viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = (((mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            // The video-placeholder handler is attached to the image view, not to the player view.
            this.notificationImageView.setOnClickListener(viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        /**
         * Returns null for a null value, so the caller's setOnClickListener removes the handler
         * instead of attaching one with no target.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever executeBindings attached this listener, because
            // setValue would have returned null otherwise.
            this.value.onActionButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        /**
         * Same null rule as the action listener: a null view model yields no listener.
         */
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's close handler.
            this.value.onCloseButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        /**
         * Same null rule again, applied to the image view's click handler.
         */
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives clicks from the image view and passes that view along.
            this.value.onVideoPlaceholderClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isLottieVisible
        flag 3 (0x8L): viewModel.isImageViewVisible
        flag 4 (0x10L): viewModel.isVideoVisible
        flag 5 (0x20L): viewModel.body
        flag 6 (0x40L): viewModel.buttonText
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
