/*
 * Base type for the programs_programlist_listitem layout (one row of the program list), in the data binding compiler's generated form (the
 * compiler does not run here). It exposes each view of the layout that has an id as a final field
 * and holds the bindable view model; the generated subclass implements setViewModel and the
 * binding logic.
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

/**
 * Holds the row's view model for the concrete binding; outside subclasses, instances come only
 * from the static inflate and bind methods.
 */
public abstract class ProgramsProgramlistListitemBinding extends ViewDataBinding {
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable values the subclass tracks; the list row passes
     * 0.
     */
    protected ProgramsProgramlistListitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel viewModel);

    /**
     * Returns the last view model set, or null before any is set.
     */
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; root supplies layout params and attachToRoot decides
     * whether the row is added to it, as in LayoutInflater.
     */
    @NonNull
    public static ProgramsProgramlistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through inflateInternal with this layout's id; component supplies binding adapters
     * and may be null.
     */
    @NonNull
    @Deprecated
    public static ProgramsProgramlistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgramsProgramlistListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programs_programlist_listitem, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is not attached and takes no layout params from a
     * parent.
     */
    @NonNull
    public static ProgramsProgramlistListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ProgramsProgramlistListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProgramsProgramlistListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programs_programlist_listitem, null, false, component);
    }

    /**
     * Wraps a row view already inflated from this layout, using the default component.
     */
    public static ProgramsProgramlistListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects the binding that DataBindingUtil creates for programs_programlist_listitem.
     */
    @Deprecated
    public static ProgramsProgramlistListitemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProgramsProgramlistListitemBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.programs_programlist_listitem);
    }
}
