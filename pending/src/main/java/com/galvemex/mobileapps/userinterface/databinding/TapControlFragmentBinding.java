/*
 * Declares the abstract binding base for the tap_control_fragment layout. It holds a final
 * reference to each named view: titles, dividers, a binaural switch and its label, left and right
 * radio groups with off, pause/resume and voice-assistant buttons, a learn-more scroll view and a
 * no-connection frame. It also holds the bindable TapControlViewModel. A subclass supplies the
 * views through the protected constructor and implements setViewModel. Callers get an instance
 * through the static inflate and bind overloads, which all reach the library's inflateInternal or
 * bind with this layout's resource id.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

public abstract class TapControlFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View tapControlBinauralDividerDark;
    @NonNull
    public final View tapControlBinauralDividerLight;
    @NonNull
    public final TextView tapControlBinauralSectionTitle;
    @NonNull
    public final SwitchCompat tapControlBinauralSwitch;
    @NonNull
    public final TextView tapControlBinauralSwitchLabel;
    @NonNull
    public final BottomFadingScrollView tapControlLearnMoreScrollview;
    @NonNull
    public final TextView tapControlLearnMoreText;
    @NonNull
    public final AppCompatRadioButton tapControlLeftOff;
    @NonNull
    public final AppCompatRadioButton tapControlLeftPauseResume;
    @NonNull
    public final AppCompatRadioButton tapControlLeftVoiceAssistant;
    @NonNull
    public final RadioGroup tapControlMonauralLeftControls;
    @NonNull
    public final View tapControlMonauralLeftDivider;
    @NonNull
    public final TextView tapControlMonauralLeftSectionTitle;
    @NonNull
    public final RadioGroup tapControlMonauralRightControls;
    @NonNull
    public final View tapControlMonauralRightDivider;
    @NonNull
    public final TextView tapControlMonauralRightSectionTitle;
    @NonNull
    public final FrameLayout tapControlNoConnection;
    @NonNull
    public final AppCompatRadioButton tapControlRightOff;
    @NonNull
    public final AppCompatRadioButton tapControlRightPauseResume;
    @NonNull
    public final AppCompatRadioButton tapControlRightVoiceAssistant;
    @NonNull
    public final TextView tapControlTitle;
    @NonNull
    public final View tapControlTitleDivider;
    @Bindable
    protected TapControlViewModel mViewModel;

    protected TapControlFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View tapControlBinauralDividerDark, View tapControlBinauralDividerLight,
        TextView tapControlBinauralSectionTitle, SwitchCompat tapControlBinauralSwitch,
        TextView tapControlBinauralSwitchLabel, BottomFadingScrollView tapControlLearnMoreScrollview,
        TextView tapControlLearnMoreText, AppCompatRadioButton tapControlLeftOff,
        AppCompatRadioButton tapControlLeftPauseResume,
        AppCompatRadioButton tapControlLeftVoiceAssistant,
        RadioGroup tapControlMonauralLeftControls, View tapControlMonauralLeftDivider,
        TextView tapControlMonauralLeftSectionTitle, RadioGroup tapControlMonauralRightControls,
        View tapControlMonauralRightDivider, TextView tapControlMonauralRightSectionTitle,
        FrameLayout tapControlNoConnection, AppCompatRadioButton tapControlRightOff,
        AppCompatRadioButton tapControlRightPauseResume,
        AppCompatRadioButton tapControlRightVoiceAssistant, TextView tapControlTitle,
        View tapControlTitleDivider) {
        // _localFieldCount sets how many observable slots the base class reserves for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.tapControlBinauralDividerDark = tapControlBinauralDividerDark;
        this.tapControlBinauralDividerLight = tapControlBinauralDividerLight;
        this.tapControlBinauralSectionTitle = tapControlBinauralSectionTitle;
        this.tapControlBinauralSwitch = tapControlBinauralSwitch;
        this.tapControlBinauralSwitchLabel = tapControlBinauralSwitchLabel;
        this.tapControlLearnMoreScrollview = tapControlLearnMoreScrollview;
        this.tapControlLearnMoreText = tapControlLearnMoreText;
        this.tapControlLeftOff = tapControlLeftOff;
        this.tapControlLeftPauseResume = tapControlLeftPauseResume;
        this.tapControlLeftVoiceAssistant = tapControlLeftVoiceAssistant;
        this.tapControlMonauralLeftControls = tapControlMonauralLeftControls;
        this.tapControlMonauralLeftDivider = tapControlMonauralLeftDivider;
        this.tapControlMonauralLeftSectionTitle = tapControlMonauralLeftSectionTitle;
        this.tapControlMonauralRightControls = tapControlMonauralRightControls;
        this.tapControlMonauralRightDivider = tapControlMonauralRightDivider;
        this.tapControlMonauralRightSectionTitle = tapControlMonauralRightSectionTitle;
        this.tapControlNoConnection = tapControlNoConnection;
        this.tapControlRightOff = tapControlRightOff;
        this.tapControlRightPauseResume = tapControlRightPauseResume;
        this.tapControlRightVoiceAssistant = tapControlRightVoiceAssistant;
        this.tapControlTitle = tapControlTitle;
        this.tapControlTitleDivider = tapControlTitleDivider;
    }

    /**
     * There is no implementation here, so each concrete binding supplies its own way of storing
     * and applying the model.
     */
    public abstract void setViewModel(@Nullable TapControlViewModel viewModel);

    @Nullable
    public TapControlViewModel getViewModel() {
        // Returns null when no model has been stored.
        return mViewModel;
    }

    @NonNull
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so the caller doesn't have to pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as parent and adds it to root only when
        // attachToRoot is true; with false, a non-null root still supplies layout parameters.
        return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, and the
        // caller must add it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag mean the view is built without being attached anywhere.
        return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment, null, false, component);
    }

    @NonNull
    public static TapControlFragmentBinding bind(@NonNull View view) {
        // Binds a view tree that was already inflated from tap_control_fragment, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TapControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for the view by this layout's id, and the cast relies on that
        // id resolving to this class.
        return (TapControlFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment);
    }
}
