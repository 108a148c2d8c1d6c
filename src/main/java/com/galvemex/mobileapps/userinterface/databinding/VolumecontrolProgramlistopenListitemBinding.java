/*
 * Base type for the volumecontrol_programlistopen_listitem layout (one row of the open program
 * list), in the data binding compiler's generated form (the compiler does not run here). It exposes each view of the layout that has an id as a final field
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

public abstract class VolumecontrolProgramlistopenListitemBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; the subclass's executeBindings reads it on each pass.
     */
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel mViewModel;

    /**
     * The subclass passes 0, so no observable field of the view model is watched.
     */
    protected VolumecontrolProgramlistopenListitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store into mViewModel, since getViewModel returns only that field.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel viewModel);

    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel getViewModel() {
        // Returns the model of the last setViewModel call, or null if there was none.
        return mViewModel;
    }

    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's current default component on to the component-taking overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root right away; a RecyclerView adapter
        // usually passes false and lets the list attach it.
        return ViewDataBinding.<VolumecontrolProgramlistopenListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_programlistopen_listitem, root, attachToRoot, component);
    }

    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned row is detached.
        return ViewDataBinding.<VolumecontrolProgramlistopenListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_programlistopen_listitem, null, false, component);
    }

    public static VolumecontrolProgramlistopenListitemBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VolumecontrolProgramlistopenListitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's inherited static three-argument bind, then casts its result to
        // this type.
        return (VolumecontrolProgramlistopenListitemBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_programlistopen_listitem);
    }
}
