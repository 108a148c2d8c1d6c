/*
 * Base type for the tap_control_fragment layout of the tap-control screen (written in the data
 * binding compiler's generated form, which does not run here). It exposes each view of the layout
 * that has an id as a final field and holds the bindable TapControlViewModel; the generated
 * subclass implements setViewModel and the binding logic. (The first commit's
 * TapControlFragmentBinding under pending/ belongs to an older tap-control screen with radio
 * buttons and stays out.)
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

public abstract class TapControlFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat tapControlBinauralSwitch;

    @NonNull
    public final TextView tapControlBinauralSwitchLabel;

    /**
     * The left and right sides each get a custom-action text view and a tap-sensitivity text view,
     * kept as separate fields so each side can be addressed on its own.
     */
    @NonNull
    public final TextView tapControlLeftCustomAction;

    @NonNull
    public final TextView tapControlLeftTapSensitivity;

    @NonNull
    public final TextView tapControlRightCustomAction;

    @NonNull
    public final TextView tapControlRightTapSensitivity;

    @Bindable
    protected TapControlViewModel mViewModel;

    /**
     * Takes exactly six views, one per field, in the same order as the assignments below.
     */
    protected TapControlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat tapControlBinauralSwitch, TextView tapControlBinauralSwitchLabel,
        TextView tapControlLeftCustomAction, TextView tapControlLeftTapSensitivity,
        TextView tapControlRightCustomAction, TextView tapControlRightTapSensitivity) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tapControlBinauralSwitch = tapControlBinauralSwitch;
        this.tapControlBinauralSwitchLabel = tapControlBinauralSwitchLabel;
        this.tapControlLeftCustomAction = tapControlLeftCustomAction;
        this.tapControlLeftTapSensitivity = tapControlLeftTapSensitivity;
        this.tapControlRightCustomAction = tapControlRightCustomAction;
        this.tapControlRightTapSensitivity = tapControlRightTapSensitivity;
    }

    /**
     * This class has no implementation, so the concrete subclass decides how the model is stored
     * and applied to the views.
     */
    public abstract void setViewModel(@Nullable TapControlViewModel viewModel);

    @Nullable
    public TapControlViewModel getViewModel() {
        // Returns null until a model has been stored.
        return mViewModel;
    }

    @NonNull
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root, if non-null,
        // only supplies layout parameters.
        return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the inflated root is left detached, and the caller must
        // add it to a container.
        return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment, null, false, component);
    }

    public static TapControlFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated tap_control_fragment view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TapControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind resolving this layout's id to a TapControlFragmentBinding.
        return (TapControlFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment);
    }
}
