package start;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start's run (see Start): launches the app, lets it route through its screens, then runs the
 * steps of -Dsteps, one screenshot after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the device these screens are laid out for: a landscape tablet
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class StartRun {
    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        driver.launch();
        driver.screenshot();
        driver.settle(Duration.ofSeconds(3));
        driver.screenshot();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isBlank()) continue;
            System.out.println("start: step " + step);
            driver.step(step);
            driver.screenshot();
        }
    }
}
