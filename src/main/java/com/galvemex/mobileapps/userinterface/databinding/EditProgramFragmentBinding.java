/*
 * Base type for the edit_program_fragment layout (the edit program name screen), in the data binding compiler's generated form (the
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
 * Subclasses receive the two id'd views in the constructor, and all six static methods resolve to
 * ViewDataBinding's inflateInternal or bind with R.layout.edit_program_fragment.
 */
public abstract class EditProgramFragmentBinding extends ViewDataBinding {
    /**
     * The clear-text image; it is assigned once in the constructor from the view that the subclass
     * finds in the inflated layout.
     */
    @NonNull
    public final android.widget.ImageView editprogramClearTextButton;

    @NonNull
    public final android.widget.EditText editprogramCustomNameField;

    @Bindable
    protected com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches; the edit program
     * binding passes 1, for the view model.
     */
    protected EditProgramFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView editprogramClearTextButton,
        android.widget.EditText editprogramCustomNameField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editprogramClearTextButton = editprogramClearTextButton;
        this.editprogramCustomNameField = editprogramCustomNameField;
    }

    /**
     * A null view model is allowed; the binding pass then writes null text and a null click
     * listener into the views.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel viewModel);

    @Nullable
    public com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, so binding adapters come from whatever component
     * is set there; with attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EditProgramFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.edit_program_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EditProgramFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.edit_program_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated edit_program_fragment layout.
     */
    public static EditProgramFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditProgramFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind looks up the binding class registered for this layout id.
        return (EditProgramFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.edit_program_fragment);
    }
}
