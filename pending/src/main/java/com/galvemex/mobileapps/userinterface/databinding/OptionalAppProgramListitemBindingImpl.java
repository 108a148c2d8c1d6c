/*
 * Keeps one program list row in step with an OptionalAppProgramListItemViewModel: its title,
 * image, plus/minus icon, border and two click targets. Setting the view model, or a property
 * change it reports, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, then reads and pushes only the values whose masks they hit. Property
 * changes reach onFieldChange only because setViewModel registered the model under local field id
 * 0. Clicks go through two reusable listener objects that forward to the current view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListItemViewModel;

public class OptionalAppProgramListitemBindingImpl extends OptionalAppProgramListitemBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-index table for
     * this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // bindings
    private OptionalAppProgramListitemBindingImpl.OnClickListenerImpl mViewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener;
    private OptionalAppProgramListitemBindingImpl.OnClickListenerImpl1 mViewModelOnProfilePreviewClickedAndroidViewViewOnClickListener;

    public OptionalAppProgramListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views from the inflated tree. Index 0 is the card root,
        // 1 the inner constraint layout, 2 and 3 the image views, and 4 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OptionalAppProgramListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the view model is observed, under id 0, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.optionalAppProgramItemCloseOpen.setTag(null);
        this.optionalAppProgramItemImage.setTag(null);
        this.optionalAppProgramItemTitle.setTag(null);
        // This stores the binding on the root view, so a lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with 0x10. That bit is part of
        // every mask executeBindings tests, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for no single property, but it is in every mask (0x11, 0x13,
                // 0x15, 0x19), so all four view groups are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 211: viewModel
        if (211 == variableId) {
            // Any other id returns false, telling the caller this layout has no such variable. A
            // non-null object of the wrong type fails the cast.
            setViewModel((OptionalAppProgramListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionalAppProgramListItemViewModel ViewModel) {
        // This moves the observer registration for local field 0 to the new model. Its property
        // changes then come back through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the model refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered. Any other id returns false, meaning nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionalAppProgramListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to its own bit, so executeBindings touches only the affected views,
     * and an unknown id returns false. For example, a programName change sets 0x8, which only the
     * 0x19 mask contains, so only the title text is reset.
     */
    private boolean onChangeViewModel(OptionalAppProgramListItemViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 154: programAdded
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 160: programResId
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 157: programName
        else if (fieldId == 157) {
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
        // The flags are copied and reset under the lock. A change reported while the views are
        // being set then marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: no title, image id 0, not added, and no
        // listeners.
        String viewModelProgramName = null;
        boolean viewModelProgramAdded = false;
        Drawable viewModelProgramAddedOptionalAppProgramMinusOptionalAppProgramPlus = null;
        Drawable viewModelProgramAddedOptionalAppProgramOvalAddedBorderOptionalAppProgramOvalAccentcolorBorder = null;
        OptionalAppProgramListItemViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnProfilePreviewClickedAndroidViewViewOnClickListener = null;
        int viewModelProgramResId = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, programAdded turning true sets 0x2. Since 0x2 & 0x13 is nonzero, both
            // drawables are reloaded. Since 0x2 & 0x11, 0x2 & 0x15 and 0x2 & 0x19 are all zero,
            // the listeners, image and title are left alone.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.programAdded
                    viewModelProgramAdded = viewModel.isProgramAdded();
                }
                if(viewModelProgramAdded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                    // read viewModel.programAdded ? @drawable/optional_app_program_oval_added_border : @drawable/optional_app_program_oval_accentcolor_border
                    viewModelProgramAddedOptionalAppProgramOvalAddedBorderOptionalAppProgramOvalAccentcolorBorder = ((viewModelProgramAdded) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.optional_app_program_oval_added_border)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.optional_app_program_oval_accentcolor_border)));
                    // read viewModel.programAdded ? @drawable/optional_app_program_minus : @drawable/optional_app_program_plus
                    viewModelProgramAddedOptionalAppProgramMinusOptionalAppProgramPlus = ((viewModelProgramAdded) ? (AppCompatResources.getDrawable(optionalAppProgramItemCloseOpen.getContext(), R.drawable.optional_app_program_minus)) : (AppCompatResources.getDrawable(optionalAppProgramItemCloseOpen.getContext(), R.drawable.optional_app_program_plus)));
            }
            // The listeners depend only on which model is bound, so they are refreshed for bits
            // 0x1 or 0x10 and never for a single property change.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null model both listener locals stay null, so the later
                // setOnClickListener calls remove the click handling.
                if (viewModel != null) {
                    // read viewModel::onQuickAddRemoveProfileClicked
                    if (mViewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener = mViewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onProfilePreviewClicked
                    if (mViewModelOnProfilePreviewClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnProfilePreviewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnProfilePreviewClickedAndroidViewViewOnClickListener = mViewModelOnProfilePreviewClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.programName
                    viewModelProgramName = viewModel.getProgramName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.programResId
                    viewModelProgramResId = viewModel.getProgramResId();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A tap on the whole inner layout reaches onProfilePreviewClicked, while a tap on the
            // plus/minus icon reaches onQuickAddRemoveProfileClicked.
            this.mboundView1.setOnClickListener(viewModelOnProfilePreviewClickedAndroidViewViewOnClickListener);
            this.optionalAppProgramItemCloseOpen.setOnClickListener(viewModelOnQuickAddRemoveProfileClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With no model, programAdded stays false, so the accent-color border and the plus
            // icon are applied.
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelProgramAddedOptionalAppProgramOvalAddedBorderOptionalAppProgramOvalAccentcolorBorder);
            ImageViewBindingAdapter.setImageDrawable(this.optionalAppProgramItemCloseOpen, viewModelProgramAddedOptionalAppProgramMinusOptionalAppProgramPlus);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // When there is no model, the image id is 0, and that value is passed to the static
            // helper unchanged.
            PairingDiscoveryHelpViewModel.setImageViewResource(this.optionalAppProgramItemImage, viewModelProgramResId);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title is set to null when no model is bound.
            TextViewBindingAdapter.setText(this.optionalAppProgramItemTitle, viewModelProgramName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * This holds the model whose onQuickAddRemoveProfileClicked runs on each click. setValue
         * returns null for a null model, so no listener would be installed for one.
         */
        private OptionalAppProgramListItemViewModel value;
        public OnClickListenerImpl setValue(OptionalAppProgramListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onQuickAddRemoveProfileClicked(arg0); 
        }
    }
    /**
     * This is the same pattern as OnClickListenerImpl, but it forwards clicks to
     * onProfilePreviewClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private OptionalAppProgramListItemViewModel value;
        public OnClickListenerImpl1 setValue(OptionalAppProgramListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onProfilePreviewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.programAdded
        flag 2 (0x4L): viewModel.programResId
        flag 3 (0x8L): viewModel.programName
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.programAdded ? @drawable/optional_app_program_oval_added_border : @drawable/optional_app_program_oval_accentcolor_border
        flag 6 (0x40L): viewModel.programAdded ? @drawable/optional_app_program_oval_added_border : @drawable/optional_app_program_oval_accentcolor_border
        flag 7 (0x80L): viewModel.programAdded ? @drawable/optional_app_program_minus : @drawable/optional_app_program_plus
        flag 8 (0x100L): viewModel.programAdded ? @drawable/optional_app_program_minus : @drawable/optional_app_program_plus
    flag mapping end*/
}
