/*
 * Declares the typed binding for the volumecontrol_sildeselection layout, holding a bindable
 * VolumeControlViewModel that concrete subclasses set through setViewModel. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.volumecontrol_sildeselection, and the
 * result is cast to this type.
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

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel;

public abstract class VolumecontrolSildeselectionBinding extends ViewDataBinding {
    @Bindable
    protected VolumeControlViewModel mViewModel;

    protected VolumecontrolSildeselectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // _localFieldCount tells the base class how many observable fields the concrete binding
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public VolumeControlViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VolumecontrolSildeselectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object component) {
        return (VolumecontrolSildeselectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.volumecontrol_sildeselection, root, attachToRoot, component);
    }

    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VolumecontrolSildeselectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached and the root's layout params are not
        // resolved against any container.
        return (VolumecontrolSildeselectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.volumecontrol_sildeselection, null, false, component);
    }

    public static VolumecontrolSildeselectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VolumecontrolSildeselectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (VolumecontrolSildeselectionBinding) bind(component, view, R.layout.volumecontrol_sildeselection);
    }

    /**
     * The concrete binding stores the model and requests a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable VolumeControlViewModel viewModel);
}
