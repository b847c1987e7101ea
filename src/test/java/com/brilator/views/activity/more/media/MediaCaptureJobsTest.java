/*
 * Runs the More tab's media flow through a MoreTabWalk rooted in a temporary folder, with native
 * graphics so bitmaps are really encoded and decoded, and with the shadows JpegCamera and
 * start.StartRun.DeviceVideoView. The photo test opens LatLngCameraActivity from the media
 * screen's dialog, feeds it a location event and a heading step, raises the preview surface by
 * hand, takes a picture, and checks where the JPEG is saved, its size, and that only its bottom
 * band differs from the blue frame. The video test checks the listed length and that playback
 * returns to Home. setUp empties the shared photo folder first, and closed shuts the driver after
 * each test.
 */
package com.brilator.views.activity.more.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.event.EventLocationChanged;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.customview.CameraSurfaceView;
import com.brilator.views.fragment.more.MoreTabWalk;
import com.brilator.views.fragment.more.media.ShowMediaFragment;
import com.brilator.views.sanhu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.storage.AppDirs;

/**
 * The media screen's capture and playback, from the More tab: a photo taken with the GPS
 * watermark (and the device's heading) is saved with the watermark drawn at its bottom and is
 * listed; a video recorded with the device's camera app is listed with its length and plays to
 * its end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MediaCaptureJobsTest.JpegCamera.class, start.StartRun.DeviceVideoView.class})
public class MediaCaptureJobsTest {
    /** Robolectric's camera, handing over a plain blue 640x480 JPEG later on the main looper as a device does. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are never called; only the JPEG callback gets a frame,
            // a 640x480 image filled with blue and compressed at quality 100.
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLUE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Posting makes the callback arrive after takePicture has returned, on a later turn of
            // the main looper; the Camera argument passed along is null.
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), null));
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MoreTabWalk walk;

    @Before
    public void setUp() throws Exception {
        walk = new MoreTabWalk(tmp.getRoot());
        // the media folder (shared storage) keeps what earlier tests of this JVM saved: it starts empty
        File[] saved = new File(AppDirs.INSTANCE.getPhotoDir()).listFiles();
        if (saved != null) for (File f : saved) f.delete();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closed() {
        walk.driver.close();
    }

    private RecyclerView mediaList(HomeActivity home) throws Exception {
        // Opens the media screen inside the More tab; its RecyclerView lists media grouped under a
        // header row per day.
        walk.driver.step("tap:rl_media");
        ShowMediaFragment media = (ShowMediaFragment) MoreTabWalk.shownInMore(home);
        return media.requireView().findViewById(R.id.recycle_media_tools);
    }

    @Test
    public void aPhotoTakenWithTheWatermarkIsSavedAndListed() throws Exception {
        HomeActivity home = walk.moreTab();
        RecyclerView list = mediaList(home);
        walk.driver.step("tap:iv_camera");
        // The latest dialog is the photo or video chooser that iv_camera opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo_media).performClick();
        walk.await(() -> walk.driver.current() instanceof LatLngCameraActivity);
        Activity camera = walk.driver.current();
        // the fix as the location service hands it on
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        // Posted on the default EventBus in the same way as a location update, so the camera
        // screen fills its latitude text from it.
        EventBus.getDefault().post(new EventLocationChanged(fix));
        TextView lat = camera.findViewById(R.id.tv_lat);
        walk.await(() -> lat.length() > 0);
        assertTrue(lat.getText().toString().startsWith("纬度:"));
        walk.driver.step("heading:90");
        // A heading of 90 is shown with two decimals.
        assertEquals("方位角:90.00", ((TextView) camera.findViewById(R.id.tv_bear)).getText().toString());
        // the system's part: the preview surface comes up
        CameraSurfaceView preview = camera.findViewById(R.id.cameraSurfaceView);
        // Robolectric creates no real surface, so the holder's callbacks are called by hand with a
        // 320x240 size, letting the camera preview start as it would on a device.
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, PixelFormat.RGBA_8888, 320, 240);
        }
        // The watermark is expected within the bottom band of the saved photo, taken as twice the
        // height of the view ll: for ll 40 high, the band is the last 80 rows of the 640.
        int band = 2 * camera.findViewById(R.id.ll).getHeight();

        walk.driver.step("tap:bt_takepicture");
        walk.await(() -> walk.driver.current() instanceof ShowImageActivity);
        File photo = new File(walk.driver.current().getIntent().getStringExtra("imagePath"));
        assertEquals(new File(AppDirs.INSTANCE.getPhotoDir()).getCanonicalFile(), photo.getParentFile().getCanonicalFile());
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 640x480 landscape frame comes back as 480 wide and 640 high.
        assertEquals(480, saved.getWidth()); // the frame turned upright
        assertEquals(640, saved.getHeight());
        // Everything above the band, less one boundary row, must still be the frame's blue; the
        // band itself must contain other colours.
        assertFalse(differs(saved, 0, saved.getHeight() - band - 1));
        assertTrue(differs(saved, saved.getHeight() - band, saved.getHeight())); // the watermark

        // Back on the photo first raises the save prompt, whose 保存 keeps the file.
        walk.driver.step("tap:commonTitleBackView"); // 保存提示
        walk.driver.step("tap:text=保存");
        assertTrue(photo.exists());
        walk.driver.step("tap:commonTitleBackView"); // the camera's back
        // The camera's result is delivered to Home by hand, with its own intent and RESULT_OK, so
        // the media list is reloaded.
        Shadows.shadowOf(home).receiveResult(camera.getIntent(), Activity.RESULT_OK, null);
        walk.await(() -> MoreTabWalk.rows(list) == 2);
        assertEquals(2, MoreTabWalk.rows(list)); // the day's header and the photo
    }

    /** Whether any pixel in rows [from, to) is far from the frame's blue. */
    private static boolean differs(Bitmap b, int from, int to) {
        for (int y = from; y < to; y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.red(p) > 60 || Color.green(p) > 60 || Color.blue(p) < 190) return true;
            }
        }
        return false;
    }

    @Test
    public void aRecordedVideoIsListedWithItsLengthAndPlaysToItsEnd() throws Exception {
        HomeActivity home = walk.moreTab();
        RecyclerView list = mediaList(home);
        walk.driver.step("tap:iv_camera");
        // The recording comes from the device's camera app as a 5-second video, handled by the
        // test's setup.
        walk.driver.step("tap:tv_select_video_media"); // the device's camera app records 5 s
        walk.await(() -> MoreTabWalk.rows(list) == 2);
        // Row 0 is the day's header, so the video is at position 1.
        TextView length = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_media_duration);
        assertEquals("00:05", length.getText().toString());

        walk.clickRow(list, 1);
        assertTrue(walk.driver.current() instanceof PlayVideoActivity);
        // Finishing playback closes the player and leaves Home current again.
        walk.await(() -> walk.driver.current() == home);
        assertEquals(home, walk.driver.current()); // played to its end, the player closes
        assertEquals("播放完成", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
