/*
 * Keeps a bitmask of pending changes for the rating deactivation dialog. Bits are set when a new
 * view model is set or when the observed view model reports a property change. executeBindings
 * then reads only the values whose bits are dirty and pushes them into the views. The mask is
 * written under synchronized(this) and is copied and cleared before any view is touched, so a
 * change that arrives during a rebind stays queued for the next pass. Text edits and confirm
 * clicks go the other way, to onEnteredCodeChanged and onConfirmButtonClicked on whatever view
 * model is current at that moment.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged;
import com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel;

public class RatingdeactivationDialogfragmentBindingImpl extends RatingdeactivationDialogfragmentBinding implements OnTextChanged.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no table of views found by
     * id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final TextView errorMessageView;
    @NonNull
    private final TextView networkDisconnectedView;
    @NonNull
    private final Button confirmButton;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    // listeners
    private OnClickListenerImpl onConfirmButtonClickListener;

    public RatingdeactivationDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, and the private constructor casts it by position: 0
        // root, 1 code field, 2 error text, 3 spinner, 4 network text, 5 confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingdeactivationDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, which setViewModel registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[3]
            );
        // Each view's tag is cleared once the view has been placed in the bindings array.
        this.myratingdeactivationCodeEdittext.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorMessageView = (TextView) bindings[2];
        this.errorMessageView.setTag(null);
        this.networkDisconnectedView = (TextView) bindings[4];
        this.networkDisconnectedView.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.volumecontrolLeftspinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnTextChanged(this, 1);
        // Replaces the all-ones initial mask with 0x20 and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings, so the next pass
                // refreshes every view. It is also the only bit that attaches the text watcher.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false, so the caller learns that this binding does not hold that
        // variable.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel ViewModel) {
        // Moves the property-change observer onto the new model, or onto none when it is null, so
        // its changes come back through onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the text-watcher one, so a model swap refreshes all
            // values and the click listener but does not add a second watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel ViewModel, int fieldId) {
        // Each known field id sets one bit from the flag mapping, and returning true lets the base
        // class schedule a rebind. Field id 0 sets 0x1, the same bit as a model swap, so it
        // refreshes everything. Unknown ids return false and leave the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset in one locked step; bits set after this point wait for the
        // next call.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null. Worked case: in progress false hides
        // the spinner, network false shows the disconnected text, and a null message counts as not
        // equal to "" so the error view is VISIBLE with no text. The button ends up disabled with
        // no listener.
        int viewModelDeactivationErrorMessageVisibility = 0;
        java.lang.String viewModelDeactivationErrorMessage = null;
        int viewModelDeactivationInProgressVisibility = 0;
        boolean viewModelIsNetworkConnected = false;
        int viewModelNetworkDisconnectedVisibility = 0;
        com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel viewModel = mViewModel;
        boolean deactivationErrorMessageNotEmpty = false;
        boolean viewModelIsDeactivationInProgress = false;
        boolean viewModelIsCodeCorrect = false;
        boolean confirmButtonEnabled = false;
        OnClickListenerImpl viewModelOnConfirmButtonClickedListener = null;

        // 0x3f covers the six tracked bits. Bits 0x40 to 0x2000 are set only in the local copy to
        // record which branch a condition took, and they are never stored back.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDeactivationInProgress()
                        viewModelIsDeactivationInProgress = viewModel.isDeactivationInProgress();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelIsDeactivationInProgress) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isDeactivationInProgress() ? View.VISIBLE : View.GONE
                    viewModelDeactivationInProgressVisibility = ((viewModelIsDeactivationInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x39 joins the view-model, network, code-correct and full-refresh bits, because the
            // button's enabled state depends on both conditions. Only isCodeCorrect is read here;
            // the network value is read in the 0x29 block or, when needed, the 0x80 block.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeCorrect()
                        viewModelIsCodeCorrect = viewModel.isCodeCorrect();
                    }
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelIsCodeCorrect) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDeactivationErrorMessage()
                        viewModelDeactivationErrorMessage = viewModel.getDeactivationErrorMessage();
                    }


                    // read !"".equals(viewModel.getDeactivationErrorMessage())
                    deactivationErrorMessageNotEmpty = !"".equals(viewModelDeactivationErrorMessage);
                if((dirtyFlags & 0x23L) != 0) {
                    if(deactivationErrorMessageNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !"".equals(viewModel.getDeactivationErrorMessage()) ? View.VISIBLE : View.GONE
                    viewModelDeactivationErrorMessageVisibility = ((deactivationErrorMessageNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The network flag is inverted: the disconnected notice shows only when
            // isNetworkConnected is false.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isNetworkConnected()
                        viewModelIsNetworkConnected = viewModel.isNetworkConnected();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelIsNetworkConnected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isNetworkConnected() ? View.GONE : View.VISIBLE
                    viewModelNetworkDisconnectedVisibility = ((viewModelIsNetworkConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A single OnClickListenerImpl is created lazily and retargeted to each new model
            // rather than rebuilt. With a null model the listener stays null, so the button's
            // click handler is removed.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onConfirmButtonClicked
                        if (onConfirmButtonClickListener == null) {
                            onConfirmButtonClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnConfirmButtonClickedListener = onConfirmButtonClickListener.setValue(viewModel);
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNetworkConnected()
                    viewModelIsNetworkConnected = viewModel.isNetworkConnected();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelIsNetworkConnected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x39L) != 0) {

                // read viewModel.isCodeCorrect() ? viewModel.isNetworkConnected() : false
                confirmButtonEnabled = ((viewModelIsCodeCorrect) ? (viewModelIsNetworkConnected) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            this.errorMessageView.setVisibility(viewModelDeactivationErrorMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageView, viewModelDeactivationErrorMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.networkDisconnectedView.setVisibility(viewModelNetworkDisconnectedVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.confirmButton.setOnClickListener(viewModelOnConfirmButtonClickedListener);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh (0x20), not on a model swap, which prevents stacking
            // watchers; only the on-text-changed slot is filled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myratingdeactivationCodeEdittext, null, mCallback2, null, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The spinner is visible only while deactivation is in progress; otherwise it is GONE.
            this.volumecontrolLeftspinner.setVisibility(viewModelDeactivationInProgressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingDeactivationDialogViewModel viewModel = mViewModel;



        // With no model set, text changes are dropped. The typed text and the positions are not
        // passed on; the model is only told that the code changed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEnteredCodeChanged();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Kept across rebinds and replaced through setValue, so one instance serves successive
         * models.
         */
        private RatingDeactivationDialogViewModel value;
        public OnClickListenerImpl setValue(RatingDeactivationDialogViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded as is to the current model.
            this.value.onConfirmButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.deactivationErrorMessage
        flag 2 (0x4L): viewModel.deactivationInProgress
        flag 3 (0x8L): viewModel.networkConnected
        flag 4 (0x10L): viewModel.codeCorrect
        flag 5 (0x20L): null
    flag mapping end*/
}
