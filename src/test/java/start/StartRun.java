package start;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

/**
 * The start's run (see Start): copies -Dfiles onto the device's storage, launches the app, lets it
 * route through its screens, then runs the steps of -Dsteps, one screenshot after the start and
 * after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the device these screens are laid out for: a landscape tablet
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi", shadows = {StartRun.DeviceCamera.class, StartRun.DeviceVideoView.class})
public class StartRun {
    /** The device's camera: its shutter hands over the JPEG of the frame it sees (Robolectric's hands an empty one). */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), null));
        }
    }

    /**
     * The device's video view: the platform's own VideoView, playing through the media player
     * (Robolectric's VideoView shadow only records the calls and never plays).
     */
    @Implements(android.widget.VideoView.class)
    public static class DeviceVideoView extends org.robolectric.shadows.ShadowSurfaceView {
    }

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        // -Dfiles=FOLDER: its files on the device's shared storage, at the same relative paths
        if (System.getProperty("files") != null) {
            Path from = Paths.get(System.getProperty("files")), to = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    Path copy = to.resolve(from.relativize(f).toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(f, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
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
