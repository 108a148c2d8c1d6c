/*
 * Binds a message-center screen layout to a MessageCenterViewModel. It shows or hides the header
 * groups, the spinner, the list and an empty-state scroll view, and picks the empty-state
 * description text. It owns an included list-item binding for the current adjustment and forwards
 * invalidation, pending-binding checks, the lifecycle owner and execution to it. Setters and
 * change callbacks only set bits in a shared dirty word under the object's lock and then request a
 * rebind; executeBindings later takes and clears that word and recomputes only the views whose
 * bits are set. Bit 0x1 marks the included binding, 0x2 a new view model, 0x4 to 0x20 single
 * view-model properties, and 0x40 a full invalidation.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AdsMessagecenterFragmentBindingImpl extends AdsMessagecenterFragmentBinding  {

    /**
     * Describes the one layout included under the root view: its name, the binding slot 7 it
     * fills, and its layout resource. The 19 is the size of the bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"ads_messagecenter_listitem"},
            new int[] {7},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.ads_messagecenter_listitem});
        // Maps views that have ids but no binding expression to slots 8 to 18, so mapBindings can
        // still place them in the array that is handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_messageCenter_separator_vertical_currentAdjustment_end_guideLine, 8);
        sViewsWithIds.put(R.id.ads_messageCenter_header_barrier, 9);
        sViewsWithIds.put(R.id.ads_messageCenter_header_currentAdjustment_label, 10);
        sViewsWithIds.put(R.id.ads_messageCenter_currentAdjustment_content_barrier, 11);
        sViewsWithIds.put(R.id.ads_messageCenter_header_spinner, 12);
        sViewsWithIds.put(R.id.ads_messageCenter_currentAdjustment_top_divider, 13);
        sViewsWithIds.put(R.id.ads_messageCenter_header_availableAdjustments_label, 14);
        sViewsWithIds.put(R.id.ads_messageCenter_currentAdjustment_bottom_divider, 15);
        sViewsWithIds.put(R.id.ads_messageCenter_sessions_not_available_imageView, 16);
        sViewsWithIds.put(R.id.ads_messageCenter_sessions_not_available_title, 17);
        sViewsWithIds.put(R.id.ads_messageCenter_availableAdjustments_main_content_divider, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root container in slot 0 and the scroll view in slot 3 have no public field, so they are
     * kept here; the scroll view's visibility is set in executeBindings.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView3;

    /**
     * mapBindings walks the root view and fills a 19-slot array using the include and id tables;
     * the private constructor then unpacks that array.
     */
    public AdsMessagecenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdsMessagecenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives slot 0 to the included binding and slot 1 to the view
        // model, matching the cases in onFieldChange. Each array entry is cast to the view type
        // the parent expects, so a layout with a different view type at a slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[12]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Resets the tag of each view reached through a binding expression to null now that the
        // array holds it.
        this.adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup.setTag(null);
        this.adsMessageCenterHeaderGroup.setTag(null);
        this.adsMessageCenterMainContentSpinner.setTag(null);
        this.adsMessageCenterRecyclerView.setTag(null);
        this.adsMessageCenterSessionsNotAvailableDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 outright rather than OR-ing it in, which drops any partial bits. Every mask in
     * executeBindings (0x46, 0x4a, 0x4e, 0x56, 0x5e, 0x62) includes 0x40, so all views are
     * recomputed. The included binding keeps its own dirty word, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        adsMessageCenterCurrentAdjustmentLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's dirty word is non-zero or the included binding still
     * has pending bindings. The lock covers only the read of this object's own word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adsMessageCenterCurrentAdjustmentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 211 and passes it to setViewModel; any other id changes nothing and
     * returns false. A value that is not a MessageCenterViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model under local field 1, replacing any earlier registration, then
     * marks bit 0x2 and requests a rebind. Null is allowed; executeBindings then treats every
     * property as false.
     */
    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding too, so both observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adsMessageCenterCurrentAdjustmentLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes observable callbacks by local field id: 0 is the included binding and 1 is the view
     * model. The boolean result tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdsMessageCenterCurrentAdjustmentLayout((com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0x1. None of the view-model masks in
     * executeBindings tests this bit; the included layout is rebound through executeBindingsOn
     * instead.
     */
    private boolean onChangeAdsMessageCenterCurrentAdjustmentLayout(com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each property id its own bit, and the masks traced in executeBindings read those bits.
     * Unlisted ids return false, so changes to properties this layout never reads do not trigger a
     * rebind.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the dirty word under the lock, so a change that arrives while views are
     * being updated sets fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 and null; a null view model or a branch that does not run
        // leaves them at those values.
        java.lang.String viewModelSessionsNotAvailableDescriptionGetResourcesGetStringViewModelCurrentAdjustmentAvailableAdsMessagecenterNoAvailableRemoteAdjustmentsDescriptionAdsMessagecenterNoAvailableCurrentAdjustmentDescription = null;
        int viewModelRemoteSessionsAvailableViewVISIBLEViewGONE = 0;
        boolean viewModelMessageCenterLoading = false;
        boolean notViewModelMessageCenterLoading = false;
        int viewModelSessionsUnavailableViewVISIBLEViewGONE = 0;
        boolean viewModelSessionsUnavailable = false;
        boolean notViewModelMessageCenterLoadingViewModelSessionsUnavailable = false;
        boolean viewModelCurrentAdjustmentAvailable = false;
        boolean viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailable = false;
        int viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailableViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel viewModel = mViewModel;
        int viewModelMessageCenterLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelRemoteSessionsAvailable = false;

        // 0x7e is every bit except 0x1, so a change that only touches the included binding skips
        // all view-model reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x4a is full invalidation, a new view model, or the bit set for property id 46. For
            // example, with currentAdjustmentAvailable true the description uses the
            // remote-adjustments string; when it is false, or the view model is null, it uses the
            // current-adjustment string.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentAdjustmentAvailable
                        viewModelCurrentAdjustmentAvailable = viewModel.getCurrentAdjustmentAvailable();
                    }


                    // read viewModel.currentAdjustmentAvailable ? @string/ads_messagecenter_no_available_remoteAdjustments_description : @string/ads_messagecenter_no_available_currentAdjustment_description
                    viewModelSessionsNotAvailableDescriptionGetResourcesGetStringViewModelCurrentAdjustmentAvailableAdsMessagecenterNoAvailableRemoteAdjustmentsDescriptionAdsMessagecenterNoAvailableCurrentAdjustmentDescription = adsMessageCenterSessionsNotAvailableDescription.getResources().getString(viewModelCurrentAdjustmentAvailable ? R.string.ads_messagecenter_no_available_remoteAdjustments_description : R.string.ads_messagecenter_no_available_currentAdjustment_description);
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModelCurrentAdjustmentAvailable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // 0x62 is full invalidation, a new view model, or the bit set for property id 167. The
            // list is VISIBLE only when remote sessions are available.
            if ((dirtyFlags & 0x62L) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.remoteSessionsAvailable
                        viewModelRemoteSessionsAvailable = viewModel.getRemoteSessionsAvailable();
                    }


                    // read viewModel.remoteSessionsAvailable ? View.VISIBLE : View.GONE
                    viewModelRemoteSessionsAvailableViewVISIBLEViewGONE = ((viewModelRemoteSessionsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelRemoteSessionsAvailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                }
            }
            // 0x5e is the union of every mask that needs the loading flag, including 0x56, because
            // the not-loading value below is derived from it.
            if ((dirtyFlags & 0x5eL) != 0) {


                if ((dirtyFlags & 0x5eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageCenterLoading
                        viewModelMessageCenterLoading = viewModel.getMessageCenterLoading();
                    }
                    if ((dirtyFlags & 0x46L) != 0) {
                        if (viewModelMessageCenterLoading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // When not loading, bit 0x800 is set so that currentAdjustmentAvailable is
                    // read further down even if the 0x4a branch did not run. The header-group
                    // ternary needs it only in that case.
                    if ((dirtyFlags & 0x4eL) != 0) {
                        if (viewModelMessageCenterLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.messageCenterLoading ? View.VISIBLE : View.GONE
                    viewModelMessageCenterLoadingViewVISIBLEViewGONE = ((viewModelMessageCenterLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x56 is full invalidation, a new view model, the loading bit, or the bit set for
                // property id 191.
                if ((dirtyFlags & 0x56L) != 0) {
                        // read !viewModel.messageCenterLoading
                        notViewModelMessageCenterLoading = !viewModelMessageCenterLoading;
                    // When not loading, bit 0x40000 is set so that sessionsUnavailable is read
                    // below. While loading it is not read, because the ternary yields false
                    // anyway.
                    if ((dirtyFlags & 0x56L) != 0) {
                        if (notViewModelMessageCenterLoading) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
            }
        }
        // Reached only through bit 0x800, that is, when loading was false in the 0x4e path; it
        // reads currentAdjustmentAvailable for the header-group choice.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentAdjustmentAvailable
                    viewModelCurrentAdjustmentAvailable = viewModel.getCurrentAdjustmentAvailable();
                }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModelCurrentAdjustmentAvailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sessionsUnavailable
                    viewModelSessionsUnavailable = viewModel.getSessionsUnavailable();
                }
        }
        // The header group is VISIBLE while loading whatever the adjustment state; otherwise it
        // follows currentAdjustmentAvailable. For example, not loading with an adjustment gives
        // VISIBLE, and not loading without one gives GONE.
        if ((dirtyFlags & 0x4eL) != 0) {

                // read viewModel.messageCenterLoading ? true : viewModel.currentAdjustmentAvailable
                viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailable = ((viewModelMessageCenterLoading) ? (true) : (viewModelCurrentAdjustmentAvailable));
            if ((dirtyFlags & 0x4eL) != 0) {
                if (viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (viewModel.messageCenterLoading ? true : viewModel.currentAdjustmentAvailable) ? View.VISIBLE : View.GONE
                viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailableViewVISIBLEViewGONE = ((viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The empty-state scroll view shows only when not loading and sessions are unavailable.
        // For example, loading true gives GONE whatever sessionsUnavailable holds, and loading
        // false with sessionsUnavailable true gives VISIBLE.
        if ((dirtyFlags & 0x56L) != 0) {

                // read !viewModel.messageCenterLoading ? viewModel.sessionsUnavailable : false
                notViewModelMessageCenterLoadingViewModelSessionsUnavailable = ((notViewModelMessageCenterLoading) ? (viewModelSessionsUnavailable) : (false));
            if ((dirtyFlags & 0x56L) != 0) {
                if (notViewModelMessageCenterLoadingViewModelSessionsUnavailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read (!viewModel.messageCenterLoading ? viewModel.sessionsUnavailable : false) ? View.VISIBLE : View.GONE
                viewModelSessionsUnavailableViewVISIBLEViewGONE = ((notViewModelMessageCenterLoadingViewModelSessionsUnavailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The placeholder group and the spinner share one value, so they are VISIBLE together
        // while loading and GONE together otherwise.
        if ((dirtyFlags & 0x46L) != 0) {

            this.adsMessageCenterHeaderCurrentAdjustmentPlaceholderGroup.setVisibility(viewModelMessageCenterLoadingViewVISIBLEViewGONE);
            this.adsMessageCenterMainContentSpinner.setVisibility(viewModelMessageCenterLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            this.adsMessageCenterHeaderGroup.setVisibility(viewModelMessageCenterLoadingViewModelCurrentAdjustmentAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.adsMessageCenterRecyclerView.setVisibility(viewModelRemoteSessionsAvailableViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageCenterSessionsNotAvailableDescription, viewModelSessionsNotAvailableDescriptionGetResourcesGetStringViewModelCurrentAdjustmentAvailableAdsMessagecenterNoAvailableRemoteAdjustmentsDescriptionAdsMessagecenterNoAvailableCurrentAdjustmentDescription);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            this.mboundView3.setVisibility(viewModelSessionsUnavailableViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this layout's views are updated, whether
        // or not bit 0x1 was set.
        executeBindingsOn(adsMessageCenterCurrentAdjustmentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
