/*
 * Binds a drawer layout that holds a coordinator, eight views found by id, and two ViewStubs
 * wrapped in ViewStubProxy for the app bar and the music controls. The layout has no variables or
 * observed fields, so the only binding work is forwarding each pass to whichever stub bindings
 * exist after inflation. invalidateAll marks one bit, and executeBindings clears it.
 */
package com.mivorio.dev230101.app306548.a;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivorio.dev230101.app306548.R;

public final class MusicPlayerAltBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 9 of the bindings array; slots 0 and 1 are the tagged drawer and
     * coordinator.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewStubProxy appBar;
    public final ImageView backgroundImage;
    public final FrameLayout bannerAdStaticContainer;
    public final View bannerDivider;
    public final View bannerScrim;
    public final Space bannerScrimStart;
    public final LinearLayout contentAdLayout;
    public final ViewStubProxy musicControls;
    public final DrawerLayout rootDrawer;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * -1 at construction, then bit 0 alone after the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.music_controls, 4);
        sViewsWithIds.put(R.id.bannerScrimStart, 5);
        sViewsWithIds.put(R.id.bannerScrim, 6);
        sViewsWithIds.put(R.id.bannerDivider, 7);
        sViewsWithIds.put(R.id.bannerAdStaticContainer, 8);
        sViewsWithIds.put(R.id.contentAdLayout, 9);
    }

    public MusicPlayerAltBinding(DataBindingComponent bindingComponent, View root) {
        // With zero observed slots, onFieldChange never reports a property change.
        super( bindingComponent, root, 0);
        // Ten slots: the two tagged views plus the eight id-mapped views listed in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = new ViewStubProxy((ViewStub) bindings[3]);
        // Registers this binding as the container of the stub's later binding, which
        // executeBindings reaches through getBinding.
        this.appBar.setContainingBinding(this);
        this.backgroundImage = (ImageView) bindings[2];
        this.bannerAdStaticContainer = (FrameLayout) bindings[8];
        this.bannerDivider = (View) bindings[7];
        this.bannerScrim = (View) bindings[6];
        this.bannerScrimStart = (Space) bindings[5];
        this.contentAdLayout = (LinearLayout) bindings[9];
        this.rootDrawer = (DrawerLayout) bindings[0];
        // Only the two views found by tag have their tags cleared.
        this.rootDrawer.setTag((Object) null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag((Object) null);
        this.musicControls = new ViewStubProxy((ViewStub) bindings[4]);
        this.musicControls.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable( int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The stub's binding is null before it inflates; afterwards it is bound in the same pass.
        if(this.appBar.getBinding() != null) {
            executeBindingsOn(this.appBar.getBinding());
        }

        if(this.musicControls.getBinding() != null) {
            executeBindingsOn(this.musicControls.getBinding());
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
