/*
 * Base binding type for the managedevices_fragment layout. Its static factories resolve that
 * layout id and delegate to ViewDataBinding, either inflating a new view tree or binding one that
 * already exists. Its concrete subclass passes the mapped RecyclerView to the constructor, which
 * exposes it as a public field. The subclass's setViewModel writes mViewModel, and getViewModel
 * reads it back.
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
import androidx.recyclerview.widget.RecyclerView;
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel;

/**
 * Base type for the managedevices_fragment layout. It exposes each view of the layout that has an
 * id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class ManagedevicesFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view array mapped by the subclass, so it refers to
     * the same RecyclerView for the life of the binding.
     */
    @NonNull
    public final RecyclerView managedevicesDevicesRecyclerview;

    @Bindable
    protected ManageDevicesViewModel mViewModel;

    protected ManagedevicesFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView managedevicesDevicesRecyclerview) {
        // _localFieldCount is the number of observation slots the base class reserves for observed
        // objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.managedevicesDevicesRecyclerview = managedevicesDevicesRecyclerview;
    }

    public abstract void setViewModel(@Nullable ManageDevicesViewModel viewModel);

    @Nullable
    public ManageDevicesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload and the other parameterless ones supply
        // DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates managedevices_fragment into root, attaching it only when attachToRoot is true,
        // and returns the typed binding for the new tree.
        return ViewDataBinding.<ManagedevicesFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.managedevices_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the new view is never attached and the caller must
        // add it to a parent.
        return ViewDataBinding.<ManagedevicesFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.managedevices_fragment, null, false, component);
    }

    @NonNull
    public static ManagedevicesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManagedevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a managedevices_fragment tree; the general bind result is
        // cast to this type.
        return (ManagedevicesFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.managedevices_fragment);
    }
}
