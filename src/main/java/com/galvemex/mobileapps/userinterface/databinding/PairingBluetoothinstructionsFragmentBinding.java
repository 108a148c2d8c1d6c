/*
 * Gives typed access to the pairing_bluetoothinstructions_fragment layout and to its one variable,
 * a PairingBluetoothInstructionsViewModel. Callers get an instance in one of two ways: an inflate
 * factory builds the views from a LayoutInflater, or bind wraps a root view that already exists.
 * Each overload without a component argument forwards DataBindingUtil's default component to its
 * sibling. The concrete subclass's setViewModel stores into mViewModel, and getViewModel reads it
 * back.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingBluetoothInstructionsViewModel;

/**
 * Base type for the pairing_bluetoothinstructions_fragment layout. It exposes each view of the
 * layout that has an id as a final field and holds the layout's variables; the generated subclass
 * implements the setters and the binding logic.
 */
public abstract class PairingBluetoothinstructionsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected PairingBluetoothInstructionsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the binding watches; the subclass
     * passes 1, for the view model.
     */
    protected PairingBluetoothinstructionsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PairingBluetoothInstructionsViewModel viewModel);

    @Nullable
    public PairingBluetoothInstructionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with a null root, no parent
     * layout parameters are applied to it.
     */
    @NonNull
    public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by this layout's resource id and returns the binding made for
        // it, typed as this class.
        return ViewDataBinding.<PairingBluetoothinstructionsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.pairing_bluetoothinstructions_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<PairingBluetoothinstructionsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.pairing_bluetoothinstructions_fragment, null, false, component);
    }

    @NonNull
    public static PairingBluetoothinstructionsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingBluetoothinstructionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of pairing_bluetoothinstructions_fragment, because the lookup
        // is keyed on that layout id and the result is cast to this type.
        return (PairingBluetoothinstructionsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.pairing_bluetoothinstructions_fragment);
    }
}
