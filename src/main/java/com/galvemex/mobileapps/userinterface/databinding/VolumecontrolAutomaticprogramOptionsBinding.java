/*
 * Exposes the two radio buttons and the radio group of the options layout as typed fields, plus
 * the ProgramOptionsViewModel variable the layout binds. The constructor takes the views already
 * located by the subclass and stores each view once. The view model starts null and changes only
 * through setViewModel, which the subclass implements; getViewModel reads the stored field back.
 * The static factories inflate the layout or attach to an existing view, and their component-less
 * overloads use DataBindingUtil's default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel;

/**
 * Base type for the volumecontrol_automaticprogram_options layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class VolumecontrolAutomaticprogramOptionsBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so the field keeps pointing at the same view for
     * the binding's lifetime.
     */
    @NonNull
    public final AppCompatRadioButton automaticProgramOptionsClarityRadiobutton;
    @NonNull
    public final AppCompatRadioButton automaticProgramOptionsComfortRadiobutton;
    /**
     * The group that holds both radio buttons above, also fixed at construction.
     */
    @NonNull
    public final RadioGroup automaticProgramOptionsGroup;

    @Bindable
    protected ProgramOptionsViewModel mViewModel;

    protected VolumecontrolAutomaticprogramOptionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        AppCompatRadioButton automaticProgramOptionsClarityRadiobutton,
        AppCompatRadioButton automaticProgramOptionsComfortRadiobutton,
        RadioGroup automaticProgramOptionsGroup) {
        // The base constructor runs first, and the view fields are assigned right after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.automaticProgramOptionsClarityRadiobutton = automaticProgramOptionsClarityRadiobutton;
        this.automaticProgramOptionsComfortRadiobutton = automaticProgramOptionsComfortRadiobutton;
        this.automaticProgramOptionsGroup = automaticProgramOptionsGroup;
    }

    /**
     * Implementations must write the value into mViewModel, because getViewModel returns that
     * field and nothing else.
     */
    public abstract void setViewModel(@Nullable ProgramOptionsViewModel viewModel);

    @Nullable
    public ProgramOptionsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static VolumecontrolAutomaticprogramOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VolumecontrolAutomaticprogramOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.<VolumecontrolAutomaticprogramOptionsBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_automaticprogram_options, root, attachToRoot, component);
    }

    @NonNull
    public static VolumecontrolAutomaticprogramOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VolumecontrolAutomaticprogramOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false attachment return a detached view tree.
        return ViewDataBinding.<VolumecontrolAutomaticprogramOptionsBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_automaticprogram_options, null, false, component);
    }

    @NonNull
    public static VolumecontrolAutomaticprogramOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VolumecontrolAutomaticprogramOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's inherited static three-argument bind and casts the result to
        // this type.
        return (VolumecontrolAutomaticprogramOptionsBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_automaticprogram_options);
    }
}
