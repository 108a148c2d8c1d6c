/*
 * Fills the views of the message details layout from a MessageDetailsViewModel and keeps them
 * current. setViewModel and onFieldChange record which view model properties changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the affected properties, and writes only the views that depend on them. Bit 0 (the view model
 * itself) and bit 11 (invalidate all) are part of every mask, so replacing the view model or
 * calling invalidateAll rewrites every bound view. The methods here read and write mDirtyFlags
 * only under the object's lock, because callers and the binding pass share it.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState;

/**
 * Keeps the root frame, content container, comments group and loading spinner in private fields,
 * since the base class exposes none of them.
 */
public class AdsMessagedetailsFragmentBindingImpl extends AdsMessagedetailsFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an id but takes no bound value a slot from 15 to 27 in the
        // array that mapBindings fills. Slots 0 to 14 hold the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_messageDetails_scrollable_content, 15);
        sViewsWithIds.put(R.id.ads_messageDetails_title_bottom_barrier, 16);
        sViewsWithIds.put(R.id.ads_messageDetails_creationDate_label, 17);
        sViewsWithIds.put(R.id.ads_messageDetails_creationDateTime_scrollView, 18);
        sViewsWithIds.put(R.id.ads_messageDetails_applicationDate_label, 19);
        sViewsWithIds.put(R.id.ads_messageDetails_applicationDate_icon, 20);
        sViewsWithIds.put(R.id.ads_messageDetails_applicationTime_icon, 21);
        sViewsWithIds.put(R.id.ads_messageDetails_applied_details_barrier, 22);
        sViewsWithIds.put(R.id.ads_messageDetails_notes_label, 23);
        sViewsWithIds.put(R.id.ads_messageDetails_notes_lowerLimit_barrier, 24);
        sViewsWithIds.put(R.id.ads_messageDetails_bottom_guideLine, 25);
        sViewsWithIds.put(R.id.ads_messageDetails_start_guideLine, 26);
        sViewsWithIds.put(R.id.ads_messageDetails_end_guideLine, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Content container. Its visibility is the inverse of the spinner's, and both follow
     * messageDetailsLoading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * ConstraintLayout Group whose visibility follows hasComments, so the views it references show
     * or hide together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * Loading indicator, visible only while the view model reports messageDetailsLoading as true.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl mboundView14;
    // listeners
    private OnClickListenerImpl mViewModelOnApplyButtonClickedAndroidViewViewOnClickListener;

    public AdsMessagedetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: one past the highest index, 27, used in sViewsWithIds, so every
        // mapped view has a place in the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AdsMessagedetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices line up with the base constructor's parameter order. For example, slot
        // 7 is the application date text, slot 13 the apply button and slot 2 the title. The local
        // field count of 1 reserves registration 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            );
        // Clears the tag on each bound view now that its reference is held in a field.
        this.adsMessageDetailsApplicationDate.setTag(null);
        this.adsMessageDetailsApplicationDateTimePending.setTag(null);
        this.adsMessageDetailsApplicationDateTimeScrollView.setTag(null);
        this.adsMessageDetailsApplicationTime.setTag(null);
        this.adsMessageDetailsAppliedImageView.setTag(null);
        this.adsMessageDetailsApplyButton.setTag(null);
        this.adsMessageDetailsCreationDate.setTag(null);
        this.adsMessageDetailsCreationTime.setTag(null);
        this.adsMessageDetailsCurrentlyAppliedLabel.setTag(null);
        this.adsMessageDetailsNotes.setTag(null);
        this.adsMessageDetailsTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Without it, the views keep their
        // layout defaults until some flag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x800 alone. That
                // bit is in every mask in executeBindings, so all views are rewritten.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including invalidate all, means executeBindings still has work to
            // do. There are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 211, the view model, is accepted; any other id returns false, so the caller can
        // tell the variable does not belong to this layout. A non-null object of another type
        // fails the cast.
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel ViewModel) {
        // Moves registration 0 to the new view model, so its later property changes arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new view model, or null, refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setViewModel makes the only registration, under local field 0, so no other id is
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel ViewModel, int fieldId) {
        // Each known property id ORs its own bit and returns true to report that a rebind is
        // needed. Field id 0 means all properties changed, so it sets bit 0, the same as a new
        // view model.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 141) {
            // messageDetailsLoading
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 202) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 198) {
            // state
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // creationDate
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // creationTime
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // hasBeenApplied
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // applicationDate
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // applicationTime
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // hasComments
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // comments
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unlisted property ids change no bit and report false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null text, no
        // click listener, and visibilities derived from false.
        java.lang.String viewModelApplicationDate = null;
        boolean viewModelHasComments = false;
        com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState viewModelState = null;
        boolean viewModelStateApplied = false;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnApplyButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelHasBeenApplied = false;
        int viewModelApplicationDateVisibility = 0;
        java.lang.String viewModelCreationTime = null;
        java.lang.String viewModelCreationDate = null;
        int viewModelContentVisibility = 0;
        int adsMessageDetailsAppliedImageViewAndroidColorLightGrayViewCo = 0;
        int viewModelApplicationDateVisibility1 = 0;
        // Read once from the field, so the whole pass uses one view model even if another is set
        // meanwhile.
        com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel viewModel = mViewModel;
        int viewModelHasCommentsViewVisibleViewGone = 0;
        int viewModelCurrentlyAppliedLabelVisibility = 0;
        java.lang.String viewModelApplicationTime = null;
        int viewModelApplyButtonVisibility = 0;
        int viewModelLoadingVisibility = 0;
        boolean viewModelMessageDetailsLoading = false;
        java.lang.String viewModelComments = null;

        // Each block below tests its property bit together with 0x1 and 0x800. For example, 0x881
        // is applicationDate 0x80 plus view model 0x1 plus invalidate all 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0x881L) != 0) {
                    // With no view model the value stays null, so the text view is cleared.
                    if (viewModel != null) {
                        // read viewModel.applicationDate
                        viewModelApplicationDate = viewModel.getApplicationDate();
                    }
            }
            // hasComments decides the comments group: true gives VISIBLE, while false or a missing
            // view model gives GONE.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasComments
                        viewModelHasComments = viewModel.getHasComments();
                    }

                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelHasComments) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.hasComments ? View.VISIBLE : View.GONE
                    viewModelHasCommentsViewVisibleViewGone = ((viewModelHasComments) ? (View.VISIBLE) : (View.GONE));
            }
            // state is compared with FittingSessionState.APPLIED. A null view model or null state
            // counts as not applied, which shows the apply button, hides the currently-applied
            // label and selects the lightGray tint instead of colorAccent.
            if ((dirtyFlags & 0x809L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }


                    // read viewModel.state == Applied
                    viewModelStateApplied = (viewModelState) == (FittingSessionState.APPLIED);
                if((dirtyFlags & 0x809L) != 0) {
                    if(viewModelStateApplied) {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.state == Applied ? @color/colorAccent : @color/lightGray
                    adsMessageDetailsAppliedImageViewAndroidColorLightGrayViewCo = ((viewModelStateApplied) ? (getColorFromResource(adsMessageDetailsAppliedImageView, R.color.colorAccent)) : (getColorFromResource(adsMessageDetailsAppliedImageView, R.color.lightGray)));
                    // read viewModel.state == Applied ? VISIBLE : GONE
                    viewModelCurrentlyAppliedLabelVisibility = ((viewModelStateApplied) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.state == Applied ? GONE : VISIBLE
                    viewModelApplyButtonVisibility = ((viewModelStateApplied) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // hasBeenApplied drives two opposite visibilities: true shows the date and time scroll
            // view and hides the pending text, and false does the reverse.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBeenApplied
                        viewModelHasBeenApplied = viewModel.getHasBeenApplied();
                    }

                if((dirtyFlags & 0x841L) != 0) {
                    if(viewModelHasBeenApplied) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.hasBeenApplied ? View.VISIBLE : View.GONE
                    viewModelApplicationDateVisibility = ((viewModelHasBeenApplied) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.hasBeenApplied ? View.GONE : View.VISIBLE
                    viewModelApplicationDateVisibility1 = ((viewModelHasBeenApplied) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creationTime
                        viewModelCreationTime = viewModel.getCreationTime();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creationDate
                        viewModelCreationDate = viewModel.getCreationDate();
                    }
            }
            // One OnClickListenerImpl is created lazily and reused, with only its view model
            // swapped. With no view model the local stays null, and the button's listener is
            // cleared below.
            if ((dirtyFlags & 0x801L) != 0) {

                if (viewModel != null) {
                    if ((mViewModelOnApplyButtonClickedAndroidViewViewOnClickListener == null)) {
                        mViewModelOnApplyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because viewModel is non-null in
                    // this branch.
                    viewModelOnApplyButtonClickedAndroidViewViewOnClickListener = mViewModelOnApplyButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applicationTime
                        viewModelApplicationTime = viewModel.getApplicationTime();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comments
                        viewModelComments = viewModel.getComments();
                    }
            }
            // messageDetailsLoading true hides the content container and shows the spinner. False,
            // or no view model, does the opposite.
            if ((dirtyFlags & 0x803L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageDetailsLoading
                        viewModelMessageDetailsLoading = viewModel.getMessageDetailsLoading();
                    }

                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelMessageDetailsLoading) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.messageDetailsLoading ? View.GONE : View.VISIBLE
                    viewModelContentVisibility = ((viewModelMessageDetailsLoading) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.messageDetailsLoading ? View.VISIBLE : View.GONE
                    viewModelLoadingVisibility = ((viewModelMessageDetailsLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Write phase: each view is tested with the same mask as the value it reads, so a view is
        // written only in passes that read its value.
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsApplicationDate, viewModelApplicationDate);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // The pending text and the date-time scroll view always get opposite values, so
            // exactly one of them is visible.
            this.adsMessageDetailsApplicationDateTimePending.setVisibility(viewModelApplicationDateVisibility1);
            this.adsMessageDetailsApplicationDateTimeScrollView.setVisibility(viewModelApplicationDateVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsApplicationTime, viewModelApplicationTime);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // ImageView.setImageTintList exists only from API 21, so on older devices the
            // state-dependent tint is not applied.
            if (getBuildSdkInt() >= 21) {
                this.adsMessageDetailsAppliedImageView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(adsMessageDetailsAppliedImageViewAndroidColorLightGrayViewCo));
            }
            // The button and the label take opposite visibilities from the same state test.
            this.adsMessageDetailsApplyButton.setVisibility(viewModelApplyButtonVisibility);
            this.adsMessageDetailsCurrentlyAppliedLabel.setVisibility(viewModelCurrentlyAppliedLabelVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // A null listener removes the previous one, so after the view model is cleared a click
            // no longer reaches any view model.
            this.adsMessageDetailsApplyButton.setOnClickListener(viewModelOnApplyButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationDate, viewModelCreationDate);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationTime, viewModelCreationTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsNotes, viewModelComments);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // The container and the spinner always receive opposite values, so exactly one of them
            // is visible.
            this.mboundView1.setVisibility(viewModelContentVisibility);
            this.mboundView14.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView10.setVisibility(viewModelHasCommentsViewVisibleViewGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target. Each setValue replaces it, so the reused listener calls the most recently
         * bound view model.
         */
        private com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand null to setOnClickListener
            // instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along. value is non-null in the binding's use, because the
            // listener is only attached after setValue with a non-null view model.
            this.value.onApplyButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.messageDetailsLoading
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): viewModel.creationDate
        flag 5 (0x20L): viewModel.creationTime
        flag 6 (0x40L): viewModel.hasBeenApplied
        flag 7 (0x80L): viewModel.applicationDate
        flag 8 (0x100L): viewModel.applicationTime
        flag 9 (0x200L): viewModel.hasComments
        flag 10 (0x400L): viewModel.comments
        flag 11 (0x800L): invalidate all
        flags 12 and up: branches taken by the conditional bindings
    flag mapping end*/
}
