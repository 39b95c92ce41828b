/*
 * Checks the generated data-binding classes under Robolectric. Each test inflates a layout with no
 * parent, wraps it in a binding class and sets variables through setVariable. It then idles the
 * main looper so the binding's queued work runs before the views are read. Bindings apply changes
 * on the main looper rather than at once, so nextFrame sits between changing data and asserting on
 * views, and hasPendingBindings flips from true to false across it. The music-player test repeats
 * one set of reflective checks over three binding classes built from the same layout.
 */
package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Looper;
import android.support.v7.graphics.Palette;
import android.view.LayoutInflater;
import android.view.View;

import com.mivorio.dev230101.app306548.a.CardItemBinding;
import com.mivorio.dev230101.app306548.a.LinearLayoutBinding;
import com.mivorio.dev230101.app306548.a.MusicPlayerAltBinding;
import com.mivorio.dev230101.app306548.a.MusicPlayerBinding;
import com.mivorio.dev230101.app306548.a.MusicPlayerSecondBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Built through setup, so the activity is created, started and resumed. It serves only as the
     * Context for inflation, and JUnit builds a fresh one for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View inflate(int layout) {
        // A null parent inflates the layout as a standalone tree, which the binding constructors
        // take as their root view.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    private static void nextFrame() {
        // Runs every task queued on the main looper, including the work the bindings scheduled.
        // Without it, the assertions would see the views as they were when inflated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardShowsItemTextsAndColoursAndForwardsClicksWithItsEntry() {
        CardItemBinding binding = new CardItemBinding(null, inflate(R.layout.card_item));
        CardItem item = new CardItem(new CardItem.Image.Options(null));
        item.setTitle("Orion");
        // An empty subtitle is the case expected to hide the subtitle view (GONE below). Setting a
        // non-empty one later makes it VISIBLE.
        item.setSubtitle("");
        item.setDescription("A hunter in the sky");
        item.setSwatch(0, new ColorSwatch(0xFF102040));
        item.setColorScheme(new Palette(0xFF336699));
        ItemEntry entry = new ItemEntry(7);
        ItemEntry[] clicked = new ItemEntry[1];
        // A one-element array lets the lambda record the entry it receives, since a lambda can
        // capture only effectively final locals.
        item.onItemClickListener = (view, e) -> clicked[0] = e;
        // Variable ids are given as bare numbers and must match the ids this binding class was
        // generated with.
        binding.setVariable(9, item);
        binding.setVariable(49, entry);
        nextFrame();

        assertEquals("Orion", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.titleView.getVisibility());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
        assertEquals("A hunter in the sky", binding.descriptionView.getText().toString());
        assertEquals(0xFF336699, binding.cardView.getCardBackgroundColor().getDefaultColor());
        assertEquals("white text on a dark swatch", 0xFFFFFFFF, binding.titleView.getCurrentTextColor());
        binding.cardView.performClick();
        // The click reaches the item's listener with the entry bound next to the item, the same
        // instance, not a new one.
        assertSame(entry, clicked[0]);

        item.setSubtitle("Winter");
        // Changing a property on the bound item marks the binding dirty again without another
        // setVariable call. The new value appears only after the next frame.
        assertTrue(binding.hasPendingBindings());
        nextFrame();
        assertFalse(binding.hasPendingBindings());
        assertEquals(View.VISIBLE, binding.subtitleView.getVisibility());
        assertEquals("Winter", binding.subtitleView.getText().toString());
    }

    @Test
    public void cardWithoutPaletteTakesTheSelectedCardsColour() {
        CardItemBinding selected = new CardItemBinding(null, inflate(R.layout.card_item));
        CardItem selectedItem = new CardItem(null);
        selectedItem.setColorScheme(new Palette(0xFF884422));
        selected.setVariable(9, selectedItem);
        CardItemBinding binding = new CardItemBinding(null, inflate(R.layout.card_item));
        binding.setVariable(9, new CardItem(null));
        // This card's own item has no palette, so its background comes from the other binding
        // passed in as a variable. That binding must already hold an item with a palette.
        binding.setVariable(35, selected);
        nextFrame();
        assertEquals(0xFF884422, binding.cardView.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void linearLayoutBindingIsPendingUntilBound() {
        LinearLayoutBinding binding = new LinearLayoutBinding(null, inflate(R.layout.linear_layout));
        // A freshly constructed binding starts with work pending and clears it once the looper has
        // run.
        assertTrue(binding.hasPendingBindings());
        nextFrame();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void musicPlayerBindingsMapTheirViewsAndBindInflatedStubs() throws Exception {
        // All three classes are built from the same music_player layout through their
        // (DataBindingComponent, View) constructor. Each must therefore expose the same public
        // field names checked below.
        for (Class<?> type : new Class<?>[] {MusicPlayerBinding.class, MusicPlayerAltBinding.class, MusicPlayerSecondBinding.class}) {
            View root = inflate(R.layout.music_player);
            ViewDataBinding binding = (ViewDataBinding) type
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            // Each pair names a public field and the view it must hold. The coordinator layout is
            // taken as the root's first child; the rest are found by id.
            Object[][] fields = {{"rootDrawer", root}, {"coordinatorLayout", ((android.view.ViewGroup) root).getChildAt(0)},
                {"backgroundImage", root.findViewById(R.id.background_image)},
                {"bannerScrimStart", root.findViewById(R.id.bannerScrimStart)},
                {"bannerScrim", root.findViewById(R.id.bannerScrim)},
                {"bannerDivider", root.findViewById(R.id.bannerDivider)},
                {"bannerAdStaticContainer", root.findViewById(R.id.bannerAdStaticContainer)},
                {"contentAdLayout", root.findViewById(R.id.contentAdLayout)}};
            for (Object[] field : fields) {
                // assertSame, so each field must point at the very view in the inflated tree.
                assertSame(type + " " + field[0], field[1], type.getField((String) field[0]).get(binding));
            }
            // The app bar and music controls are ViewStubs, so the binding holds them as
            // ViewStubProxy objects whose binding exists only after inflation.
            ViewStubProxy upper = (ViewStubProxy) type.getField("appBar").get(binding);
            ViewStubProxy lower = (ViewStubProxy) type.getField("musicControls").get(binding);
            assertEquals(R.id.app_bar, upper.getViewStub().getId());
            assertEquals(R.id.music_controls, lower.getViewStub().getId());
            nextFrame();

            // Inflating only the upper stub gives it a LinearLayoutBinding of its own. The lower
            // stub is never inflated and keeps a null binding.
            upper.getViewStub().inflate();
            assertTrue(upper.getBinding() instanceof LinearLayoutBinding);
            assertTrue(upper.getBinding().hasPendingBindings());
            assertNull(lower.getBinding());
            // Running the container's bindings directly, with no looper pass, also clears the
            // pending work of the inflated stub's binding.
            binding.executeBindings();
            assertFalse("bound with its container", upper.getBinding().hasPendingBindings());
        }
    }
}
