package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout that a mapper binds inflates and binds through the app-level mapper that
 * DataBindingUtil loads, in each configuration folder the mappers name (default, land, sw240dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappedLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String qualifiers : new String[] {"port", "land", "sw240dp-port"}) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            Application app = RuntimeEnvironment.getApplication();
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(app, com.brilator.views.sanhu.R.style.AppTheme));
            for (Field field : com.brilator.views.sanhu.R.layout.class.getFields()) {
                int layoutId = field.getInt(null);
                View root;
                try {
                    root = inflater.inflate(layoutId, new FrameLayout(app), false);
                } catch (RuntimeException e) {
                    failures.add(qualifiers + " " + field.getName() + ": " + e);
                    continue;
                }
                Object tag = root.getTag();
                if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
                    continue; // not a data-binding layout
                }
                // the tag names the layout it was inflated from, for every mapper
                assertEquals(field.getName(), layoutId, mapper.getLayoutId((String) tag));
                try {
                    ViewDataBinding binding = DataBindingUtil.bind(root);
                    assertNotNull(field.getName(), binding);
                    binding.executePendingBindings();
                    bound++;
                } catch (RuntimeException e) {
                    failures.add(qualifiers + " " + field.getName() + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no mapped layout found", bound > 200);
    }
}
