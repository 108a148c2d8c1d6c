/*
 * Binds a settings screen of seven views, a root LinearLayout and six buttons, to a
 * SettingsViewModel. Each button's clicks go to a matching view-model method, and the second
 * button shows or hides a badge from the model's unread-ads flag. invalidateAll, setViewModel and
 * onChangeViewModel record what changed as bits in mDirtyFlags and then ask for a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views they cover.
 * Listener objects are kept in fields and reused across passes, and setValue points them at the
 * current model. A null model leaves every button without a click listener and hides the badge.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    /**
     * Both stay null because the layout has no included sub-layouts and no extra id-only views, so
     * mapBindings collects only the seven tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * This is the one bound view that gets a badge visibility in addition to its click listener.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.settings.BadgedSettingsButton mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variable
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener;
    /**
     * These cached listener fields are created the first time a non-null model is bound and reused
     * afterwards; each rebuild points the same objects at the current model instead of allocating
     * new ones.
     */
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1 mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2 mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3 mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4 mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5 mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener;
    // Dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns an array of seven views indexed by their
     * binding tags, which the private constructor then casts to their types.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed slot, slot 0, which setViewModel fills with the model
        // so that the model's property changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only the marker mapBindings used to find the view; from here on the view is
        // reached through its field, so each tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galvemex.mobileapps.userinterface.settings.BadgedSettingsButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties the root view to this binding so that a later bind on the same root
        // finds this instance.
        setRootTag(root);
        // Forces the first pass to update every view; before this call mDirtyFlags starts at -1
        // (all bits set), so hasPendingBindings would already report true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation, and it joins 0x1 (new model or all properties
                // changed) and 0x2 (unread flag changed) in the 0x7 mask. Plain assignment is
                // enough because 0x4 alone passes both the 0x5 and 0x7 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a pass rather than binding at once, so several changes in a row
        // are applied together in one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from whichever source, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            // A null argument clears the model; an object that is not a SettingsViewModel makes
            // the cast throw ClassCastException.
            setViewModel((com.galvemex.mobileapps.userinterface.settings.SettingsViewModel) variable);
        }
        else {
            // Any other id is not used by this layout, and returning false tells the caller the
            // variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.SettingsViewModel ViewModel) {
        // Registering the new model in slot 0 replaces the observer on any previous model, so only
        // the current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild both the listeners and the badge.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its viewModel property now holds a
        // different object.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other id returns false, which tells the caller that
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 82: hasUnreadAdsMessage
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property don't affect this layout and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set by another thread during this pass
        // are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults only matter for a null model: the flag stays false and all six listener
        // locals stay null.
        boolean hasUnreadAdsMessageViewModel = false;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1 mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelHasUnreadAdsMessageBooleanTrueViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.settings.SettingsViewModel viewModel = mViewModel;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2 mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3 mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4 mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5 mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The flag is read on any change, because a new model and a flag change can both
                // alter it; with a null model it stays false.
                if (viewModel != null) {
                    // read viewModel.hasUnreadAdsMessage
                    hasUnreadAdsMessageViewModel = viewModel.getHasUnreadAdsMessage();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasUnreadAdsMessageViewModel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Listeners are rebuilt only for a new model (0x1) or a full invalidation (0x4). For
            // example, flags of 0x2 give 0x2 & 0x5 = 0, so the buttons keep their listeners and
            // only the badge is updated.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model all six locals stay null, and the calls below then remove
                    // every button's click listener.
                    if (viewModel != null) {
                        // read (viewModel::onVideosButtonClicked)
                        mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl()) : this.mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onInsightsButtonClicked)
                        mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1()) : this.mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onWorksWithUnitronButtonClicked)
                        mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2()) : this.mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onFaqButtonClicked)
                        mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3()) : this.mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onDevicesButtonClicked)
                        mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4()) : this.mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel::onAppSettingsButtonClicked)
                        mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = (((this.mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener == null) ? (this.mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5()) : this.mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // A true flag gives View.VISIBLE; false, including the case of a null model, gives
            // View.GONE, so the badge takes no space.
            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
                viewModelHasUnreadAdsMessageBooleanTrueViewVISIBLEViewGONE = ((hasUnreadAdsMessageViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Views map to handlers as follows: 1 app settings, 2 devices, 3 insights, 4
            // works-with, 5 videos, 6 FAQ. This block runs under the same 0x5 test that built the
            // listeners, so it never installs stale ones.
            this.mboundView1.setOnClickListener(mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mViewModelOnWorksWithUnitronButtonClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(mViewModelOnVideosButtonClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on every pass that has any change bit, since 0x1, 0x2 and 0x4 each give a
            // nonzero result with 0x7.
            this.mboundView2.setBadgeVisibility(viewModelHasUnreadAdsMessageBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick calls; executeBindings re-points the same instance whenever
         * it rebuilds the listeners.
         */
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings give the view a null listener,
            // so onClick is not attached while value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the model's videos handler; this listener is attached to
            // view 5.
            value.onVideosButtonClicked(view); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, for the insights button (view 3).
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onInsightsButtonClicked(view); 
        }
    }
    /**
     * Same pattern, for the works-with button (view 4).
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onWorksWithUnitronButtonClicked(view); 
        }
    }
    /**
     * Same pattern, for the FAQ button (view 6).
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onFaqButtonClicked(view); 
        }
    }
    /**
     * Same pattern, for the badged devices button (view 2).
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onDevicesButtonClicked(view); 
        }
    }
    /**
     * Same pattern, for the app settings button (view 1).
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onAppSettingsButtonClicked(view); 
        }
    }
}
