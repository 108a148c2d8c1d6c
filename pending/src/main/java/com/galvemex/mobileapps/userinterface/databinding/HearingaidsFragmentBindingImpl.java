/*
 * Connects a hearing-aids settings layout, made of a LinearLayout root, six buttons and three
 * plain views, to a HearingAidsViewModel. The constructor collects ten views by index and marks
 * everything dirty. setViewModel and onChangeViewModel record each change as a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock, reads the view model only for
 * the groups whose bits are set, and then pushes click listeners and visibility values onto the
 * views. Six small listener holders are reused across passes, and each forwards a click to one
 * view model method.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bits 0 to 5 of mDirtyFlags mark what to refresh. Bit 0 is the view model object, bits 1 to 4 are
 * its four flags, and bit 5 is a full refresh; every group mask in executeBindings includes bits 0
 * and 5.
 */
public class HearingaidsFragmentBindingImpl extends HearingaidsFragmentBinding {

    /**
     * Both tables are null, which tells mapBindings there are no included layouts and no id-only
     * views to collect.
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
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Index 9 is the custom button whose click handler and badge visibility both come from the
     * view model.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.settings.BadgedSettingsButton mboundView9;
    // variables
    private OnClickListenerImpl mViewModelOnMyProgramsClickedAndroidViewViewOnClickListener;
    /**
     * Each holder field starts null, is created on first use in executeBindings and then kept, so
     * later passes only swap the view model it forwards to.
     */
    private OnClickListenerImpl1 mViewModelOnTapControlClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnMyDevicesClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnBandButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 10-slot array, one slot per bound view; the private
     * constructor then casts each slot by index.
     */
    public HearingaidsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only one observable is registered: the view model,
     * as local field 0.
     */
    private HearingaidsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for binding now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.galvemex.mobileapps.userinterface.settings.BadgedSettingsButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules a first pass even before any view model is set; with a null model every flag
        // reads false and every listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones, and this replaces it with bit 5 alone. Every
                // group test includes 0x20 (for example 0x20 & 0x23 != 0), so this one bit
                // refreshes all groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do; executeBindings
            // resets the flags to 0 when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 211, so the caller can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel ViewModel) {
        // Points local field 0 at the new model so that its property changes arrive in
        // onFieldChange with localFieldId 0; this is done before the field is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone refreshes every group, because each mask below (0x21, 0x23, 0x25, 0x29,
            // 0x31) includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 211 changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to one dirty bit and returns true only for ids this layout
     * reads. Per the inline notes, 0 is the whole object and 71, 70, 81 and 82 are the four flags.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasAutoOnOutOfCharger
        else if (fieldId == 71) {
            synchronized(this) {
                    // Bit 1 falls only inside mask 0x23, so only the auto-on button and view 3 are
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // hasAdaptiveBluetooth
        else if (fieldId == 70) {
            synchronized(this) {
                    // Bit 2 falls only inside mask 0x25, which covers views 4 and 5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hasTapControl
        else if (fieldId == 81) {
            synchronized(this) {
                    // Bit 3 falls only inside mask 0x29, which covers views 6 and 7.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hasUnreadAdsMessage
        else if (fieldId == 82) {
            synchronized(this) {
                    // Bit 4 falls only inside mask 0x31, which covers the badge on view 9.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id leaves the flags untouched and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: false flags turn into View.GONE, and
        // null listeners remove the click handlers.
        boolean hasTapControl = false;
        boolean hasUnreadAdsMessage = false;
        boolean hasAutoOnOutOfCharger = false;
        int ViewModelHasTapControlBooleanViewVISIBLEViewGONE = 0;
        int ViewModelHasAutoOnOutOfChargerBooleanViewVISIBLEViewGONE = 0;
        boolean hasAdaptiveBluetooth = false;
        // The field is read once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelOnBandButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnTapControlClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnMyDevicesClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener = null;
        int ViewModelHasUnreadAdsMessageBooleanViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener ViewModelOnMyProgramsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener = null;
        int ViewModelHasAdaptiveBluetoothBooleanViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0 to 5. If none is set, nothing is read, and because each later test is
        // a subset of 0x3f, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners depend only on the model object itself (bit 0) or a full refresh (bit 5),
            // so a change to a single flag does not rebuild them.
            if ((dirtyFlags & 0x21L) != 0) {

                    // Each holder is created once; setValue then stores the model and returns the
                    // holder. With a null model the local listeners stay null.
                    if (viewModel != null) {
                        // read viewModel::onMyProgramsClicked
                        ViewModelOnMyProgramsClickedAndroidViewViewOnClickListener = (((mViewModelOnMyProgramsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMyProgramsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMyProgramsClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onTapControlClicked
                        ViewModelOnTapControlClickedAndroidViewViewOnClickListener = (((mViewModelOnTapControlClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnTapControlClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnTapControlClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onMyDevicesClicked
                        ViewModelOnMyDevicesClickedAndroidViewViewOnClickListener = (((mViewModelOnMyDevicesClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMyDevicesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnMyDevicesClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onAdsUpdatesClicked
                        ViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener = (((mViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onAutoOnButtonClicked
                        ViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onBandButtonClicked
                        ViewModelOnBandButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnBandButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBandButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnBandButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Mask 0x23 is bits 0, 1 and 5. For example, a change to id 71 sets 0x2, and 0x2 &
            // 0x23 = 0x2, so only this group is recomputed.
            if ((dirtyFlags & 0x23L) != 0) {

                        // Stays false when the view model is null, which yields View.GONE below.
                        hasAutoOnOutOfCharger = false;
                    if (viewModel != null) {
                        // read viewModel.hasAutoOnOutOfCharger
                        hasAutoOnOutOfCharger = viewModel.getHasAutoOnOutOfCharger();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(hasAutoOnOutOfCharger) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
                    ViewModelHasAutoOnOutOfChargerBooleanViewVISIBLEViewGONE = ((hasAutoOnOutOfCharger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x29 is bits 0, 3 and 5 and covers hasTapControl (id 81).
            if ((dirtyFlags & 0x29L) != 0) {

                        hasTapControl = false;
                    if (viewModel != null) {
                        // read viewModel.hasTapControl
                        hasTapControl = viewModel.getHasTapControl();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(hasTapControl) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.hasTapControl ? View.VISIBLE : View.GONE
                    ViewModelHasTapControlBooleanViewVISIBLEViewGONE = ((hasTapControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x25 is bits 0, 2 and 5 and covers hasAdaptiveBluetooth (id 70).
            if ((dirtyFlags & 0x25L) != 0) {

                        hasAdaptiveBluetooth = false;
                    if (viewModel != null) {
                        // read viewModel.hasAdaptiveBluetooth
                        hasAdaptiveBluetooth = viewModel.getHasAdaptiveBluetooth();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(hasAdaptiveBluetooth) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
                    ViewModelHasAdaptiveBluetoothBooleanViewVISIBLEViewGONE = ((hasAdaptiveBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x31 is bits 0, 4 and 5 and covers hasUnreadAdsMessage (id 82).
            if ((dirtyFlags & 0x31L) != 0) {

                        hasUnreadAdsMessage = false;
                    if (viewModel != null) {
                        // read viewModel.hasUnreadAdsMessage
                        hasUnreadAdsMessage = viewModel.getHasUnreadAdsMessage();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(hasUnreadAdsMessage) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
                    ViewModelHasUnreadAdsMessageBooleanViewVISIBLEViewGONE = ((hasUnreadAdsMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after every value has been read. A null listener here removes the
        // button's click handler. Buttons 1, 2, 4, 6, 8 and 9 get the programs, auto-on, band, tap
        // control, devices and ads handlers respectively.
        if ((dirtyFlags & 0x21L) != 0) {

            // widget.setOnClickListener
            this.mboundView1.setOnClickListener(ViewModelOnMyProgramsClickedAndroidViewViewOnClickListener);
            // widget.setOnClickListener
            this.mboundView2.setOnClickListener(ViewModelOnAutoOnButtonClickedAndroidViewViewOnClickListener);
            // widget.setOnClickListener
            this.mboundView4.setOnClickListener(ViewModelOnBandButtonClickedAndroidViewViewOnClickListener);
            // widget.setOnClickListener
            this.mboundView6.setOnClickListener(ViewModelOnTapControlClickedAndroidViewViewOnClickListener);
            // widget.setOnClickListener
            this.mboundView8.setOnClickListener(ViewModelOnMyDevicesClickedAndroidViewViewOnClickListener);
            // widget.setOnClickListener
            this.mboundView9.setOnClickListener(ViewModelOnAdsUpdatesClickedAndroidViewViewOnClickListener);
        }
        // View 2 and view 3 share one visibility value, so the auto-on button and its companion
        // view show or hide together.
        if ((dirtyFlags & 0x23L) != 0) {

            // widget.setVisibility
            this.mboundView2.setVisibility(ViewModelHasAutoOnOutOfChargerBooleanViewVISIBLEViewGONE);
            // widget.setVisibility
            this.mboundView3.setVisibility(ViewModelHasAutoOnOutOfChargerBooleanViewVISIBLEViewGONE);
        }
        // Views 4 and 5 share the hasAdaptiveBluetooth visibility.
        if ((dirtyFlags & 0x25L) != 0) {

            // widget.setVisibility
            this.mboundView4.setVisibility(ViewModelHasAdaptiveBluetoothBooleanViewVISIBLEViewGONE);
            // widget.setVisibility
            this.mboundView5.setVisibility(ViewModelHasAdaptiveBluetoothBooleanViewVISIBLEViewGONE);
        }
        // Views 6 and 7 share the hasTapControl visibility.
        if ((dirtyFlags & 0x29L) != 0) {

            // widget.setVisibility
            this.mboundView6.setVisibility(ViewModelHasTapControlBooleanViewVISIBLEViewGONE);
            // widget.setVisibility
            this.mboundView7.setVisibility(ViewModelHasTapControlBooleanViewVISIBLEViewGONE);
        }
        // Only the badge on view 9 follows hasUnreadAdsMessage; this binding never sets view 9's
        // own visibility.
        if ((dirtyFlags & 0x31L) != 0) {

            // this.mboundView9.badgeVisibility = viewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
            this.mboundView9.setBadgeVisibility(ViewModelHasUnreadAdsMessageBooleanViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model to call. setValue returns null for a null model, so executeBindings
         * then passes null to setOnClickListener.
         */
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model stored by the most recent setValue.
            this.value.onMyProgramsClicked(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onTapControlClicked; it is attached to view 6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTapControlClicked(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onMyDevicesClicked; it is attached to view 8.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyDevicesClicked(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onAdsUpdatesClicked; it is attached to view 9.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdsUpdatesClicked(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onAutoOnButtonClicked; it is attached to view 2.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAutoOnButtonClicked(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding to onBandButtonClicked; it is attached to view 4.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value;
        public OnClickListenerImpl5 setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBandButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasAutoOnOutOfCharger
        flag 2 (0x4L): viewModel.hasAdaptiveBluetooth
        flag 3 (0x8L): viewModel.hasTapControl
        flag 4 (0x10L): viewModel.hasUnreadAdsMessage
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.hasTapControl ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.hasTapControl ? View.VISIBLE : View.GONE
    flag mapping end*/
}
