/*
 * Declares the remote-control screen's binding: the static inflate and bind methods build it from
 * the remotecontrol_fragment layout, and callers then give it a RemoteControlToolbarViewModel
 * through the setter, which the concrete binding reads to fill the toolbar. The badge view and the
 * volume control container reach the constructor ready-made and stay as public fields, so callers
 * can use them directly.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel;

/**
 * Base type for the remotecontrol_fragment layout. It exposes each view of the layout that has an
 * id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class RemotecontrolFragmentBinding extends ViewDataBinding {
    /**
     * The binding switches this view's visibility; final and set once in the constructor.
     */
    @NonNull
    public final View badge;
    /**
     * Has no bound expressions; the layout only gives it an id.
     */
    @NonNull
    public final FrameLayout volumecontrolFragmentcontainer;

    /**
     * Set by the subclass setter and read back through getRemoteControlToolbarViewModel.
     */
    @Bindable
    protected RemoteControlToolbarViewModel mRemoteControlToolbarViewModel;

    /**
     * _localFieldCount counts the observables the subclass tracks; the view arguments must be the
     * views of the inflated layout.
     */
    protected RemotecontrolFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        View badge,
        FrameLayout volumecontrolFragmentcontainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.volumecontrolFragmentcontainer = volumecontrolFragmentcontainer;
    }

    public abstract void setRemoteControlToolbarViewModel(@Nullable RemoteControlToolbarViewModel remoteControlToolbarViewModel);

    @Nullable
    public RemoteControlToolbarViewModel getRemoteControlToolbarViewModel() {
        return mRemoteControlToolbarViewModel;
    }

    @NonNull
    public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; root and attachToRoot behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through inflateInternal with this layout's id; component may be null.
        return ViewDataBinding.<RemotecontrolFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.remotecontrol_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the result is detached and has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RemotecontrolFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.remotecontrol_fragment, null, false, component);
    }

    @NonNull
    public static RemotecontrolFragmentBinding bind(@NonNull View view) {
        // Attaches to an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemotecontrolFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RemotecontrolFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.remotecontrol_fragment);
    }
}
