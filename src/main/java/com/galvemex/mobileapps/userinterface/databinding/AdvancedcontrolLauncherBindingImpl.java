/*
 * Binds the advanced controls launcher layout (advancedcontrol_launcher) to its view model: the
 * button (slot 1) shows while advanced controls are available, takes the view model's icon and
 * background tints (colour resources), and opens the advanced controls when clicked. The view model
 * is observed as local field 0.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvemex.mobileapps.userinterface.BR;

@SuppressWarnings("ConstantConditions")
public class AdvancedcontrolLauncherBindingImpl extends AdvancedcontrolLauncherBinding {

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnShowAdvancedControlClicked;

    public AdvancedcontrolLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id table: slot 0 is the root FrameLayout and slot 1 the floating action
        // button, both located by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AdvancedcontrolLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model (field 0).
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the button's binding tag now that the view is held in a field.
        this.advancedControlsFeaturesFab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. The 0x3 mask in executeBindings still catches it, so the first
                // pass runs even when no view model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel ViewModel) {
        // Moves the property-change listener of local field 0 from the previous view model to this
        // one; null only removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only advancedControlsAvailable or a whole-object change (_all) sets flag 0, and
        // returning true makes the base schedule a rebind. The tint getters are read again only
        // during such a rebind.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.advancedControlsAvailable)) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock means a change that arrives during this pass
            // sets its flag again for the next one.
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel viewModel = mViewModel;
        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the button is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            View.OnClickListener onClick = null;
            if (viewModel != null) {
                // One listener instance is reused; setValue points it at the current view model.
                if (mViewModelOnShowAdvancedControlClicked == null) {
                    mViewModelOnShowAdvancedControlClicked = new OnClickListenerImpl();
                }
                onClick = mViewModelOnShowAdvancedControlClicked.setValue(viewModel);
                // The tint getters give colour resource ids, which are resolved against the root
                // view's context. Without a view model, the tints keep their previous values.
                this.advancedControlsFeaturesFab.setBackgroundTintList(ContextCompat.getColorStateList(getRoot().getContext(), viewModel.getIconBackgroundTint()));
                this.advancedControlsFeaturesFab.setImageTintList(ContextCompat.getColorStateList(getRoot().getContext(), viewModel.getIconTint()));
            }
            // With no view model, onClick stays null, which removes any listener set before.
            this.advancedControlsFeaturesFab.setOnClickListener(onClick);
            this.advancedControlsFeaturesFab.setVisibility(viewModel != null && viewModel.isAdvancedControlsAvailable() ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button ends up with no listener instead
            // of one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model given at the last setValue.
            this.value.onShowAdvancedControlClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its advancedControlsAvailable, tints
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
