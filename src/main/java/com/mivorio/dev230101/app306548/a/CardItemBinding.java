/*
 * Binds a CardItem to six card views: the CardView, icon, divider, title, subtitle and
 * description. Calls to setVariable, and property changes observed on the item or on the
 * selected-item binding, set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and recomputes only the values whose masks match, so a change to one item
 * property touches only the views that depend on it. Bit 14, set by invalidateAll, is in every
 * mask and forces a full rebind. Clicks on the card are routed through _internalCallbackOnClick to
 * the item's own listener.
 */
package com.mivorio.dev230101.app306548.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivorio.dev230101.app306548.BindingAdapters;
import com.mivorio.dev230101.app306548.CardItem;
import com.mivorio.dev230101.app306548.ColorSwatch;
import com.mivorio.dev230101.app306548.Colors;
import com.mivorio.dev230101.app306548.DisplayUnits;
import com.mivorio.dev230101.app306548.ItemEntry;
import com.mivorio.dev230101.app306548.R;
import com.mivorio.dev230101.app306548.ThemeColors;

public class CardItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both are null: there are no included layouts, and none of the six views is found by id, only
     * by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleView;
    public final ImageView iconView;
    public final CardView cardView;
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    /**
     * Fallback color source, passed to ThemeColors.resolveColors ahead of item.defaultStyle when a
     * swatch gives no color. It is observed in slot 1.
     */
    private CardItemBinding selectedItem;
    /**
     * Observed in slot 0, so its property changes reach onChangeItem and map to bit 0 or to bits 5
     * to 13.
     */
    private CardItem item;
    private String subtitleText;
    private int listPosition;
    /**
     * Passed as the second argument to the item's click listener. It is read at click time, so its
     * bit 4 appears in no executeBindings mask.
     */
    private ItemEntry itemClickListener;
    /**
     * Bit 0 is item, 1 selectedItem, 2 subtitleText, 4 the click argument, 5 to 13 item
     * properties, and 14 full invalidation; bits 15 to 18 are set inside executeBindings. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the card only during a full rebind. Its
     * source id 1 comes back to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for item and 1 for selectedItem.
        super(bindingComponent, root, 2);
        // Six bound views, indexed in tag order, with index 0 being the card root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[5];
        // Each view's binding tag is cleared once the view has been mapped.
        this.titleView.setTag((Object) null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag((Object) null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Turns a change notification from the observed item into one dirty bit. Field id 0 means the
     * whole object changed and sets bit 0, which every item mask includes. Any other unlisted id
     * returns false and is ignored.
     */
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only field id 0 of the selected-item binding counts. It sets bit 1, which feeds only the
     * card and title color masks.
     */
    private boolean onChangeSelectedItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CardItem item = this.item;
        ItemEntry callbackArg = this.itemClickListener;
        if (item != null && item.onItemClickListener != null) {
            item.onItemClickListener.onItemClick(view, callbackArg);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItem(fieldId);
            case 1:
                return this.onChangeSelectedItem(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9:
                // Moves observation to the new item so that its property changes arrive in slot 0.
                this.updateRegistration(0, (CardItem)variable);
                this.item = (CardItem)variable;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                this.notifyPropertyChanged(9);
                super.requestRebind();
                return true;
            case 11:
                this.subtitleText = (String)variable;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                this.notifyPropertyChanged(11);
                super.requestRebind();
                return true;
            case 14:
                this.listPosition = (Integer)variable;
                return true;
            case 35:
                this.updateRegistration(1, (CardItemBinding)variable);
                this.selectedItem = (CardItemBinding)variable;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                this.notifyPropertyChanged(35);
                super.requestRebind();
                return true;
            case 49:
                this.itemClickListener = (ItemEntry)variable;
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                this.notifyPropertyChanged(49);
                super.requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means bits set while this pass runs
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once, so the whole pass works on one consistent set of values.
        CardItem item = this.item;
        CardItemBinding selectedItem = this.selectedItem;
        String subtitleText = this.subtitleText;
        int subtitleVisibility;
        ColorSwatch placeholderSwatch;
        CharSequence titleText;
        CardItem.Image.Options imageOptions;
        ColorSwatch titleSwatch;
        ColorSwatch cardSwatch;
        CharSequence subtitle;
        int titleVisibility;
        CharSequence description;
        // Each bit of dirtyFlags marks a changed variable or property; the masks pick what to rebind.
        if ((0x7fe3L & dirtyFlags) != 0L) {
            // Subtitle visibility follows bits 0, 9 and 14. A null or empty subtitle gives 8
            // (GONE); any other subtitle gives 0 (VISIBLE).
            long subtitleFlags = dirtyFlags & 0x4201L;
            titleVisibility = 8;
            if (subtitleFlags != 0L) {
                CharSequence text;
                boolean hasSubtitle = item != null && (text = item.getSubtitle()) != null
                        && !"".equals(text.toString());
                if (subtitleFlags != 0L) {
                    dirtyFlags |= hasSubtitle ? 65536L : 32768L;
                }
                subtitleVisibility = hasSubtitle ? 0 : 8;
            } else {
                subtitleVisibility = 0;
            }
            // Subtitle text is fetched only for bits 0, 10 or 14, and stays null when there is no
            // item.
            subtitle = (dirtyFlags & 0x4401L) != 0L && item != null ? item.getSubtitle() : null;
            // Bits 0, 7 or 14 refresh the placeholder swatch, which is swatch index 1 of the item.
            if ((dirtyFlags & 0x4081L) != 0L && item != null) {
                placeholderSwatch = item.getSwatch(1);
            } else {
                placeholderSwatch = null;
            }
            // The title starts as GONE and becomes VISIBLE only for a non-empty title. For
            // example, a title of "" leaves 8, so the title view is hidden.
            long titleFlags = dirtyFlags & 0x5001L;
            if (titleFlags != 0L) {
                CharSequence text;
                boolean hasTitle = item != null && (text = item.getTitle()) != null
                        && !"".equals(text.toString());
                if (titleFlags != 0L) {
                    dirtyFlags |= hasTitle ? 262144L : 131072L;
                }
                if (hasTitle) {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            // The description follows bits 0, 8 and 14; the title text at the next step follows
            // bits 0, 11 and 14.
            if ((dirtyFlags & 0x4101L) != 0L && item != null) {
                description = item.getDescription();
            } else {
                description = null;
            }
            titleText = (dirtyFlags & 0x4801L) != 0L && item != null ? item.getTitle() : null;
            // Image options are rebuilt for bits 0, 6 or 14 and carry the item's background color.
            // Whatever setColors returns is what loadImage receives, and a null item gives null
            // options.
            if ((dirtyFlags & 0x4041L) != 0L) {
                int backgroundColor;
                CardItem.Image.Options options;
                if (item != null) {
                    if (item.reference != null) {
                        item.reference.get();
                    }
                    options = item.getImageOptions();
                    backgroundColor = item.backgroundColor;
                } else {
                    options = null;
                    backgroundColor = 0;
                }
                if (options != null) {
                    options.mode = 1;
                }
                ColorStateList tintColors;
                if (item != null) {
                    Context context = mRoot.getContext();
                    // -1 and -16777216 are opaque white and opaque black as ARGB ints: white on a
                    // dark item background, black otherwise.
                    int contrastColor = Colors.adjustColor(Colors.isDark(backgroundColor) ? -1 : -16777216);
                    tintColors = Colors.createStateList(contrastColor, ThemeColors.deriveColor(context, contrastColor));
                } else {
                    tintColors = null;
                }
                if (options != null) {
                    options.backgroundColor = backgroundColor;
                }
                if (options != null) {
                    imageOptions = options.setColors(tintColors);
                } else {
                    imageOptions = null;
                }
            } else {
                imageOptions = null;
            }
            // The title swatch is swatch index 0 of the item, refreshed for bits 0, 1, 13 or 14.
            if ((dirtyFlags & 0x6003L) != 0L && item != null) {
                titleSwatch = item.getSwatch(0);
            } else {
                titleSwatch = null;
            }
            // The card swatch comes from the item's palette through getPaletteSwatch and is
            // refreshed for bits 0, 1, 5 or 14.
            if ((dirtyFlags & 0x4023L) != 0L) {
                Palette colorScheme = item != null ? item.getColorScheme() : null;
                if (item != null) {
                    cardSwatch = item.getPaletteSwatch(colorScheme);
                } else {
                    cardSwatch = null;
                }
            } else {
                cardSwatch = null;
            }
        } else {
            // No item-related bit is set. These defaults are never applied, because every later
            // item mask also fails; only the 0x4004 step, which uses subtitleText, can still run.
            titleSwatch = null;
            titleVisibility = 0;
            placeholderSwatch = null;
            subtitleVisibility = 0;
            imageOptions = null;
            subtitle = null;
            titleText = null;
            cardSwatch = null;
            description = null;
        }
        ColorStateList titleColors;
        ColorStateList cardColors;
        if ((dirtyFlags & 0x6023L) != 0L) {
            // Card color order: a non-zero swatch color as a single-color list, then the
            // selected-item binding, then the item's defaultStyle. For example, a swatch color of
            // 0 with no selected item resolves from defaultStyle.
            if ((dirtyFlags & 0x4023L) != 0L && item != null) {
                CardView cardView = this.cardView;
                int color;
                if (cardSwatch != null) {
                    color = cardSwatch.color;
                } else {
                    color = 0;
                }
                if (color != 0) {
                    cardColors = ColorStateList.valueOf(color);
                } else if (selectedItem != null) {
                    cardColors = ThemeColors.resolveColors(cardView, selectedItem);
                } else if (cardView != null) {
                    cardColors = ThemeColors.resolveColors(cardView, item.defaultStyle);
                } else {
                    cardColors = null;
                }
            } else {
                cardColors = null;
            }
            if ((dirtyFlags & 0x6003L) != 0L && item != null) {
                TextView titleView = this.titleView;
                Context context;
                if (titleView != null) {
                    context = titleView.getContext();
                } else {
                    context = null;
                }
                int textColor;
                if (titleSwatch != null) {
                    // textColor is read only after ensureTextColor, so the read sees whatever that
                    // call sets.
                    titleSwatch.ensureTextColor();
                    textColor = titleSwatch.textColor;
                } else {
                    textColor = 0;
                }
                // The factor is 0.3 for a dark swatch color and 0.26 otherwise. A null result
                // falls back to the selected item, then to defaultStyle, as for the card.
                titleColors = ThemeColors.createTextColors(context, textColor,
                        titleSwatch != null && Colors.isDark(titleSwatch.color) ? 0.3F : 0.26F);
                if (titleColors == null) {
                    if (selectedItem != null) {
                        titleColors = ThemeColors.resolveColors(titleView, selectedItem);
                    } else {
                        titleColors = ThemeColors.resolveColors(titleView, item.defaultStyle);
                    }
                }
            } else {
                titleColors = null;
            }
        } else {
            titleColors = null;
            cardColors = null;
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((0x5001L & dirtyFlags) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x6003L) != 0L) {
            TextView titleView = this.titleView;
            // A null color list leaves the title's current colors in place.
            if (titleView != null && titleColors != null) {
                titleView.setTextColor(titleColors);
            }
        }
        // Only a full invalidation sets the text sizes and the click listener. For example, at
        // density 2.0 the description size is 12 × 2.0 = 24 px.
        if ((0x4000L & dirtyFlags) != 0L) {
            BindingAdapters.applySize(this.titleView, DisplayUnits.toPixels(mRoot.getContext(), 16.0F));
            this.cardView.setOnClickListener(this.clickListener);
            BindingAdapters.applySize(this.subtitleView, this.subtitleView.getResources().getDimension(R.dimen._16dp));
            BindingAdapters.applySize(this.descriptionView, mRoot.getContext().getResources().getDisplayMetrics().density * 12.0F);
        }
        if ((0x4004L & dirtyFlags) != 0L) {
            // The same subtitleText goes to both the icon and the divider whenever it changes or
            // everything is invalidated.
            BindingAdapters.applyName(this.iconView, subtitleText);
            BindingAdapters.applyName(this.dividerView, subtitleText);
        }
        if ((0x4041L & dirtyFlags) != 0L) {
            CardItem.loadImage(this.iconView, imageOptions);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            // A zero or missing placeholder color passes null instead of a drawable.
            BindingAdapters.setPlaceholder(this.iconView,
                    placeholderSwatch != null && placeholderSwatch.color != 0 ? new ColorDrawable(placeholderSwatch.color) : null);
        }
        if ((dirtyFlags & 0x4023L) != 0L) {
            // cardColors is null here when there is no item.
            this.cardView.setCardBackgroundColor(cardColors);
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }
}
