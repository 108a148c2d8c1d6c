/*
 * Keeps a usage screen's views in step with a UsageViewModel. setViewModel registers the model as
 * observed field 0 and marks it dirty. Each later property change arrives through onFieldChange
 * and onChangeViewModel, which turn the property id into one bit of mDirtyFlags. requestRebind
 * then leads to executeBindings, which takes and clears that mask and reads only the properties
 * whose bits are set. It then pushes visibility, text, colors, listeners, checked state and
 * percentages into the matching views. mDirtyFlags is the only state shared between these paths,
 * and every access to it synchronizes on this.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The named views (battery images, percentage controls, the text view and the frame) live in the
 * parent and are handed up by the constructor; this class adds the unnamed views, the cached
 * listeners and the dirty mask.
 */
public class UsageFragmentBindingImpl extends UsageFragmentBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two id-bearing views that carry no binding expressions to slots 14 and 15 of the
     * bindings array, which is where the private constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 14 is passed up as the TextView argument and slot 15 as the FrameLayout argument of
        // the parent constructor.
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.usage_noconectionfragment, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at index N of the bindings array; they are
     * assigned once in the constructor and only executeBindings writes to them afterward.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first bind with a non-null model and then reused,
     * with only their model reference swapped on later binds.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    /**
     * mapBindings walks the root's hierarchy and fills an array of 16 slots (indices 0 to 15),
     * placing tagged views by index and id-bearing views by the sViewsWithIds table.
     */
    public UsageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UsageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model uses one, as field 0
        // in setViewModel. Slots 5 and 2 are the battery images and slots 10, 9 and 11 the three
        // percentage controls.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControl) bindings[10]
            , (com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControl) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControl) bindings[11]
            );
        // Clearing each view's tag after mapping leaves tags free for other uses once the views
        // have been located by index.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.SwitchCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.statisticsLeftBattery.setTag(null);
        this.statisticsRightbatteryImage.setTag(null);
        this.usageHighNoisePercentageControl.setTag(null);
        this.usageLowNoisePercentageControl.setTag(null);
        this.usageOtherSituationsPercentageControl.setTag(null);
        // Attaches this binding to the root view so later lookups from the view find the existing
        // binding.
        setRootTag(root);
        // Schedules the first full bind, so views show default values even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is included in the mask of every block in executeBindings, so this one
                // bit makes every property be read and every view be updated on the next pass.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules the pass that runs executeBindings; views do not change
        // synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a new instance already reports pending work
            // before invalidateAll narrows the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the view-model variable (id 211) belongs to this layout; any other id returns false so
     * the caller knows the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model, so its property changes reach
        // onFieldChange with localFieldId 0 and the previous model's changes stop arriving.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is also in every block mask, so replacing the model refreshes every bound
            // view, just as invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel ViewModel, int fieldId) {
        // Field id 0 means the model reported all of its properties changed, and it gets the same
        // bit as a new model, which refreshes everything. Each other known id sets its own bit;
        // for example, a change with id 115 sets 0x4, and only the block with mask 0x1005 (left
        // battery text, color and image) reruns. Returning true lets the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) { // hasLeftBatteryStateOfCharge
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) { // leftBatteryPercent
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) { // hasRightBatteryStateOfCharge
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 168) { // rightBatteryPercent
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 216) { // wearingTimeDuration
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 205) { // usageDataAvailable
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 134) { // lowNoiseConversationsPercentage
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 86) { // highNoiseConversationsPercentage
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 148) { // otherSituationsPercentage
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 55) { // eMonitoringVisible
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 54) { // eMonitoringEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Changes to properties with no bound view return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEMonitoringEnabled = false;
        @Nullable com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasRightBatteryStateOfCharge = null;
        int viewModelIsEMonitoringVisibleViewVISIBLEViewGONE = 0;
        int viewModelRightBatteryPercent = 0;
        int viewModelLeftBatteryPercent = 0;
        int viewModelRightBatteryTextColorLoadColorBlack87ViewModelRightBatteryTextColorLoadColorRed = 0;
        boolean viewModelRightBatteryPercentGtInt20Boolean0Boolean1 = false;
        boolean viewModelIsEMonitoringVisible = false;
        java.lang.String viewModelLeftBatteryPercentIntegerToStringPercent = null;
        java.lang.Boolean viewModelHasLeftBatteryStateOfCharge = null;
        java.lang.String viewModelWearingTimeDuration = null;
        double viewModelLowNoiseConversationsPercentage = 0.0;
        java.lang.String viewModelRightBatteryPercentIntegerToStringPercent = null;
        boolean viewModelLeftBatteryPercentGtInt20Boolean0Boolean1 = false;
        double viewModelOtherSituationsPercentage = 0.0;
        boolean viewModelIsUsageDataAvailable = false;
        int viewModelLeftBatteryPercentGtInt20StatisticsRightbatteryImageColor = 0;
        int viewModelRightBatteryPercentGtInt20StatisticsLeftBatteryColor = 0;
        double viewModelHighNoisePercentage = 0.0;
        int viewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE = 0;
        String viewModelWearingTimeDurationH = null;
        int viewModelHasLeftBatteryStateOfChargeViewGONEViewVISIBLE = 0;
        int viewModelLeftBatteryTextColorLoadColorBlack87ViewModelLeftBatteryTextColorLoadColorRed = 0;
        int viewModelIsUsageDataAvailableViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x1fff is the union of every property bit, the model bit and the invalidate-all bit; if
        // none is set, no property is read and every setter below is skipped too.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask combines the property's own bit, 0x1 for a model swap and 0x1000
            // for invalidate-all; here 0x400 is the visibility of the e-monitoring switch.
            if ((dirtyFlags & 0x1401L) != 0) {

                    // With a null model the flag keeps its default false, so the switch becomes
                    // GONE.
                    if (viewModel != null) {
                        // read viewModel.isEMonitoringVisible
                        viewModelIsEMonitoringVisible = viewModel.isEMonitoringVisible();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(viewModelIsEMonitoringVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isEMonitoringVisible ? View.VISIBLE : View.GONE
                    viewModelIsEMonitoringVisibleViewVISIBLEViewGONE = ((viewModelIsEMonitoringVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners depend only on which model is bound, so they are rebuilt only on a
            // model swap or a full refresh.
            if ((dirtyFlags & 0x1001L) != 0) {

                    // With a null model both listener locals stay null, and the setters below then
                    // remove any listener from the button and the switch.
                    if (viewModel != null) {
                        // read viewModel::onMoreInfoButtonClicked
                        if (mViewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the cached listener at the current model and returns
                        // that same instance.
                        viewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener = mViewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);


                        // read viewModel::onEnableEmonitoringCheckedChanged
                        if (mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        }
                        viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    }
            }
            // The property is a Boolean and may be null; safeUnbox turns null into false, so a
            // null value or a missing model hides mboundView4.
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRightBatteryStateOfCharge
                        viewModelHasRightBatteryStateOfCharge = viewModel.getHasRightBatteryStateOfCharge();
                    }
                if((dirtyFlags & 0x1009L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRightBatteryStateOfCharge)) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasRightBatteryStateOfCharge)
                    viewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRightBatteryStateOfCharge)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the left-side flag, which decides whether mboundView1 is shown.
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLeftBatteryStateOfCharge
                        viewModelHasLeftBatteryStateOfCharge = viewModel.getHasLeftBatteryStateOfCharge();
                    }
                if((dirtyFlags & 0x1003L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLeftBatteryStateOfCharge)) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasLeftBatteryStateOfCharge)
                    viewModelHasLeftBatteryStateOfChargeViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLeftBatteryStateOfCharge)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The three percentage reads default to 0.0 when no model is bound and feed the three
            // UsagePercentageControl setters below.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lowNoiseConversationsPercentage
                        viewModelLowNoiseConversationsPercentage = viewModel.getLowNoiseConversationsPercentage();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherSituationsPercentage
                        viewModelOtherSituationsPercentage = viewModel.getOtherSituationsPercentage();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highNoiseConversationsPercentage
                        viewModelHighNoisePercentage = viewModel.getHighNoiseConversationsPercentage();
                    }
            }
            // The threshold is strictly greater than 20: 21 gives black87 and 20 gives red. The
            // text is the integer plus a percent sign, so 20 becomes "20%". A null model yields 0,
            // shown as "0%" in red.
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightBatteryPercent
                        viewModelRightBatteryPercent = viewModel.getRightBatteryPercent();
                    }


                    // read viewModel.rightBatteryPercent > 20
                    viewModelRightBatteryPercentGtInt20Boolean0Boolean1 = (viewModelRightBatteryPercent) > (20);
                    // read Integer.toString(viewModel.rightBatteryPercent) + "%"
                    viewModelRightBatteryPercentIntegerToStringPercent = java.lang.Integer.toString(viewModelRightBatteryPercent) + "%";
                if((dirtyFlags & 0x1011L) != 0) {
                    if(viewModelRightBatteryPercentGtInt20Boolean0Boolean1) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.rightBatteryPercent > 20 ? @color/black87 : @color/red
                    viewModelRightBatteryPercentGtInt20StatisticsLeftBatteryColor = ((viewModelRightBatteryPercentGtInt20Boolean0Boolean1) ? (getColorFromResource(statisticsLeftBattery, R.color.black87)) : (getColorFromResource(statisticsLeftBattery, R.color.red)));
                    // read viewModel.rightBatteryPercent > 20 ? @color/black87 : @color/red
                    viewModelRightBatteryTextColorLoadColorBlack87ViewModelRightBatteryTextColorLoadColorRed = ((viewModelRightBatteryPercentGtInt20Boolean0Boolean1) ? (getColorFromResource(mboundView6, R.color.black87)) : (getColorFromResource(mboundView6, R.color.red)));
            }
            // Provides the checked state of the switch; it stays false with no model.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEMonitoringEnabled
                        viewModelIsEMonitoringEnabled = viewModel.isEMonitoringEnabled();
                    }
            }
            // Same rule on the left percentage: for example 5 gives "5%" with red text and red
            // image tint, and 80 gives "80%" in black87.
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftBatteryPercent
                        viewModelLeftBatteryPercent = viewModel.getLeftBatteryPercent();
                    }


                    // read viewModel.leftBatteryPercent > 20
                    viewModelLeftBatteryPercentGtInt20Boolean0Boolean1 = (viewModelLeftBatteryPercent) > (20);
                    // read Integer.toString(viewModel.leftBatteryPercent) + "%"
                    viewModelLeftBatteryPercentIntegerToStringPercent = java.lang.Integer.toString(viewModelLeftBatteryPercent) + "%";
                if((dirtyFlags & 0x1005L) != 0) {
                    if(viewModelLeftBatteryPercentGtInt20Boolean0Boolean1) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.leftBatteryPercent > 20 ? @color/black87 : @color/red
                    viewModelLeftBatteryTextColorLoadColorBlack87ViewModelLeftBatteryTextColorLoadColorRed = ((viewModelLeftBatteryPercentGtInt20Boolean0Boolean1) ? (getColorFromResource(mboundView3, R.color.black87)) : (getColorFromResource(mboundView3, R.color.red)));
                    // read viewModel.leftBatteryPercent > 20 ? @color/black87 : @color/red
                    viewModelLeftBatteryPercentGtInt20StatisticsRightbatteryImageColor = ((viewModelLeftBatteryPercentGtInt20Boolean0Boolean1) ? (getColorFromResource(statisticsRightbatteryImage, R.color.black87)) : (getColorFromResource(statisticsRightbatteryImage, R.color.red)));
            }
            // The usage-data flag shows or hides mboundView8; with no model it is false, so the
            // container is GONE.
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUsageDataAvailable
                        viewModelIsUsageDataAvailable = viewModel.isUsageDataAvailable();
                    }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(viewModelIsUsageDataAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isUsageDataAvailable ? View.VISIBLE : View.GONE
                    viewModelIsUsageDataAvailableViewVISIBLEViewGONE = ((viewModelIsUsageDataAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // String.format with "%sh" appends an h to the duration text, so "3" becomes "3h"; a
            // null duration or missing model formats as "nullh".
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wearingTimeDuration
                        viewModelWearingTimeDuration = viewModel.getWearingTimeDuration();
                    }


                    // read String.format("%sh", viewModel.wearingTimeDuration)
                    viewModelWearingTimeDurationH = java.lang.String.format("%sh", viewModelWearingTimeDuration);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1003L) != 0) {

            // From here on each setter is guarded by the same mask as the block that computed its
            // value, so a view is touched only when its inputs were recomputed in this pass.
            this.mboundView1.setVisibility(viewModelHasLeftBatteryStateOfChargeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            this.mboundView12.setOnClickListener(viewModelOnMoreInfoButtonClickedAndroidViewViewOnClickListener);
            // Passing a null inverse listener attaches only the model's callback, so checked
            // changes made by the user are not written back to a bound property.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The switch's visibility and its checked state come from separate properties with
            // separate bits, so either can update without the other.
            this.mboundView13.setVisibility(viewModelIsEMonitoringVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelIsEMonitoringEnabled);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLeftBatteryPercentIntegerToStringPercent);
            this.mboundView3.setTextColor(viewModelLeftBatteryTextColorLoadColorBlack87ViewModelLeftBatteryTextColorLoadColorRed);
            // The image source is chosen from the raw percent by a static helper, while the red or
            // black87 tint is applied separately below.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.statisticsRightbatteryImage, viewModelLeftBatteryPercent);
            // setImageTintList exists only from API 21, so on older devices the image keeps its
            // source but gets no tint.
            if(getBuildSdkInt() >= 21) {
                this.statisticsRightbatteryImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelLeftBatteryPercentGtInt20StatisticsRightbatteryImageColor));
            }
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.mboundView4.setVisibility(viewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // The text, text color, image source and tint for the right percentage are written
            // together because all of them share the 0x1011 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRightBatteryPercentIntegerToStringPercent);
            this.mboundView6.setTextColor(viewModelRightBatteryTextColorLoadColorBlack87ViewModelRightBatteryTextColorLoadColorRed);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.statisticsLeftBattery, viewModelRightBatteryPercent);
            if(getBuildSdkInt() >= 21) {
                this.statisticsLeftBattery.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelRightBatteryPercentGtInt20StatisticsLeftBatteryColor));
            }
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // Shows the formatted duration text, including the "nullh" case when no duration is
            // available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelWearingTimeDurationH);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // The container's visibility follows isUsageDataAvailable alone, independently of the
            // battery-related visibility blocks above.
            this.mboundView8.setVisibility(viewModelIsUsageDataAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // The percentages are passed as doubles to a Kotlin top-level setter that applies them
            // to the control.
            com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControlKt.setUsagePercentage(this.usageHighNoisePercentageControl, viewModelHighNoisePercentage);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControlKt.setUsagePercentage(this.usageLowNoisePercentageControl, viewModelLowNoiseConversationsPercentage);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControlKt.setUsagePercentage(this.usageOtherSituationsPercentageControl, viewModelOtherSituationsPercentage);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The model that receives callbacks; it is replaced on each bind that has a non-null
         * model.
         */
        private com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel value;
        /**
         * Returns null for a null model so the switch ends up with no listener at all, rather than
         * one whose model field is null.
         */
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            // Forwards the button and its new checked state unchanged to the model's handler.
            this.value.onEnableEmonitoringCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Click counterpart of the listener above, used for the more-info button.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel value;
        /**
         * Same contract as the other setValue: null in gives null out, so the button's click
         * listener is cleared.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the model's handler.
            this.value.onMoreInfoButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
