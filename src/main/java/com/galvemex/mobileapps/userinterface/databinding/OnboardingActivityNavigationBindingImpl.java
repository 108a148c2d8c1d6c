/*
 * Keeps the demo bar container's visibility in step with the onboarding navigation view model.
 * setViewModel observes the model as local field 0 and marks it dirty. A later whole-object or
 * demoModeBarVisibility notification reaches onFieldChange, which sets a dirty bit, and
 * executeBindings then reads getDemoModeBarVisibility once and applies it. The dirty bits are
 * taken out under the instance lock, so a change that arrives during a pass schedules another
 * pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingActivityNavigationBindingImpl extends OnboardingActivityNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the nav host needs an id lookup; the root and the demo bar container are found
        // through their binding tags, which the constructor clears.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.onboarding_nav_host_fragment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OnboardingActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the demo bar container at 1 and the nav host at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.demobarFragmentcontainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is assigned, not ORed. Any partial bits are
                // dropped because the next pass redoes everything.
                mDirtyFlags = 0x4L;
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
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel ViewModel) {
        // Moves the observer from the previous model to the new one, so notifications from a
        // replaced model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel ViewModel, int fieldId) {
        // _all arrives when the model reports every property changed. Both handled ids return
        // true, which makes the base class schedule a rebind; any other property id is ignored.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.demoModeBarVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel viewModel = mViewModel;
        // Starts at 0, which is View.VISIBLE. The same value is used when no view model is set, so
        // the bar shows by default.
        int viewModelDemoModeBarVisibilityVisibility = 0;

        // 0x7 covers all three bits, so a new model, a visibility change or a full invalidate each
        // reapply the visibility. When no bit is set, the view is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getDemoModeBarVisibility()
                    viewModelDemoModeBarVisibilityVisibility = (viewModel != null) ? viewModel.getDemoModeBarVisibility() : 0;
            this.demobarFragmentcontainer.setVisibility(viewModelDemoModeBarVisibilityVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.demoModeBarVisibility
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
