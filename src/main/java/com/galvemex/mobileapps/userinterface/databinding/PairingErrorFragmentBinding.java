/*
 * Static entry points that produce a PairingErrorFragmentBinding, either by inflating
 * R.layout.pairing_error_fragment or by attaching to a view already inflated from it. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent() and hands off to the
 * deprecated overload with the same shape. That overload calls into ViewDataBinding, which builds
 * the binding that matches the layout id.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the pairing_error_fragment layout. It exposes each view of the layout that has an
 * id as a final field; the generated subclass implements the setters and the binding logic.
 */
public abstract class PairingErrorFragmentBinding extends ViewDataBinding {

    protected PairingErrorFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // _localFieldCount sets how many observables the subclass can track;
        // PairingErrorFragmentBindingImpl uses none.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent only if attachToRoot is true; a null root with false yields a view
        // without parent layout parameters.
        return ViewDataBinding.<PairingErrorFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.pairing_error_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with no parent leaves the returned root view detached until the caller places
        // it.
        return ViewDataBinding.<PairingErrorFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.pairing_error_fragment, null, false, component);
    }

    @NonNull
    public static PairingErrorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PairingErrorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class, so the view passed must be the root of
        // pairing_error_fragment.
        return (PairingErrorFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.pairing_error_fragment);
    }
}
