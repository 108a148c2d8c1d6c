/*
 * Binds the tap-control screen to a TapControlViewModel. It shows or hides each side's group of
 * gesture radio buttons, enables or disables those buttons, sets the binaural switch, and turns
 * button clicks into onNewTapGesture calls. The view model is observed as local field 0.
 * onFieldChange maps each changed property id to a bit in mDirtyFlags, requestRebind schedules
 * executeBindings, and executeBindings takes and clears those bits under the object's lock and
 * refreshes only the views whose masks they hit. Six click callbacks are built once in the
 * constructor and carry source ids 1 to 6, which _internalCallbackOnClick turns into a side and a
 * gesture type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Implements the callback Listener so one method, _internalCallbackOnClick, serves all six radio
 * buttons; each callback object is created with this binding and its own source id.
 */
public class TapControlFragmentBindingImpl extends TapControlFragmentBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression, keyed by view id with their slot in the
        // bindings array; they take slots 10 to 24, after slots 0 to 9, which hold the views with
        // expressions.
        sViewsWithIds.put(R.id.tap_control_title, 10);
        sViewsWithIds.put(R.id.tap_control_title_divider, 11);
        sViewsWithIds.put(R.id.tap_control_binaural_section_title, 12);
        sViewsWithIds.put(R.id.tap_control_binaural_switch_label, 13);
        sViewsWithIds.put(R.id.tap_control_binaural_divider_dark, 14);
        sViewsWithIds.put(R.id.tap_control_binaural_divider_light, 15);
        sViewsWithIds.put(R.id.tap_control_learn_more_scrollview, 16);
        sViewsWithIds.put(R.id.tap_control_monaural_left_section_title, 17);
        sViewsWithIds.put(R.id.tap_control_monaural_left_controls, 18);
        sViewsWithIds.put(R.id.tap_control_monaural_left_divider, 19);
        sViewsWithIds.put(R.id.tap_control_monaural_right_section_title, 20);
        sViewsWithIds.put(R.id.tap_control_monaural_right_controls, 21);
        sViewsWithIds.put(R.id.tap_control_monaural_right_divider, 22);
        sViewsWithIds.put(R.id.tap_control_learn_more_text, 23);
        sViewsWithIds.put(R.id.tap_control_no_connection, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group of the left-side controls; its visibility follows leftCanExecuteState.isSupported.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Group of the right-side controls; its visibility follows rightCanExecuteState.isSupported.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree once and fills a 25-slot array (indices 0 to 24), which
     * the private constructor casts into fields.
     */
    public TapControlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TapControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 means only the view model itself is observed, as local field 0. Each
        // array index must match the view's tag or its sViewsWithIds entry; a wrong index gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag by which mapBindings found this view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.tapControlBinauralSwitch.setTag(null);
        this.tapControlLeftOff.setTag(null);
        this.tapControlLeftPauseResume.setTag(null);
        this.tapControlLeftVoiceAssistant.setTag(null);
        this.tapControlRightOff.setTag(null);
        this.tapControlRightPauseResume.setTag(null);
        this.tapControlRightVoiceAssistant.setTag(null);
        // Ties the root view to this binding so later lookups from the root find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 5);
        // Source ids map to gestures in _internalCallbackOnClick: 1 left pause/resume, 2 left
        // voice assistant, 3 left none, 4 right pause/resume, 5 right voice assistant, 6 right
        // none.
        mCallback8 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because it sets the listener bit, and the first
        // executeBindings pass then attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the listener bit 0x10. Every mask in executeBindings (0x1f, 0x15,
                // 0x13, 0x19, 0x10) contains it, so the next pass re-reads everything and
                // re-attaches all six listeners.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change is still unbound; executeBindings sets the field back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 211 is the id this binding uses for its viewModel variable. Any other id returns false,
        // telling the caller the variable is not part of this layout. An argument that is not a
        // TapControlViewModel fails with a ClassCastException.
        if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel ViewModel) {
        // Moves the observation of local field 0 to the new view model, or drops it for null,
        // before storing it, so later property changes on it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone still hits masks 0x15, 0x13 and 0x19, so a new view model refreshes
            // both sides and the switch. It does not touch the listeners, which read mViewModel
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; it sets the same bit as a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            // Property 200 sets 0x2, which only mask 0x13 contains, so only the binaural switch is
            // bound again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    // Property 116 sets 0x4, and only mask 0x15 contains it. With dirtyFlags 0x4,
                    // 0x15 & 0x4 is nonzero while 0x13 & 0x4 and 0x19 & 0x4 are zero, so only the
                    // left group's visibility and the left buttons' enabled state refresh.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    // Property 169 sets 0x8, which only mask 0x19 matches, so only the right side
                    // refreshes.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property changes need no rebind, and false tells the caller nothing was
        // invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change flagged while views are updating sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLeftIsTapControlSupported = false;
        boolean viewModelLeftCanExecuteStateIsAvailable = false;
        com.galvemex.mobileapps.application.CanExecuteState localLeftCanExecuteStateViewModelLeftCanExecuteState = null;
        boolean viewModelRightIsTapControlSupported = false;
        boolean viewModelRightCanExecuteStateIsAvailable = false;
        boolean viewModelIsStreamingEnabled = false;
        com.galvemex.mobileapps.application.CanExecuteState localRightCanExecuteStateViewModelRightCanExecuteState = null;
        // Read once into a local, so every value in this pass comes from the same view model even
        // if setViewModel runs meanwhile.
        com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel viewModel = mViewModel;
        int viewModelRightIsTapControlSupportedViewVISIBLEViewGONE = 0;
        int viewModelLeftIsTapControlSupportedViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0 to 4; view model values are read only when one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // With no view model or no leftCanExecuteState, isSupported and isAvailable default to
            // false, which hides the left group and disables its buttons.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.leftCanExecuteState
                    localLeftCanExecuteStateViewModelLeftCanExecuteState = (viewModel != null) ? viewModel.getLeftCanExecuteState() : null;


                    // read viewModel.leftCanExecuteState.isSupported
                    viewModelLeftIsTapControlSupported = (localLeftCanExecuteStateViewModelLeftCanExecuteState != null) ? localLeftCanExecuteStateViewModelLeftCanExecuteState.getIsSupported() : false;
                    // read viewModel.leftCanExecuteState.isAvailable
                    viewModelLeftCanExecuteStateIsAvailable = (localLeftCanExecuteStateViewModelLeftCanExecuteState != null) ? localLeftCanExecuteStateViewModelLeftCanExecuteState.getIsAvailable() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelLeftIsTapControlSupported) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.leftCanExecuteState.isSupported ? View.VISIBLE : View.GONE
                    viewModelLeftIsTapControlSupportedViewVISIBLEViewGONE = ((viewModelLeftIsTapControlSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The switch value defaults to false when there is no view model.
            if ((dirtyFlags & 0x13L) != 0) {

                    // read viewModel.isStreamingEnabled
                    viewModelIsStreamingEnabled = (viewModel != null) ? viewModel.isStreamingEnabled() : false;
            }

            // Right side, with the same defaults as the left.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.rightCanExecuteState
                    localRightCanExecuteStateViewModelRightCanExecuteState = (viewModel != null) ? viewModel.getRightCanExecuteState() : null;


                    // read viewModel.rightCanExecuteState.isSupported
                    viewModelRightIsTapControlSupported = (localRightCanExecuteStateViewModelRightCanExecuteState != null) ? localRightCanExecuteStateViewModelRightCanExecuteState.getIsSupported() : false;
                    // read viewModel.rightCanExecuteState.isAvailable
                    viewModelRightCanExecuteStateIsAvailable = (localRightCanExecuteStateViewModelRightCanExecuteState != null) ? localRightCanExecuteStateViewModelRightCanExecuteState.getIsAvailable() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRightIsTapControlSupported) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.rightCanExecuteState.isSupported ? View.VISIBLE : View.GONE
                    viewModelRightIsTapControlSupportedViewVISIBLEViewGONE = ((viewModelRightIsTapControlSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when the values it
        // shows were read in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(viewModelLeftIsTapControlSupportedViewVISIBLEViewGONE);
            // The three left buttons share one enabled state, so they are all on or all off.
            this.tapControlLeftOff.setEnabled(viewModelLeftCanExecuteStateIsAvailable);
            this.tapControlLeftPauseResume.setEnabled(viewModelLeftCanExecuteStateIsAvailable);
            this.tapControlLeftVoiceAssistant.setEnabled(viewModelLeftCanExecuteStateIsAvailable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView6.setVisibility(viewModelRightIsTapControlSupportedViewVISIBLEViewGONE);
            this.tapControlRightOff.setEnabled(viewModelRightCanExecuteStateIsAvailable);
            this.tapControlRightPauseResume.setEnabled(viewModelRightCanExecuteStateIsAvailable);
            this.tapControlRightVoiceAssistant.setEnabled(viewModelRightCanExecuteStateIsAvailable);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter calls setChecked only when the switch's current state differs from the
            // value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tapControlBinauralSwitch, viewModelIsStreamingEnabled);
        }
        // Listeners are attached only on a pass after invalidateAll, and they need nothing more,
        // because each one resolves the view model when clicked. The off buttons get source ids 3
        // and 6, pause/resume 1 and 4, and voice assistant 2 and 5.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tapControlLeftOff.setOnClickListener(mCallback9);
            this.tapControlLeftPauseResume.setOnClickListener(mCallback7);
            this.tapControlLeftVoiceAssistant.setOnClickListener(mCallback8);
            this.tapControlRightOff.setOnClickListener(mCallback12);
            this.tapControlRightPauseResume.setOnClickListener(mCallback10);
            this.tapControlRightVoiceAssistant.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at the moment of the click, and with none bound the click does
        // nothing. Each case picks the side and TapGestureType for its source id; for example,
        // source 4, the right pause/resume button, calls onNewTapGesture(RIGHT,
        // STREAM_PAUSE_RESUME).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, com.galvemex.mobileapps.application.TapGestureType.STREAM_PAUSE_RESUME);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, com.galvemex.mobileapps.application.TapGestureType.VOICE_ASSISTANT);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The left off button reports gesture type NONE.
                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, com.galvemex.mobileapps.application.TapGestureType.NONE);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, com.galvemex.mobileapps.application.TapGestureType.STREAM_PAUSE_RESUME);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.LEFT, com.galvemex.mobileapps.application.TapGestureType.VOICE_ASSISTANT);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewTapGesture(com.galvemex.mobileapps.audiologicalcore.Side.RIGHT, com.galvemex.mobileapps.application.TapGestureType.NONE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isStreamingEnabled
        flag 2 (0x4L): viewModel.leftCanExecuteState
        flag 3 (0x8L): viewModel.rightCanExecuteState
        flag 4 (0x10L): listeners
        flag 5 (0x20L): viewModel.rightCanExecuteState.isSupported false
        flag 6 (0x40L): viewModel.rightCanExecuteState.isSupported true
        flag 7 (0x80L): viewModel.leftCanExecuteState.isSupported false
        flag 8 (0x100L): viewModel.leftCanExecuteState.isSupported true
    flag mapping end*/
}
