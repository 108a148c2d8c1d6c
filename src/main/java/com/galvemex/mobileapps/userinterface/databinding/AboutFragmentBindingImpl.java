/*
 * Binds the about_fragment layout to an AboutViewModel: its version string goes into the first
 * text view, its commit hash into the second, and buildCommitHashVisible decides whether that
 * second view is shown. Changes only set bits in mDirtyFlags (mapping at the end) and request a
 * rebind; executeBindings later updates just the views whose bits are set. The view model is
 * registered as local field 0, so its property notifications reach onFieldChange and set the bit
 * of the property that changed.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AboutFragmentBindingImpl extends AboutFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the user guide link has an id, at index 3 of the bindings array; the other three
        // views are found without ids and take indexes 0 to 2.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.user_guide_link, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an array of 4 views, which the
        // private constructor below takes apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags after mapping keeps the lookup tags from staying on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, yet that bit lies inside every mask in executeBindings
                // (0x13, 0x15, 0x19), so all three bindings run again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is not part of this layout and is reported back as not set.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel ViewModel) {
        // Moves the change listener to the new view model (local field 0) so its later property
        // notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in all three masks, so a new view model, or null, refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel ViewModel, int fieldId) {
        // BR._all reports that every property may have changed, so it marks the whole view model
        // dirty like a new one.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.versionString) {
            synchronized(this) {
                    // E.g. a commit hash change sets 0x4: 0x4 and 0x13 give 0, 0x4 and 0x15 give
                    // 0x4, 0x4 and 0x19 give 0, so only the second view's text is set again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.commitHash) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.buildCommitHashVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets changes arriving during this pass
            // set bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionString = null;
        java.lang.String viewModelCommitHash = null;
        boolean viewModelBuildCommitHashVisibleVisible = false;

        // With no view model, both texts become null and the second view is hidden (GONE).
        if ((dirtyFlags & 0x13L) != 0) {

                    // read viewModel.getVersionString()
                    viewModelVersionString = (viewModel != null) ? viewModel.getVersionString() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionString);
        }

        if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.getCommitHash()
                    viewModelCommitHash = (viewModel != null) ? viewModel.getCommitHash() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCommitHash);
        }

        if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.getBuildCommitHashVisible()
                    viewModelBuildCommitHashVisibleVisible = (viewModel != null) ? viewModel.getBuildCommitHashVisible() : false;
            // GONE rather than INVISIBLE, so a hidden commit hash takes no space in the layout.
            this.mboundView2.setVisibility(((viewModelBuildCommitHashVisibleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.versionString
        flag 2 (0x4L): viewModel.commitHash
        flag 3 (0x8L): viewModel.buildCommitHashVisible
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
