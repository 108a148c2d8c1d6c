/*
 * Binds a DeveloperMenuViewModel to the developer menu layout. Eight buttons each forward clicks
 * to a different view model handler, and a TextView shows the current value of the view model's
 * statusMessage StateFlow. The constructor maps ten views and requests a full first bind.
 * setViewModel sets bit 0x1, invalidateAll sets 0x2 and a change in the observed status flow sets
 * 0x4. executeBindings takes and clears these bits under the instance lock, rebuilds the listeners
 * only for 0x1 or 0x2, and refreshes the status text for any bit.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevelopermenuFragmentBindingImpl extends DevelopermenuFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id, so mapBindings fills all ten slots without this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Button at slot 1; its clicks go to onCommunicationStatisticsButtonClicked once a view model
     * is bound.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Button at slot 2, wired to onAnalyticsButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Button at slot 3, wired to onDataLoggingButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Button at slot 4, wired to onSubmitEMonitoringDataButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Button at slot 5, wired to onCrashButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Button at slot 6, wired to onFileSystemButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Button at slot 7, wired to onInsightsButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Button at slot 8, wired to onRatingButtonClicked.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * TextView at slot 9 that shows the latest statusMessage value; only executeBindings writes to
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each of the eight cached listeners is created at the first bind that has a non-null view
     * model. Later binds retarget it with setValue, so swapping view models allocates nothing new.
     */
    private OnClickListenerImpl1 mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public DevelopermenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root ScrollView, the eight buttons and the status TextView, indexed in the
        // order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DevelopermenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 holds the view model, and 1 holds the statusMessage flow registered
        // during binding.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each mapped view has its tag cleared once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Makes the binding reachable from its root view. The invalidateAll call that follows
        // swaps the all-ones initial flags for 0x2 and schedules the first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-refresh bit here is 0x2, while 0x4 belongs to the status message. 0x2
                // passes both the 0x3 listener mask and the 0x7 text mask, so everything is
                // redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a bind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false and change nothing.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model. The status flow in slot 1 is switched
        // later, during executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 rebuilds all eight listeners and the status text on the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings rather than running
        // it inline.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports view model changes and slot 1 reports status flow changes; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelStatusMessage(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel ViewModel, int fieldId) {
        // Only a whole-object (_all) notification counts here; a notification for any single
        // property returns false and schedules nothing.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(int fieldId) {
        // A status flow change is accepted only as _all. It sets 0x4, which the 0x7 text mask
        // catches but the 0x3 listener masks do not, so only the text is refreshed.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps bits raised during the view update
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCrashButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so this block and the
        // seven below rebind their listeners. A status update alone gives 0x4 & 0x3 = 0, so all
        // eight are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, and each button loses its
                // click handler.
                if (viewModel != null) {
                    // read viewModel::onCommunicationStatisticsButtonClicked
                    viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView1.setOnClickListener(viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener);
        }

        // Every listener block repeats the same pattern: reuse or create the stub, point it at the
        // current view model, then attach it to its button.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onAnalyticsButtonClicked
                    viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView2.setOnClickListener(viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onDataLoggingButtonClicked
                    viewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView3.setOnClickListener(viewModelOnDataLoggingButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSubmitEMonitoringDataButtonClicked
                    viewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView4.setOnClickListener(viewModelOnSubmitEMonitoringDataButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onCrashButtonClicked
                    viewModelOnCrashButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView5.setOnClickListener(viewModelOnCrashButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onFileSystemButtonClicked
                    viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView6.setOnClickListener(viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onInsightsButtonClicked
                    viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView7.setOnClickListener(viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onRatingButtonClicked
                    viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView8.setOnClickListener(viewModelOnRatingButtonClickedAndroidViewViewOnClickListener);
        }

        // 0x7 covers all three bits, so the status text is refreshed after a new view model, a
        // full invalidation or a new status value.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.statusMessage, observed while the lifecycle owner is started
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelStatusMessage = viewModel != null ? viewModel.getStatusMessage() : null;
                // Points slot 1 at the current view model's flow, so after a view model is
                // replaced, values from the old flow no longer reach the text.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStatusMessage);
            // Shows the flow's current value, or null text when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelStatusMessage != null ? viewModelStatusMessage.getValue() : null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        /**
         * Returns null when given null, so the caller can pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model stored by the last setValue, passing on the clicked view.
            this.value.onCommunicationStatisticsButtonClicked(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl; each of the eight stubs differs only in the view model
     * handler its onClick calls.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the analytics handler of the last view model given to setValue.
            this.value.onAnalyticsButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the data logging handler.
            this.value.onDataLoggingButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the submit handler for the EMonitoring data button.
            this.value.onSubmitEMonitoringDataButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the crash button handler.
            this.value.onCrashButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl5 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the file system button handler.
            this.value.onFileSystemButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl6 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the insights button handler.
            this.value.onInsightsButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl7 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the rating button handler.
            this.value.onRatingButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.statusMessage
    flag mapping end*/
    //end
}
