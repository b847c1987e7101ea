/*
 * Robolectric tests that call the app's binding adapters as static methods on real View and
 * ImageView objects and read the result back from the view. One test moves a single view through
 * the visibility setters, one moves a single ImageView through resource and URL loading, and one
 * checks that a null background colour leaves the earlier colour in place. Each step starts from
 * the state the previous step left, so reordering the calls changes what is tested.
 */
package bindingadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules of the app's own binding adapters that the binding classes call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdapterRulesTest {

    @Test
    public void visibilityRules() {
        View view = new View(RuntimeEnvironment.getApplication());
        // ViewBindingAdapter.setVisible maps false to GONE, and its visible method with true then
        // brings the same view back to VISIBLE.
        ViewBindingAdapter.setVisible(view, false);
        assertEquals(View.GONE, view.getVisibility());
        ViewBindingAdapter.visible(view, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        // applyVisibility keeps the row's space: hidden means INVISIBLE, not GONE
        VisibilityBindingAdapter.applyVisibility(view, false);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // VisibilityBindingAdapter.setVisible differs from its own applyVisibility: false gives
        // GONE here, so the view goes from INVISIBLE to GONE.
        VisibilityBindingAdapter.setVisible(view, false);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void imageRules() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        ImageBindingAdapter.setImageResource(image, android.R.drawable.ic_delete);
        assertNotNull(image.getDrawable());
        // resource 0 clears the image, and so does a missing URL without placeholder
        ImageBindingAdapter.setImageResource(image, 0);
        assertNull(image.getDrawable());
        // The image is set again first so that the null-URL check starts from a view that has a
        // drawable; otherwise the assertNull below would pass even if loadImage did nothing.
        ImageBindingAdapter.setImageResource(image, android.R.drawable.ic_delete);
        ViewBindingAdapter.loadImage(image, null, 0);
        assertNull(image.getDrawable());
        // a missing URL shows the placeholder
        ViewBindingAdapter.loadImage(image, "", android.R.drawable.ic_delete);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void backgroundColourKeptWhenNull() {
        View view = new View(RuntimeEnvironment.getApplication());
        ImageBindingAdapter.setBackgroundColor(view, Color.RED);
        // Passing null after RED must leave the ColorDrawable from the first call, and the cast on
        // the next line relies on the background still being that ColorDrawable.
        ImageBindingAdapter.setBackgroundColor(view, null);
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
    }
}
