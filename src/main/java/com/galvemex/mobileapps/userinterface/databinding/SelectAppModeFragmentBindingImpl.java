/*
 * Drives the app mode screen from an AppModeViewModel. It sets visibility on two texts, image
 * resources on two images, a click listener on a help button, and both visibility and a click
 * listener on a confirm button. setViewModel and onChangeViewModel record changes as bits in
 * mDirtyFlags, one per property plus 0x1 for a new view model and 0x40 for a full rebind, then
 * request a rebind. executeBindings swaps the flags for zero and updates each view only when its
 * mask hits. Click listeners are reused objects that point at the current view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectAppModeFragmentBindingImpl extends SelectAppModeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener;
    /**
     * Cached across rebinds, like the help listener above it, so a new view model reuses the same
     * listener object through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public SelectAppModeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views fill slots 0 to 6, and no includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectAppModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model at local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask in executeBindings contains it, so
                // the first pass updates every bound view.
                mDirtyFlags = 0x40L;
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
        // Only the viewModel id is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel ViewModel) {
        // Switches change registration at local id 0 to the new view model, so its property
        // changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone is enough, because every mask in executeBindings includes it, so a new
            // view model refreshes all bindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property was replaced.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the view model registered by setViewModel, and no other id is
                // observed.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel ViewModel, int fieldId) {
        // BR._all means every property changed, so it is treated the same as a new view model
        // (0x1).
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.moreScreenTitleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.moreScreenDescriptionVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.advancedModeDrawableRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.classicModeDrawableRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.confirmButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties the layout does not bind return false, and a false result requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so bits set while the views are being
            // updated wait for the next pass.
            mDirtyFlags = 0;
        }
        // Read once so every update in this pass uses the same view model.
        com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel viewModel = mViewModel;
        // These defaults apply when the view model is null: 0 for a visibility is View.VISIBLE,
        // and 0 is passed as the image resource.
        int viewModelMoreScreenTitleVisibilityVisibility = 0;
        int viewModelMoreScreenDescriptionVisibilityVisibility = 0;
        int viewModelAdvancedModeDrawableResImage = 0;
        int viewModelClassicModeDrawableResImage = 0;
        android.view.View.OnClickListener viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelConfirmButtonVisibilityVisibility = 0;
        android.view.View.OnClickListener viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = null;

        // 0x43 is the title bit 0x2 plus 0x1 and 0x40; a description change gives 0x4 & 0x43 = 0,
        // so the title is left alone.
        if ((dirtyFlags & 0x43L) != 0) {

                    // read viewModel.getMoreScreenTitleVisibility()
                    viewModelMoreScreenTitleVisibilityVisibility = (viewModel != null) ? viewModel.getMoreScreenTitleVisibility() : 0;
            this.mboundView1.setVisibility(viewModelMoreScreenTitleVisibilityVisibility);
        }

        // 0x45 is the description bit 0x4 plus 0x1 and 0x40.
        if ((dirtyFlags & 0x45L) != 0) {

                    // read viewModel.getMoreScreenDescriptionVisibility()
                    viewModelMoreScreenDescriptionVisibilityVisibility = (viewModel != null) ? viewModel.getMoreScreenDescriptionVisibility() : 0;
            this.mboundView2.setVisibility(viewModelMoreScreenDescriptionVisibilityVisibility);
        }

        // 0x49 is the advanced image bit 0x8 plus 0x1 and 0x40.
        if ((dirtyFlags & 0x49L) != 0) {

                    // read viewModel.getAdvancedModeDrawableRes()
                    viewModelAdvancedModeDrawableResImage = (viewModel != null) ? viewModel.getAdvancedModeDrawableRes() : 0;
            this.mboundView3.setImageResource(viewModelAdvancedModeDrawableResImage);
        }

        // 0x51 is the classic image bit 0x10 plus 0x1 and 0x40.
        if ((dirtyFlags & 0x51L) != 0) {

                    // read viewModel.getClassicModeDrawableRes()
                    viewModelClassicModeDrawableResImage = (viewModel != null) ? viewModel.getClassicModeDrawableRes() : 0;
            this.mboundView4.setImageResource(viewModelClassicModeDrawableResImage);
        }

        // Listeners depend only on the view model reference, so only 0x1 or 0x40 rebuilds them;
        // with a null view model the local stays null and the help button loses its listener.
        if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onHelpButtonClicked
                    viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView5.setOnClickListener(viewModelOnHelpButtonClickedAndroidViewViewOnClickListener);
        }

        // 0x61 is the confirm visibility bit 0x20 plus 0x1 and 0x40. A confirmButtonVisibility
        // change gives 0x20 & 0x61 = 0x20 and updates the visibility, while 0x20 & 0x41 = 0 leaves
        // the confirm listener below untouched.
        if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.getConfirmButtonVisibility()
                    viewModelConfirmButtonVisibilityVisibility = (viewModel != null) ? viewModel.getConfirmButtonVisibility() : 0;
            this.mboundView6.setVisibility(viewModelConfirmButtonVisibilityVisibility);
        }

        // Kept apart from the visibility block above because the two masks differ: the listener
        // ignores property changes.
        if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onConfirmButtonClicked
                    viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            this.mboundView6.setOnClickListener(viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; executeBindings repoints it whenever a new
         * view model is bound.
         */
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        /**
         * Returns null for a null value, so the button gets no listener; otherwise it returns this
         * same cached instance, now pointing at the new view model.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this listener was attached through executeBindings, because
         * setValue returns null instead of itself for a null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but clicks go to onConfirmButtonClicked.
         */
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            // A null value yields a null listener, which clears the confirm button's listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmButtonClicked(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.moreScreenTitleVisibility
        flag 2 (0x4L): viewModel.moreScreenDescriptionVisibility
        flag 3 (0x8L): viewModel.advancedModeDrawableRes
        flag 4 (0x10L): viewModel.classicModeDrawableRes
        flag 5 (0x20L): viewModel.confirmButtonVisibility
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
