/*
 * Binds the preparation layout to a PreparationViewModel. It puts bulletOneText into the point-one
 * text, wires the close and continue buttons to the view model's click handlers, and shows either
 * the retry title or the normal title depending on isRetrying. mDirtyFlags holds 0x1 when the view
 * model is replaced or reports all properties changed, 0x2 when bulletOneText changes, and 0x4
 * from invalidateAll. executeBindings applies the text under mask 0x7 but the listeners and
 * visibilities only under mask 0x5, so a bulletOneText change alone refreshes just the text. The
 * two listener holder objects are created once and then reused across passes.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsApplyAdjustmentPreparationFragmentBindingImpl extends AdsApplyAdjustmentPreparationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 6 to 17. Slots 0 to 5 are the root and the five views that
        // receive bound values, found through their tags.
        sViewsWithIds.put(R.id.applyAdjustment_prep_start_guideline, 6);
        sViewsWithIds.put(R.id.applyAdjustment_prep_end_guideline, 7);
        sViewsWithIds.put(R.id.applyAdjustment_prep_title_barrier, 8);
        sViewsWithIds.put(R.id.applyAdjustment_prep_description, 9);
        sViewsWithIds.put(R.id.applyAdjustment_prep_header_barrier, 10);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_one_icon, 11);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_two_icon, 12);
        sViewsWithIds.put(R.id.applyAdjustment_point_two_text, 13);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_tree_icon, 14);
        sViewsWithIds.put(R.id.applyAdjustment_point_three_text, 15);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_four_icon, 16);
        sViewsWithIds.put(R.id.applyAdjustment_point_four_text, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener holders stay null until the first pass with a non-null view model. After that
     * they are re-pointed with setValue rather than rebuilt.
     */
    private OnClickListenerImpl1 mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener;

    public AdsApplyAdjustmentPreparationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, covering indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentPreparationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the view model. The casts are listed in the superclass
        // parameter order, so the slot numbers are not ascending.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // Lookup tags on the bound views and the root are cleared once the views are held in
        // fields.
        this.applyAdjustmentPointOneText.setTag(null);
        this.applyAdjustmentPrepCloseButton.setTag(null);
        this.applyAdjustmentPrepContinueButton.setTag(null);
        this.applyAdjustmentPrepRetryTitle.setTag(null);
        this.applyAdjustmentPrepTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x7 and 0x5, so the first pass sets the text, both
                // listeners and both visibilities.
                mDirtyFlags = 0x4L;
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
        // 211: id of the viewModel variable
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to this one, or drops it
        // when null, so onFieldChange follows the current object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the viewModel property change to observers of this binding and schedules a pass.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 29: bulletOneText changed
        else if (fieldId == 29) {
            // Example: fieldId 29 sets 0x2, which passes mask 0x7 but not 0x5. The next pass then
            // re-reads bulletOneText and leaves the listeners and titles unchanged.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id returns false, so no pass is requested and the views keep their
        // current values.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive during the pass set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBulletOneText = null;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelRetryingInt0Viewgone = 0;
        android.view.View.OnClickListener viewModelOnContinueButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel viewModel = mViewModel;
        // These are the values used when the view model is null: text null, both listeners null
        // and retrying false. That shows the normal title and hides the retry title.
        boolean viewModelRetrying = false;
        int viewModelRetryingInt8Viewgone = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bulletOneText
                    viewModelBulletOneText = viewModel.getBulletOneText();
                }


                // Listeners and retrying are re-read only when 0x1 or 0x4 is set.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onCloseButtonClicked
                            viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel.retrying
                            viewModelRetrying = viewModel.isRetrying();
                        }
                        // Bits 0x8 to 0x40 only mark the chosen visibility branch in the local
                        // copy. Example: retrying true gives the normal title GONE and the retry
                        // title VISIBLE; false gives the reverse.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelRetrying) {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read viewModel.retrying ? View.GONE : View.VISIBLE
                        viewModelRetryingInt8Viewgone = ((viewModelRetrying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                        // Same reuse as the close listener, but with the second holder type, so
                        // the two buttons call different handlers.
                        if (viewModel != null) {
                            // read viewModel::onContinueButtonClicked
                            viewModelOnContinueButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                    // read viewModel.retrying ? View.VISIBLE : View.GONE
                    viewModelRetryingInt0Viewgone = ((viewModelRetrying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the text follows every view model replacement and
            // every bulletOneText change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyAdjustmentPointOneText, viewModelBulletOneText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener, which comes from a null view model, removes any earlier click
            // handler from the button.
            this.applyAdjustmentPrepCloseButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.applyAdjustmentPrepContinueButton.setOnClickListener(viewModelOnContinueButtonClickedAndroidViewViewOnClickListener);
            // The two titles get opposite visibilities, so exactly one of them shows.
            this.applyAdjustmentPrepRetryTitle.setVisibility(viewModelRetryingInt0Viewgone);
            this.applyAdjustmentPrepTitle.setVisibility(viewModelRetryingInt8Viewgone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model whose onCloseButtonClicked receives the clicks. setValue reassigns it on each
         * pass that reads it.
         */
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's close handler.
            this.value.onCloseButtonClicked(view); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, but it forwards clicks to
     * onContinueButtonClicked instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onContinueButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
