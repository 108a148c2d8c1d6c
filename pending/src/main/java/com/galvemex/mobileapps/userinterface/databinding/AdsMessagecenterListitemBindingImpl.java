/*
 * Binds one message-center list item to a MessageCenterItemViewModel. It sets the title, the
 * creation date and unread styling on the title, and controls the visibility of an unread marker,
 * the chevron and one other view. setViewModel and change callbacks set bits in a shared dirty
 * word under the object's lock and request a rebind. executeBindings takes and clears that word;
 * if bit 0x1 (view model) or 0x2 (full invalidation) is set, it reads all four properties and
 * updates every bound view at once.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AdsMessagecenterListitemBindingImpl extends AdsMessagecenterListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the two guidelines and the barrier are located by
        // id, into slots 6 to 8 of the 9-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_messageCenter_endIcon_guideLine, 6);
        sViewsWithIds.put(R.id.ads_messageCenter_starMargin_guideLine, 7);
        sViewsWithIds.put(R.id.ads_messageCenter_item_bottom_barrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 2 and 5 have no public field and are kept here so their visibility can be
     * set.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView5;

    public AdsMessagecenterListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 gives slot 0 to the item view model, matching onFieldChange.
     */
    private AdsMessagecenterListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tag of each view reached through a binding expression to null now that the
        // array holds it.
        this.adsMessageCenterChevronImageView.setTag(null);
        this.adsMessageCenterCreatedDate.setTag(null);
        this.adsMessageCenterTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright. executeBindings treats it like a view-model change, because its mask
     * 0x3 covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own dirty word counts, since the item has no included layouts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 211; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model under local field 0, replacing any earlier registration. Null is
     * accepted and later hides the chevron and the slot-5 view.
     */
    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (fieldId 0) mark the item dirty; specific property ids return
     * false. The item therefore updates only when the view model reports a whole change or is
     * replaced.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty word under the lock, so changes made during binding queue
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFittingSessionTitle = null;
        boolean viewModelIsFirstUnread = false;
        int viewModelIsFirstUnreadViewVISIBLEViewGONE = 0;
        int viewModelEqualsNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCreationDate = null;
        com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState viewModelFittingSessionState = null;
        com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel viewModel = mViewModel;
        boolean viewModelEqualsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null view model every read is skipped: title, date and state stay
                    // null and isFirstUnread stays false.
                    if (viewModel != null) {
                        // read viewModel.fittingSessionTitle
                        viewModelFittingSessionTitle = viewModel.getFittingSessionTitle();
                        // read viewModel.fittingSessionState
                        viewModelFittingSessionState = viewModel.getFittingSessionState();
                        // read viewModel.isFirstUnread
                        viewModelIsFirstUnread = viewModel.isFirstUnread();
                        // read viewModel.creationDate
                        viewModelCreationDate = viewModel.getCreationDate();
                    }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelIsFirstUnread) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.isFirstUnread ? View.VISIBLE : View.GONE
                viewModelIsFirstUnreadViewVISIBLEViewGONE = ((viewModelIsFirstUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null view model gives GONE and a bound one gives VISIBLE; the chevron and the
            // slot-5 view share this value.
            if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel == null
                    viewModelEqualsNull = (viewModel) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelEqualsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModel == null ? View.GONE : View.VISIBLE
                    viewModelEqualsNullViewGONEViewVISIBLE = ((viewModelEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // All six view updates run together whenever bit 0x1 or 0x2 is set. With a null view model
        // the title and date get null text and the slot-2 marker is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.adsMessageCenterChevronImageView.setVisibility(viewModelEqualsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageCenterCreatedDate, viewModelCreationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageCenterTitle, viewModelFittingSessionTitle);
            // Passes the session state, which may be null, to setUnread for the title after the
            // title text is set.
            com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModelKt.setUnread(this.adsMessageCenterTitle, viewModelFittingSessionState);
            this.mboundView2.setVisibility(viewModelIsFirstUnreadViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelEqualsNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
