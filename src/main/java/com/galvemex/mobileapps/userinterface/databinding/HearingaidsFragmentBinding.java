/*
 * Abstract binding for the hearingaids_fragment layout, carrying one bindable HearingAidsViewModel
 * reference for the layout's expressions. Inflation goes through inflateInternal with that layout
 * id, and binding an existing tree goes through the static bind lookup. The concrete binding
 * supplies setViewModel, while getViewModel returns the stored field.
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
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel;

/**
 * Base type for the hearingaids_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class HearingaidsFragmentBinding extends ViewDataBinding {
    @Bindable
    protected HearingAidsViewModel mViewModel;

    protected HearingaidsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HearingAidsViewModel viewModel);

    @Nullable
    public HearingAidsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, or whether root only
        // lends its layout parameters.
        return ViewDataBinding.<HearingaidsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hearingaids_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root-level layout_ attributes are ignored, and the caller adds the
        // view with its own parameters.
        return ViewDataBinding.<HearingaidsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hearingaids_fragment, null, false, component);
    }

    @NonNull
    public static HearingaidsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HearingaidsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a hierarchy inflated from hearingaids_fragment, so that the
        // binder found for that id matches this cast.
        return (HearingaidsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.hearingaids_fragment);
    }
}
