/*
 * Base type for the programs_fragment layout (the program list screen), in the data binding compiler's generated form (the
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
 * ProgramsFragmentBindingImpl below is the subclass; it finds the RecyclerView by its id, binds no
 * expressions and only stores the view model.
 */
public abstract class ProgramsFragmentBinding extends ViewDataBinding {
    /**
     * The binding sets no adapter or other value on this RecyclerView, so a caller has to
     * configure it through this reference.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView volumecontrolProgrameditlistPrograms;

    /**
     * Null until setViewModel; in the subclass, setting it neither notifies observers nor
     * schedules a rebind.
     */
    @Bindable
    protected com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsViewModel mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because it observes nothing.
     */
    protected ProgramsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView volumecontrolProgrameditlistPrograms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.volumecontrolProgrameditlistPrograms = volumecontrolProgrameditlistPrograms;
    }

    /**
     * Abstract here; the subclass implementation only assigns the field.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsViewModel viewModel);

    @Nullable
    public com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProgramsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root to root at once; false only uses root for layout
        // parameters.
        return ViewDataBinding.<ProgramsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programs_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProgramsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root element's layout_ attributes are dropped because there is no parent
        // to build layout parameters.
        return ViewDataBinding.<ProgramsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.programs_fragment, null, false, component);
    }

    public static ProgramsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgramsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a subclass of this type for programs_fragment.
        return (ProgramsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.programs_fragment);
    }
}
