/*
 * Gives callers a typed binding for the batterystate_dialogfragment layout and its one variable, a
 * BatteryStateViewModel. Overloads without a component pass the default component on to overloads
 * that take one, and those give the layout id to the ViewDataBinding helpers. The view model is
 * kept in mViewModel by the subclass's setter and returned by getViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog.BatteryStateViewModel;

/**
 * Base type for the batterystate_dialogfragment layout. It exposes each view of the layout that
 * has an id as a final field and holds the layout's variables; the generated subclass implements
 * the setters and the binding logic.
 */
public abstract class BatterystateDialogfragmentBinding extends ViewDataBinding {

    @Bindable
    protected BatteryStateViewModel mViewModel;

    /**
     * Only subclasses construct this; _localFieldCount is the count of observable slots
     * registered, passed on to ViewDataBinding.
     */
    protected BatterystateDialogfragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass saves the model, registers for its change notifications and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BatteryStateViewModel viewModel);

    @Nullable
    public BatteryStateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the default component and keeps the caller's parent and attachment choice.
     */
    @NonNull
    public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BatterystateDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.batterystate_dialogfragment, root, attachToRoot, component);
    }

    @NonNull
    public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent and not attached; the caller must place it.
     */
    @NonNull
    @Deprecated
    public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BatterystateDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.batterystate_dialogfragment, null, false, component);
    }

    @NonNull
    public static BatterystateDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id picks the binding class the binder wraps around the view.
     */
    @NonNull
    @Deprecated
    public static BatterystateDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BatterystateDialogfragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.batterystate_dialogfragment);
    }
}
