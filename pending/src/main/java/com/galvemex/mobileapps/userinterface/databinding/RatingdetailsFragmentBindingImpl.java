/*
 * Binds a RatingDetailsViewModel to the rating details layout. setViewModel stores the model,
 * registers it for property callbacks and marks it dirty. onFieldChange turns each reported
 * property change into one bit of mDirtyFlags, and executeBindings, run later on rebind, takes and
 * clears those bits and updates only the affected image views, text views, comment box and submit
 * button. The button's enabled state follows the model's ObservableBoolean, which is re-registered
 * as local field 0 whenever it is reread. Comment edits flow back through mCallback4 to
 * onCommentChanged, clicks go through a reused OnClickListenerImpl, and every access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class RatingdetailsFragmentBindingImpl extends RatingdetailsFragmentBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ScrollView holding ratingdetails_items is located by id, landing in slot 9 of
        // the ten-slot bindings array; mapBindings fills slots 0 to 8 from the layout itself.
        sViewsWithIds.put(R.id.ratingdetails_items, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.RatingdetailsFragmentBindingImpl.OnClickListenerImpl mViewModelOnSubmitButtonClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnTextChanged callbacks
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;

    public RatingdetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the view array that the private constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RatingdetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the ObservableBoolean and slot
        // 1 for the view model. Slots 8, 9, 0 and 1 become the base class's comment box, scroll
        // view, root layout and submit button.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.ratingdetailsComment.setTag(null);
        this.ratingdetailsRoot.setTag(null);
        this.ratingdetailsSubmitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 1);
        // Marks everything dirty and schedules the first pass, so the comment text watcher, which
        // only a full refresh installs, is attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x200 is included in every mask tested in
                // executeBindings, so it forces every view to refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single property bit, means executeBindings still has work to do;
            // there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 211 is accepted. Any other id returns false and leaves the binding
        // untouched, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel ViewModel) {
        // Slot 1 routes the model's property callbacks into onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every mask below except the bare 0x200, so a new model refreshes
            // every dependent view. For example, 0x206 refreshes the step text on a full refresh,
            // a new model or a stepResourceID change.
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitRatingCanExecute((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitRatingCanExecute(androidx.databinding.ObservableBoolean ViewModelSubmitRatingCanExecute, int fieldId) {
        // Field id 0 sets bit 0x1. Together with 0x200 and 0x2 it forms mask 0x203, which governs
        // the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so it sets the same bit as replacing the
        // model and refreshes every dependent view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // stepResourceID
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rateImageResourceId
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // issue
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // environmentImageResourceId
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // environmentName
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // descriptionResourceID
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // descriptionHintResourceID
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id is reported as unhandled, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change reported while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel viewModel = mViewModel;
        int viewModelStepResourceID = 0;
        int viewModelDesc = 0;
        int viewModelDescHint = 0;
        java.lang.String viewModelIssue = null;
        int viewModelEnvImage = 0;
        com.galvemex.mobileapps.userinterface.databinding.RatingdetailsFragmentBindingImpl.OnClickListenerImpl viewModelOnSubmitButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelRateImageResourceId = 0;
        androidx.databinding.ObservableBoolean viewModelSubmitRatingCanExecute = null;
        java.lang.String viewModelEnvironmentName = null;
        boolean viewModelSubmitRatingCanExecuteGet = false;

        // 0x3ff covers every bit from 0x1 to 0x200. When none is set, all locals keep their
        // defaults and none of the view updates below run.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // read viewModel.descriptionResourceID
                viewModelDesc = ((dirtyFlags & 0x282L) != 0 && viewModel != null) ? viewModel.getDescriptionResourceID() : 0;
                // read viewModel.rateImageResourceId
                viewModelRateImageResourceId = ((dirtyFlags & 0x20aL) != 0 && viewModel != null) ? viewModel.getRateImageResourceId() : 0;
                // read viewModel.descriptionHintResourceID
                viewModelDescHint = ((dirtyFlags & 0x302L) != 0 && viewModel != null) ? viewModel.getDescriptionHintResourceID() : 0;
                // read viewModel.issue
                viewModelIssue = ((dirtyFlags & 0x212L) != 0 && viewModel != null) ? viewModel.getIssue() : null;

                // read (viewModel != null) ? viewModel.onSubmitButtonClicked : null
                viewModelOnSubmitButtonClickedAndroidViewViewOnClickListener = ((dirtyFlags & 0x202L) != 0 && viewModel != null) ? (((mViewModelOnSubmitButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.RatingdetailsFragmentBindingImpl.OnClickListenerImpl()) : mViewModelOnSubmitButtonClickedAndroidViewViewOnClickListener).setValue(viewModel)) : null;
                // read viewModel.environmentImageResourceId
                viewModelEnvImage = ((dirtyFlags & 0x222L) != 0 && viewModel != null) ? viewModel.getEnvironmentImageResourceId() : 0;

                // Mask 0x203 rereads the ObservableBoolean on a full refresh or a new model, and
                // rereads its value when only that value changed (0x1). Re-registering slot 0
                // moves observation to whichever instance the model now returns.
                if ((dirtyFlags & 0x203L) != 0) {
                    // read viewModel.submitRatingCanExecute
                    viewModelSubmitRatingCanExecute = (viewModel != null) ? viewModel.getSubmitRatingCanExecute() : null;
                    updateRegistration(0, viewModelSubmitRatingCanExecute);

                    // read viewModel.submitRatingCanExecute.get()
                    viewModelSubmitRatingCanExecuteGet = ((viewModelSubmitRatingCanExecute) != null) ? viewModelSubmitRatingCanExecute.get() : false;
                }

                // read viewModel.stepResourceID
                viewModelStepResourceID = ((dirtyFlags & 0x206L) != 0 && viewModel != null) ? viewModel.getStepResourceID() : 0;
                // read viewModel.environmentName
                viewModelEnvironmentName = ((dirtyFlags & 0x242L) != 0 && viewModel != null) ? viewModel.getEnvironmentName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x206L) != 0) {
            // Runs for mask 0x206. With no view model, the helper receives resource id 0.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.mboundView2, viewModelStepResourceID);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView3, viewModelRateImageResourceId);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // The issue text is null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIssue);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView5, viewModelEnvImage);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEnvironmentName);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.mboundView7, viewModelDesc);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The hint follows descriptionHintResourceID (bit 0x100) and is set directly on the
            // EditText rather than through the static helper.
            this.ratingdetailsComment.setHint(viewModelDescHint);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Installed only on a full refresh (0x200), because the callback reads mViewModel when
            // each event fires and needs no update when the model changes. The before, after and
            // inverse hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ratingdetailsComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // A null view model yields a null listener, because setValue(null) returns null, so
            // the button loses its click handler instead of keeping the old model's.
            this.ratingdetailsSubmitButton.setOnClickListener(viewModelOnSubmitButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // With no view model or no observable, the value stays false and the button is
            // disabled.
            this.ratingdetailsSubmitButton.setEnabled(viewModelSubmitRatingCanExecuteGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // mViewModel is read when the text changes rather than captured at bind time, so edits
        // reach the current model; with no model the change is dropped. The source id and text
        // arguments are not used.
        com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCommentChanged();
        }
    }
    /**
     * One instance is kept per binding and repointed with setValue each time the view model
     * changes, so a new model does not allocate a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitButtonClicked(arg0); 
        }
    }
}
