/*
 * Binds the optional app program preview sheet (optional_app_program_preview_fragment) to its view
 * model: the title shows previewTitleText, the cancel and save buttons call onCancelButtonClicked
 * and onSaveButtonClicked. The linear layout in slot 2 hosts the four included controls (equalizer
 * card, mic focus, noise reduction and speech enhancement sliders in slots 5 to 8); they are
 * observed as local fields 0 to 3 and invalidated, bound and given the lifecycle owner together with
 * this binding. Their view models are set on them by the preview view model. The scroll view and the
 * footer are found by id (slots 9 and 10).
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewViewModel;

@SuppressWarnings("ConstantConditions")
public class OptionalAppProgramPreviewFragmentBindingImpl extends OptionalAppProgramPreviewFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. Names, slots and layout ids of the includes are matched by
        // position, so the three arrays keep the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 2 is the parent's slot. mapBindings inflates each named include inside it and
        // stores the child binding at the slot listed at the same position.
        sIncludes.setIncludes(2,
            new String[] {"oap_preview_equalizer", "advancedcontrol_micfocus", "advancedcontrol_noisereduction", "advancedcontrol_speechenhancement"},
            new int[] {5, 6, 7, 8},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.oap_preview_equalizer,
                com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus,
                com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction,
                com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id lookups cover only views without expressions. The title and both buttons carry
        // binding tags and are found through those.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.optional_app_program_preview_main_content, 9);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.optional_app_program_preview_footer_content, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept here only so its binding tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then reused. executeBindings only swaps the
     * view model it forwards to, so a new view model does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelOnSaveButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public OptionalAppProgramPreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eleven-entry array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OptionalAppProgramPreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: the four included bindings and the view model (field 4). The slot
        // casts match the indices in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (com.galvemex.mobileapps.userinterface.databinding.OapPreviewEqualizerBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[9]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) bindings[6]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags are cleared on every tagged view below, and setRootTag records this binding
        // on the root so a later lookup on that view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.optionalAppProgramPreviewCancelButton.setTag(null);
        this.optionalAppProgramPreviewSaveButton.setTag(null);
        this.optionalAppProgramPreviewTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is assigned, not ORed. It falls inside both masks, 0x70 and 0x50, so the
                // next pass rebuilds the listeners and the title. Each include is invalidated too,
                // so its own next pass is a full one.
                mDirtyFlags = 0x40L;
        }
        optionalAppProgramPreviewEqualizerView.invalidateAll();
        optionalAppProgramPreviewMicFocusSlider.invalidateAll();
        optionalAppProgramPreviewNoiseReductionSlider.invalidateAll();
        optionalAppProgramPreviewSpeechEnhancementSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in include order, and the first one with pending work ends the
        // scan with true. False needs this binding and all four includes to be clean.
        if (optionalAppProgramPreviewEqualizerView.hasPendingBindings()) {
            return true;
        }
        if (optionalAppProgramPreviewMicFocusSlider.hasPendingBindings()) {
            return true;
        }
        if (optionalAppProgramPreviewNoiseReductionSlider.hasPendingBindings()) {
            return true;
        }
        if (optionalAppProgramPreviewSpeechEnhancementSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException here instead of returning false.
            setViewModel((OptionalAppProgramPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionalAppProgramPreviewViewModel ViewModel) {
        // Observes the new view model under local field 4, the id onFieldChange routes to
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property observers of this binding hear about the swap before the scheduled rebind runs.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding, null included, so its own
        // observations follow the same lifecycle.
        optionalAppProgramPreviewEqualizerView.setLifecycleOwner(lifecycleOwner);
        optionalAppProgramPreviewMicFocusSlider.setLifecycleOwner(lifecycleOwner);
        optionalAppProgramPreviewNoiseReductionSlider.setLifecycleOwner(lifecycleOwner);
        optionalAppProgramPreviewSpeechEnhancementSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the includes in sIncludes order, and 4 is the view model. Any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionalAppProgramPreviewEqualizerView((com.galvemex.mobileapps.userinterface.databinding.OapPreviewEqualizerBinding) object, fieldId);
            case 1 :
                return onChangeOptionalAppProgramPreviewMicFocusSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) object, fieldId);
            case 2 :
                return onChangeOptionalAppProgramPreviewNoiseReductionSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) object, fieldId);
            case 3 :
                return onChangeOptionalAppProgramPreviewSpeechEnhancementSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((OptionalAppProgramPreviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * An include is handled only for _all. Its bit (0x1 here, 0x2, 0x4 and 0x8 for the sliders
     * below) marks this binding pending. executeBindings reads none of these bits and binds every
     * include on each pass.
     */
    private boolean onChangeOptionalAppProgramPreviewEqualizerView(com.galvemex.mobileapps.userinterface.databinding.OapPreviewEqualizerBinding OptionalAppProgramPreviewEqualizerView, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionalAppProgramPreviewMicFocusSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding OptionalAppProgramPreviewMicFocusSlider, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionalAppProgramPreviewNoiseReductionSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding OptionalAppProgramPreviewNoiseReductionSlider, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionalAppProgramPreviewSpeechEnhancementSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding OptionalAppProgramPreviewSpeechEnhancementSlider, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OptionalAppProgramPreviewViewModel ViewModel, int fieldId) {
        // Field 0 means the whole view model changed: listeners and title are both rebound. A
        // change of previewTitleText alone rebinds only the title.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.previewTitleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change reported while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null. With a null view model they stay null, which detaches both listeners
        // and clears the title text.
        android.view.View.OnClickListener viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSaveButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPreviewTitleText = null;
        OptionalAppProgramPreviewViewModel viewModel = mViewModel;

        // 0x70 is 0x40 | 0x20 | 0x10: a full invalidate, a title change or a new view model.
        if ((dirtyFlags & 0x70L) != 0) {
                // 0x50 leaves out 0x20: a title change alone does not rebuild the listeners.
                if ((dirtyFlags & 0x50L) != 0) {
                    // With a null model neither cached listener is updated; each keeps its last
                    // model but is not attached, because the locals stay null.
                    if (viewModel != null) {
                        // read viewModel::onCancelButtonClicked
                        viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener)).setValue(viewModel));
                        // read viewModel::onSaveButtonClicked
                        viewModelOnSaveButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSaveButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mViewModelOnSaveButtonClickedAndroidViewViewOnClickListener)).setValue(viewModel));
                    }
                }
                // The title is read on every pass that passes the outer mask, including new-model
                // and full passes, so it follows the current model.
                if (viewModel != null) {
                    // read viewModel.previewTitleText
                    viewModelPreviewTitleText = viewModel.getPreviewTitleText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.optionalAppProgramPreviewCancelButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
            // Both buttons change together. Example: with only 0x20 dirty, 0x20 & 0x50 is 0, so
            // this block is skipped and the buttons keep the listeners from the last 0x10 or 0x40
            // pass.
            this.optionalAppProgramPreviewSaveButton.setOnClickListener(viewModelOnSaveButtonClickedAndroidViewViewOnClickListener);
        }
        // Example: a new model sets 0x10, and 0x10 & 0x70 is nonzero, so the title becomes that
        // model's previewTitleText, or null when the model is null.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.optionalAppProgramPreviewTitleTextView, viewModelPreviewTitleText);
        }
        // Included layouts bind after this binding's own views, in include order.
        executeBindingsOn(optionalAppProgramPreviewEqualizerView);
        executeBindingsOn(optionalAppProgramPreviewMicFocusSlider);
        executeBindingsOn(optionalAppProgramPreviewNoiseReductionSlider);
        executeBindingsOn(optionalAppProgramPreviewSpeechEnhancementSlider);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; setValue replaces it in place on each listener
         * rebuild.
         */
        private OptionalAppProgramPreviewViewModel value;
        public OnClickListenerImpl setValue(OptionalAppProgramPreviewViewModel value) {
            this.value = value;
            // Returns null for a null model, so the chained expression in executeBindings hands
            // the button no listener instead of one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the cancel handler. value is non-null whenever this
            // listener is attached, because a null model detaches it in the same pass.
            this.value.onCancelButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OptionalAppProgramPreviewViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue: it stores the model and returns null when
         * the model is null.
         */
        public OnClickListenerImpl1 setValue(OptionalAppProgramPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the save handler, under the same non-null guarantee as
            // the cancel listener.
            this.value.onSaveButtonClicked(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionalAppProgramPreviewEqualizerView
        flag 1 (0x2L): optionalAppProgramPreviewMicFocusSlider
        flag 2 (0x3L): optionalAppProgramPreviewNoiseReductionSlider
        flag 3 (0x4L): optionalAppProgramPreviewSpeechEnhancementSlider
        flag 4 (0x5L): viewModel
        flag 5 (0x6L): viewModel.previewTitleText
        flag 6 (0x7L): null
    flag mapping end*/
    //end
}
