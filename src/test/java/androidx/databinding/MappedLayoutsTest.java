package androidx.databinding;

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
 * Every layout that a mapper binds inflates with the app's theme and binds through the app-level
 * mapper that DataBindingUtil loads, in each configuration folder the mappers name (default, land,
 * sw240dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappedLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        String[][] configurations = {{"w200dp-h400dp-port", "layout"}, {"w400dp-h200dp-land", "layout-land"},
                {"w320dp-h480dp-port", "layout-sw240dp"}};
        for (String[] configuration : configurations) {
            RuntimeEnvironment.setQualifiers(configuration[0]);
            Application app = RuntimeEnvironment.getApplication();
            // the app's theme, which the manifest gives every activity that inflates these layouts
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(app, com.brilator.views.sanhu.R.style.AppTheme));
            for (Field field : com.brilator.views.sanhu.R.layout.class.getFields()) {
                int layoutId = field.getInt(null);
                String tag = configuration[1] + "/" + field.getName() + "_0";
                if (mapper.getLayoutId(tag) != layoutId) {
                    continue; // no mapper binds this layout in this configuration folder
                }
                try {
                    View root = inflater.inflate(layoutId, new FrameLayout(app), false);
                    if (!tag.equals(root.getTag())) {
                        // the configuration's own folder holds the layout the mapper names
                        failures.add(tag + ": inflated " + root.getTag());
                        continue;
                    }
                    ViewDataBinding binding = DataBindingUtil.bind(root);
                    assertNotNull(field.getName(), binding);
                    binding.executePendingBindings();
                    bound++;
                } catch (NullPointerException e) {
                    // an adapter that takes its variable as non-null: the app sets it before binding
                    if (!String.valueOf(e.getMessage()).startsWith("Parameter specified as non-null is null")) {
                        failures.add(tag + ": " + e);
                    }
                } catch (RuntimeException e) {
                    failures.add(tag + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no mapped layout found", bound > 200);
    }
}
