/*
 * Binds the wideband_fragment layout to a WideBandViewModel. Every inflate and bind overload ends
 * in one of two ViewDataBinding calls, inflateInternal or bind, with the wideband_fragment layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor sets the two FrameLayout fields once, and getViewModel returns mViewModel as the
 * subclass's setViewModel leaves it.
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
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel;

/**
 * Base type for the wideband_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class WidebandFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout widebandFrame;
    @NonNull
    public final FrameLayout widebandNoconectionfragment;

    @Bindable
    protected WideBandViewModel mViewModel;

    protected WidebandFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout widebandFrame,
        FrameLayout widebandNoconectionfragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widebandFrame = widebandFrame;
        this.widebandNoconectionfragment = widebandNoconectionfragment;
    }

    public abstract void setViewModel(@Nullable WideBandViewModel viewModel);

    @Nullable
    public WideBandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root, as LayoutInflater.inflate
        // does; with false, root only supplies layout parameters.
        return ViewDataBinding.<WidebandFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.wideband_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the root view comes back detached, and the caller must add
        // it to a container.
        return ViewDataBinding.<WidebandFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.wideband_fragment, null, false, component);
    }

    @NonNull
    public static WidebandFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidebandFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding made for the wideband_fragment layout id is this
        // class, so the view should be the root of that layout.
        return (WidebandFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.wideband_fragment);
    }
}
