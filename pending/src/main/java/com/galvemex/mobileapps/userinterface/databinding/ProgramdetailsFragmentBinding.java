/*
 * Base type for the programdetails_fragment layout (the program details screen), in the data binding compiler's generated form (the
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
 * ProgramdetailsFragmentBindingImpl below is the subclass: it fills these fields from its mapped
 * views, watches the view model's custom and original name properties and sets the three click
 * listeners on every rebind.
 */
public abstract class ProgramdetailsFragmentBinding extends ViewDataBinding {
    /**
     * The check, close and edit views get click listeners from the subclass that forward to the
     * view model; all three are set to null whenever the view model is null.
     */
    @NonNull
    public final android.widget.Button programdetailsCheckButton;

    @NonNull
    public final android.widget.Button programdetailsCloseButton;

    /**
     * Shows getCustomProgramName() of the view model, refreshed when the view model reports a
     * customProgramName change.
     */
    @NonNull
    public final android.widget.TextView programdetailsCustomName;

    @NonNull
    public final android.widget.ImageView programdetailsEditButton;

    /**
     * Shows getOriginalProgramName(), refreshed on an originalProgramName change.
     */
    @NonNull
    public final android.widget.TextView programdetailsOriginalName;

    /**
     * Written by the subclass's setViewModel, which also registers it in observed slot 0 so its
     * property changes can trigger a rebind.
     */
    @Bindable
    protected com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel mViewModel;

    /**
     * Parameters are positional: the subclass passes mapped indices 5, 4, 1, 2 and 3 in this
     * order, so the index list and this signature must change together.
     */
    protected ProgramdetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button programdetailsCheckButton,
        android.widget.Button programdetailsCloseButton,
        android.widget.TextView programdetailsCustomName,
        android.widget.ImageView programdetailsEditButton,
        android.widget.TextView programdetailsOriginalName) {
        // The subclass passes 1 for _localFieldCount, giving one slot to observe the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.programdetailsCheckButton = programdetailsCheckButton;
        this.programdetailsCloseButton = programdetailsCloseButton;
        this.programdetailsCustomName = programdetailsCustomName;
        this.programdetailsEditButton = programdetailsEditButton;
        this.programdetailsOriginalName = programdetailsOriginalName;
    }

    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel viewModel);

    @Nullable
    public com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves programdetails_fragment; the library decides which binding class to create for
        // it.
        return ViewDataBinding.<ProgramdetailsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programdetails_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProgramdetailsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programdetails_fragment, null, false, component);
    }

    /**
     * Uses the default component and the deprecated overload below.
     */
    public static ProgramdetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgramdetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a subclass of this type for
        // programdetails_fragment.
        return (ProgramdetailsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.programdetails_fragment);
    }
}
