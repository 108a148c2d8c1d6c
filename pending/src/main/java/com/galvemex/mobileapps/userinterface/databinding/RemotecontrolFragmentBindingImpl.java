/*
 * Fills the remote-control toolbar from a RemoteControlToolbarViewModel and routes its three
 * buttons back to it. Setting the view model subscribes to its property changes; onFieldChange
 * turns a change of the title, of the unread-ads state or of everything into a dirty bit and a
 * rebind request. executeBindings then takes and clears the bits and updates only the views whose
 * mask matches: the title text, the badge visibility or the three click listeners. Each listener
 * is a small reusable object that holds the view model and forwards its click to one of its
 * methods.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemotecontrolFragmentBindingImpl extends RemotecontrolFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has no binding tag, so it is found by id and given slot 6, after the
        // tagged views in slots 0 to 5.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_fragmentcontainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the title; slot 2, the badge, is kept in the public badge field instead.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The close, help and settings buttons, in that order.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener;
    /**
     * One cached listener per button, created on the first bind and reused afterwards.
     */
    private OnClickListenerImpl1 mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public RemotecontrolFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemotecontrolFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar view model, registered as field 0 in the setter.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The badge came from slot 2 through the super constructor, so only its tag is cleared
        // here.
        this.badge.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Lets a later bind or getBinding on root return this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; every mask in executeBindings (0xb, 0xd, 0x9)
                // contains it, so the next pass updates every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; others return false, and an object of another type fails the
        // cast.
        if (com.galvemex.mobileapps.userinterface.BR.remoteControlToolbarViewModel == variableId) {
            setRemoteControlToolbarViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteControlToolbarViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel RemoteControlToolbarViewModel) {
        // Runs before the field is stored: it drops the subscription on the previous view model
        // and subscribes to the new one, or to none for null, so its property changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, RemoteControlToolbarViewModel);
        this.mRemoteControlToolbarViewModel = RemoteControlToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 reruns all three blocks, since it is in every mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.remoteControlToolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the toolbar view model; no other local field exists.
            case 0 :
                return onChangeRemoteControlToolbarViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel RemoteControlToolbarViewModel, int fieldId) {
        // _all means any property may have changed, so it is handled like a newly set view model.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.volumeControlToolbarTitle) {
            // A title change reruns only the 0xb block, since 0x2 is outside 0xd and 0x9.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.hasUnreadAdsMessage) {
            // Notifying hasUnreadAdsMessage sets 0x4; 0x4 & 0xd is nonzero while 0x4 & 0xb and 0x4
            // & 0x9 are zero, so only the badge is updated.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes arriving during this pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block uses the same view model.
        com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel remoteControlToolbarViewModel = mRemoteControlToolbarViewModel;
        java.lang.String remoteControlToolbarViewModelVolumeControlToolbarTitle = null;
        boolean remoteControlToolbarViewModelHasUnreadAdsMessageVisible = false;
        android.view.View.OnClickListener remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = null;

        // 0xb is view model set (0x1), title changed (0x2) or invalidate-all (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                    // read remoteControlToolbarViewModel.getVolumeControlToolbarTitle()
                    remoteControlToolbarViewModelVolumeControlToolbarTitle = (remoteControlToolbarViewModel != null) ? remoteControlToolbarViewModel.getVolumeControlToolbarTitle() : null;
            // A null view model shows no title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, remoteControlToolbarViewModelVolumeControlToolbarTitle);
        }

        // 0xd is view model set, unread state changed (0x4) or invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read remoteControlToolbarViewModel.getHasUnreadAdsMessage()
                    remoteControlToolbarViewModelHasUnreadAdsMessageVisible = (remoteControlToolbarViewModel != null) ? remoteControlToolbarViewModel.getHasUnreadAdsMessage() : false;
            // GONE removes the badge from the layout when there is no unread message.
            this.badge.setVisibility(((remoteControlToolbarViewModelHasUnreadAdsMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // 0x9 is only view model set or invalidate-all; property changes leave the listeners
        // alone, as they call the view model's methods at click time.
        if ((dirtyFlags & 0x9L) != 0) {

                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel::onCloseActionClicked
                    remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                }
            // With a null view model the listener stays null and the button's listener is removed.
            this.mboundView3.setOnClickListener(remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Same reuse pattern as the close button, with its own cached listener.
                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel::onHelpActionClicked
                    remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                }
            this.mboundView4.setOnClickListener(remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel::onSettingActionClicked
                    remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                }
            this.mboundView5.setOnClickListener(remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        /**
         * Returns null for a null value so no listener is attached; otherwise returns this same
         * object.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model stored by the last bind receives the click.
            this.value.onCloseActionClicked(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onHelpActionClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpActionClicked(arg0);
        }
    }
    /**
     * Same shape again, forwarding to onSettingActionClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingActionClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteControlToolbarViewModel
        flag 1 (0x2L): remoteControlToolbarViewModel.volumeControlToolbarTitle
        flag 2 (0x4L): remoteControlToolbarViewModel.hasUnreadAdsMessage
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
