package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.location.LocationManager2;

import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.login.LoginActivity;
import com.brilator.views.sanhu.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Does the host's part for the start and the tests: launches the manifest's launcher activity,
 * runs the main looper, follows each activity that the app starts, and walks the screens with
 * steps as a user would. Screens are written as PNGs under target/screens/.
 */
public class AppDriver {
    private final Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int startId;
    /** The network's capabilities while network:on holds, and the callbacks that heard of it. */
    private NetworkCapabilities networkCaps;
    private final Set<ConnectivityManager.NetworkCallback> told = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private int shots;
    /** The system's permission dialog the app asked for and the user has not answered yet. */
    private Intent permissionsAsked;
    private Activity permissionsAsker;
    /** The activity that started the intent nextStarted gave. */
    private Activity startedFrom;
    /** The back stack's records: the caller and intent of each activity started for a result; the stopped ones. */
    private final Map<Activity, Object[]> startedBy = new IdentityHashMap<>();
    private final Set<Activity> stopped = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    /** The surfaces whose holders were told they exist, with the size they were told. */
    private final Map<SurfaceView, String> surfaces = new IdentityHashMap<>();
    private int toasts;

    public AppDriver(Application app) {
        this.app = app;
        compassAndCalculator();
        // the device's shared storage (Robolectric starts with none)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        oneDevice();
        // -Dmodel=MODEL: the device's model (Build.MODEL), e.g. a tablet with a built-in receiver
        if (System.getProperty("model") != null) org.robolectric.shadows.ShadowBuild.setModel(System.getProperty("model"));
        // a new phone: no SMS received yet
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("efb.server.sms."));
        // a new app process: no last fix of an earlier test's app (LocationManager2 is process-wide)
        ReflectionHelpers.setStaticField(LocationManager2.class, "instance", null);
        // the device's battery charge (Robolectric reports none)
        Shadows.shadowOf((android.os.BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // the platform's runtime permission groups, as the system package defines them (a
        // permission dialog shows their labels and icons; Robolectric registers none)
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        String[][] groups = {{"location", "perm_group_location"}, {"storage", "perm_group_storage"},
                {"camera", "perm_group_camera"}, {"microphone", "perm_group_microphone"},
                {"notifications", "ic_notifications_alerted"}, {"nearby_devices", "perm_group_nearby_devices"}};
        for (String[] group : groups) {
            android.content.pm.PermissionGroupInfo info = new android.content.pm.PermissionGroupInfo();
            info.name = "android.permission-group." + group[0].toUpperCase(java.util.Locale.ROOT);
            info.packageName = "android";
            info.labelRes = system.getIdentifier("permgrouplab_" + group[0], "string", "android");
            info.icon = system.getIdentifier(group[1], "drawable", "android");
            Shadows.shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /**
     * One device for the JVM's tests: its shared storage stays where the app's folders (AppConfig,
     * and the paths the app's singletons keep) were first named, the app's external files folder
     * lies on it, and each app start parses its FileProvider paths afresh.
     */
    public static void oneDevice() {
        java.nio.file.Path shared = new File(com.brilator.utils.AppConfig.ROOT_DIR).getParentFile().toPath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(shared);
        // the app's external files (getExternalFilesDir: Android/data/<package>/...) lie on it, as on a device
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(shared);
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity and follows the activities it starts. */
    public Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.isEmpty() ? launcherFromManifest() : found.get(0).activityInfo.name;
        start(new Intent(main).setComponent(new ComponentName(app, name)));
        return settle(Duration.ofMillis(100));
    }

    private String launcherFromManifest() throws Exception {
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        return info.activities[0].name;
    }

    /** Starts the activity over the top one, which is paused and then stopped, as the system does. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // the system opens only the screens the manifest declares
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new android.content.ActivityNotFoundException("not declared in the manifest: " + intent.getComponent());
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int requestCode = requestCode(intent);
        ActivityController<? extends Activity> below = top();
        if (below != null && below.get().isResumed()) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        if (below == null) return;
        if (requestCode >= 0) startedBy.put(c.get(), new Object[] {below.get(), intent});
        stop(below);
    }

    /** The topmost activity that is not destroyed (it may be finishing). */
    private ActivityController<? extends Activity> top() {
        for (int i = controllers.size() - 1; i >= 0; i--) if (!controllers.get(i).get().isDestroyed()) return controllers.get(i);
        return null;
    }

    /**
     * The request code the app started the intent for (-1: no result asked), taken off the
     * system's record; a test that took the record itself answers the request (-1 here).
     */
    private static int requestCode(Intent intent) {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation());
        List<ShadowActivity.IntentForResult> asked = ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults");
        for (ShadowActivity.IntentForResult r : asked) {
            if (r.intent == intent) {
                asked.remove(r);
                return r.requestCode;
            }
        }
        return -1;
    }

    private void stop(ActivityController<? extends Activity> c) {
        if (stopped.add(c.get())) c.stop();
    }

    /**
     * The system's part for finished activities: each is destroyed; when it was the top one, the
     * one below restarts, gets the result the top one set (when its caller started it for one)
     * and resumes.
     */
    private void finishFinished() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            Activity a = c.get();
            if (!a.isFinishing() || a.isDestroyed()) continue;
            boolean wasTop = c == top();
            if (a.isResumed()) c.pause();
            Activity below = current();
            if (wasTop && below != null && !below.isFinishing() && !below.isDestroyed()) {
                ActivityController<? extends Activity> under = controllers.stream().filter(b -> b.get() == below).findFirst().get();
                if (stopped.remove(below)) under.restart();
                Object[] by = startedBy.get(a);
                if (by != null && !((Activity) by[0]).isDestroyed()) {
                    ShadowActivity shadow = Shadows.shadowOf(a);
                    Shadows.shadowOf((Activity) by[0]).receiveResult((Intent) by[1], shadow.getResultCode(), shadow.getResultIntent());
                }
                if (!below.isResumed()) under.resume();
            }
            stop(c);
            c.destroy();
        }
    }

    /** Runs the main looper for the given time, starting each activity that the app asks for. */
    public Activity settle(Duration time) throws Exception {
        long begin = SystemClock.uptimeMillis();
        long end = begin + time.toMillis();
        long realBegin = System.nanoTime();
        // the app's crash handler ends the process to restart it: under the tests that would be
        // the whole JVM, so a crash is reported here instead
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof com.brilator.app.CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                System.err.println("uncaught in " + t.getName());
                e.printStackTrace();
            });
        }
        do {
            announceNetwork();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // the app's background threads (network, disk) run in real time: let as much pass
            long ahead = SystemClock.uptimeMillis() - begin - (System.nanoTime() - realBegin) / 1_000_000;
            if (ahead > 0) Thread.sleep(ahead);
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() == null) {
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                        permissionsAsked = next;
                        permissionsAsker = current();
                    }
                    System.out.println("start: intent for another app: " + next);
                    otherApp(next);
                    continue;
                }
                System.out.println("start: -> " + next.getComponent().getShortClassName());
                start(next);
            }
            Intent service;
            while ((service = Shadows.shadowOf(app).getNextStartedService()) != null) {
                startService(service);
            }
            finishFinished();
            toasts();
            surfaces();
        } while (SystemClock.uptimeMillis() < end);
        return current();
    }

    /** Prints each toast shown since the last look (Toast, and Toaster's toasts with their own view). */
    private void toasts() {
        List<android.widget.Toast> shown = Shadows.shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            android.widget.Toast toast = shown.get(toasts);
            List<String> text = new ArrayList<>();
            if (toast.getView() != null) collect(toast.getView(), text);
            else text.add(ReflectionHelpers.getField(Shadows.shadowOf(toast), "text"));
            System.out.println("start: toast: " + String.join(" ", text));
        }
    }

    /**
     * The system's part for surfaces: a shown SurfaceView's holder hears that its surface is
     * created and sized (again when its size changes), and destroyed when the view no longer shows.
     */
    private void surfaces() {
        List<View> shown = new ArrayList<>();
        if (current() != null) for (View w : windows()) all(w, v -> v instanceof SurfaceView && v.isShown() && v.getWidth() > 0, shown);
        for (View v : shown) {
            SurfaceView sv = (SurfaceView) v;
            String size = sv.getWidth() + "x" + sv.getHeight(), was = surfaces.put(sv, size);
            if (was == null) for (SurfaceHolder.Callback cb : callbacks(sv)) cb.surfaceCreated(sv.getHolder());
            if (!size.equals(was)) Shadows.shadowOf(sv).getFakeSurfaceHolder().emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, sv.getWidth(), sv.getHeight());
        }
        for (SurfaceView sv : new ArrayList<>(surfaces.keySet())) {
            if (shown.contains(sv)) continue;
            surfaces.remove(sv);
            for (SurfaceHolder.Callback cb : callbacks(sv)) cb.surfaceDestroyed(sv.getHolder());
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView sv) {
        return new ArrayList<>(Shadows.shadowOf(sv).getFakeSurfaceHolder().getCallbacks());
    }

    /**
     * The system's part for a callback registered while the network is up: it hears of that
     * network at once (onAvailable, then onCapabilitiesChanged), as on a device; Robolectric tells
     * only the callbacks registered when the capabilities are set.
     */
    private void announceNetwork() {
        if (networkCaps == null) return;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Set<ConnectivityManager.NetworkCallback> now = Shadows.shadowOf(cm).getNetworkCallbacks();
        boolean fresh = !told.containsAll(now);
        told.clear();
        told.addAll(now);
        if (fresh) Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), networkCaps);
    }

    /** The system's part for a started service: created once, then each start is a start command. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(name);
        if (c == null) {
            System.out.println("start: service " + name);
            c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create();
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
    }

    private Intent nextStarted() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Intent next = Shadows.shadowOf(controllers.get(i).get()).getNextStartedActivity();
            if (next != null) {
                startedFrom = controllers.get(i).get();
                return next;
            }
        }
        startedFrom = current();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** The device's compass sensors (the heading step turns them), its calculator and camera apps (see otherApp). */
    private void compassAndCalculator() {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR));
        Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ORIENTATION));
        ComponentName calculator = new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(calculator);
        android.content.IntentFilter opens = new android.content.IntentFilter(Intent.ACTION_MAIN);
        for (String c : new String[] {Intent.CATEGORY_DEFAULT, Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_APP_CALCULATOR}) opens.addCategory(c);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(calculator, opens);
        // the camera app takes photos and records videos for the apps that ask the system for it first
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        for (String action : new String[] {android.provider.MediaStore.ACTION_IMAGE_CAPTURE, android.provider.MediaStore.ACTION_VIDEO_CAPTURE}) {
            android.content.IntentFilter captures = new android.content.IntentFilter(action);
            captures.addCategory(Intent.CATEGORY_DEFAULT);
            Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, captures);
        }
    }

    /**
     * The device's camera and gallery apps, answering the activity that asked: the camera
     * (ACTION_IMAGE_CAPTURE) writes a photo to EXTRA_OUTPUT (without one it hands a thumbnail in
     * "data"); the gallery and file chooser (ACTION_PICK, ACTION_GET_CONTENT) return the newest
     * file in the shared storage's DCIM folder, the one a gallery shows first (put there with
     * -Dfiles=FOLDER holding DCIM/...), cancelled when it holds none. The camera also records
     * videos (ACTION_VIDEO_CAPTURE): a 5 s clip (shorter if EXTRA_DURATION_LIMIT says so) written to
     * EXTRA_OUTPUT, whose length the device's media framework then knows (its player plays the file
     * that long, its metadata reader gives that length). The calculator app (CATEGORY_APP_CALCULATOR)
     * opens over the app and the user comes back from it (nothing is returned).
     */
    private void otherApp(Intent asked) throws Exception {
        Intent answer = new Intent();
        int code = Activity.RESULT_OK;
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(android.graphics.Color.rgb(70, 110, 150));
            android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (out == null) {
                answer.putExtra("data", Bitmap.createScaledBitmap(photo, 160, 120, true));
            } else {
                try (java.io.OutputStream os = new FileOutputStream(providedFile(out))) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            }
        } else if (android.provider.MediaStore.ACTION_VIDEO_CAPTURE.equals(asked.getAction())) {
            int ms = Math.min(5, asked.getIntExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 5)) * 1000;
            File clip = providedFile(asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
            // an MP4 file: its type box, then the movie's header (timescale 1000, the clip's length,
            // rate and volume 1, the identity matrix, next track 1)
            java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(24 + 8 + 108);
            mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
            mp4.putInt(8 + 108).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(ms)
                    .putInt(0x10000).putShort((short) 0x100).position(mp4.position() + 10);
            for (int m : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) mp4.putInt(m);
            mp4.position(mp4.position() + 24).putInt(1);
            java.nio.file.Files.write(clip.toPath(), mp4.array());
            // the media framework learns the recording's length (its first frame shows at once)
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo played = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0);
            played.scheduleInfoAtOffset(0, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), played);
        } else if (asked.hasCategory(Intent.CATEGORY_APP_CALCULATOR)) {
            System.out.println("start: the calculator app " + app.getPackageManager().resolveActivity(asked, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name + " opened; back to the app");
            return;
        } else if (Intent.ACTION_PICK.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction())) {
            File[] shown = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM").listFiles(File::isFile);
            if (shown == null || shown.length == 0) {
                code = Activity.RESULT_CANCELED;
            } else {
                java.util.Arrays.sort(shown, java.util.Comparator.comparingLong(File::lastModified).reversed());
                answer.setData(android.net.Uri.fromFile(shown[0]));
            }
        } else {
            return;
        }
        System.out.println("start: " + (code == Activity.RESULT_OK ? "answered: " + answer : "cancelled"));
        requestCode(asked);
        Shadows.shadowOf(startedFrom).receiveResult(asked, code, answer);
    }

    /** Closes the app as the system does when its task goes: each activity and service is destroyed. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (a.isDestroyed()) continue;
            if (a.isResumed()) controllers.get(i).pause();
            stop(controllers.get(i));
            controllers.get(i).destroy();
        }
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) c.destroy();
        // the app's background threads post their last updates for the closed screens: they run
        // (and may fail, their views gone) here, not in the next test
        for (long end = System.nanoTime() + 1_500_000_000L; System.nanoTime() < end; ) {
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException late) {
                System.err.println("after close: " + late);
            }
            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L);
        }
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /**
     * Runs one step: tap:ID (a touch), press:ID (a long press), type:ID=TEXT, key:NAME (F1, ENTER,
     * SEARCH...), row:ID=N, page:ID=N (ViewPager, ViewPager2), maptap:LAT,LON, mappress:LAT,LON,
     * drag:LAT,LON>LAT,LON (on the shown map), swipe:ID=DX,DY (a finger moved DX,DY dp from the
     * view's centre), back, wait:MS, gps:LAT,LON, network:on|off,
     * wifi:on|off[=SSID], permissions:allow|deny (the answer in the system's permission dialog that
     * the app opened), heading:DEG (the device turned to that heading). ID is as view() takes it.
     */
    public Activity step(String step) throws Exception {
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0].trim()) {
            case "tap": {
                View at = found(arg), v = clickable(arg.trim(), at);
                if (v instanceof ViewPager) {
                    ViewPager pager = (ViewPager) v;
                    v = pager.getChildAt(pager.getCurrentItem());
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        ViewPager.LayoutParams lp = (ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams();
                        if (!lp.isDecor && pager.getChildAt(i).getLeft() == pager.getScrollX()) v = pager.getChildAt(i);
                    }
                }
                touch(v, at, 0);
                break;
            }
            case "press": {
                View at = found(arg);
                touch(clickable(arg.trim(), at), at, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
                break;
            }
            case "type": {
                // the field takes the focus first, as a user's tap gives it
                String[] it = target(arg);
                EditText field = (EditText) view(it[0]);
                field.requestFocus();
                field.setText(it.length > 1 ? smsCodes(it[1]) : "");
                break;
            }
            case "key": {
                // to the topmost window that takes keys; the keyboard's action key (ENTER, SEARCH) to its focused field
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg.trim());
                View top = keyWindow();
                if ((code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_SEARCH) && top.findFocus() instanceof EditText) {
                    TextView field = (TextView) top.findFocus();
                    field.onEditorAction(code == KeyEvent.KEYCODE_SEARCH ? EditorInfo.IME_ACTION_SEARCH : field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                } else {
                    long t = SystemClock.uptimeMillis();
                    top.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0));
                    top.dispatchKeyEvent(new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
                }
                break;
            }
            case "maptap":
                mapGesture(arg, null, 0);
                break;
            case "mappress":
                mapGesture(arg, null, ViewConfiguration.getLongPressTimeout() + 100);
                break;
            case "drag": {
                String[] it = arg.split(">", 2);
                mapGesture(it[0], it[1], ViewConfiguration.getTapTimeout() + 50);
                break;
            }
            case "swipe": {
                // a finger put on the view's centre, moved DX,DY (dp) and lifted: a sheet dragged by its handle
                String[] it = target(arg), d = it[1].split(",");
                View v = found(it[0]);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float dp = v.getResources().getDisplayMetrics().density, x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                finger(v.getRootView(), new float[] {x, y}, new float[] {x + Float.parseFloat(d[0].trim()) * dp, y + Float.parseFloat(d[1].trim()) * dp}, 0);
                break;
            }
            case "row": {
                String[] it = target(arg);
                View list = view(it[0]);
                int n = Integer.parseInt(it[1]);
                if (list instanceof RecyclerView) {
                    RecyclerView rv = (RecyclerView) list;
                    rv.scrollToPosition(n);
                    settle(Duration.ofMillis(50));
                    rv.findViewHolderForAdapterPosition(n).itemView.performClick();
                } else {
                    AdapterView<?> av = (AdapterView<?>) list;
                    av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
                }
                break;
            }
            case "page": {
                String[] it = target(arg);
                View pager = view(it[0]);
                if (pager instanceof ViewPager2) ((ViewPager2) pager).setCurrentItem(Integer.parseInt(it[1]), false);
                else ((ViewPager) pager).setCurrentItem(Integer.parseInt(it[1]), false);
                break;
            }
            case "back":
                // the back key goes to the topmost window that takes keys (a dialog, a sheet), the activity's last
                if (keyWindow() != current().getWindow().getDecorView()) return step("key:BACK");
                current().onBackPressed();
                break;
            case "wait":
                return settle(Duration.ofMillis(Long.parseLong(arg.trim())));
            case "gps": {
                String[] ll = arg.split(",");
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLatitude(Double.parseDouble(ll[0]));
                l.setLongitude(Double.parseDouble(ll[1]));
                if (ll.length > 2) l.setAltitude(Double.parseDouble(ll[2]));
                l.setTime(System.currentTimeMillis());
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                Shadows.shadowOf(lm).simulateLocation(l);
                break;
            }
            case "network": {
                boolean on = arg.trim().equals("on");
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network was = cm.getActiveNetwork();
                NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
                Shadows.shadowOf(cm).setActiveNetworkInfo(info);
                if (on) {
                    // a working Wi-Fi network as a device reports it
                    networkCaps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
                    Shadows.shadowOf(networkCaps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                    for (int c : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
                        Shadows.shadowOf(networkCaps).addCapability(c);
                    }
                    // the callbacks registered so far hear onAvailable and onCapabilitiesChanged
                    told.clear();
                    told.addAll(Shadows.shadowOf(cm).getNetworkCallbacks());
                    Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), networkCaps);
                } else {
                    networkCaps = null;
                    // the callbacks that had the network hear onLost
                    if (was != null) Shadows.shadowOf(cm).setNetworkCapabilities(was, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
                }
                break;
            }
            case "permissions": {
                // the user's answer in the system's permission dialog, returned as the system does
                for (int i = 0; i < 50 && permissionsAsked == null; i++) settle(Duration.ofMillis(100));
                String[] names = permissionsAsked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                boolean allow = arg.trim().equals("allow");
                if (allow) Shadows.shadowOf(app).grantPermissions(names);
                int[] results = new int[names.length];
                java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                Shadows.shadowOf(permissionsAsker).receiveResult(permissionsAsked, Activity.RESULT_OK, answer);
                permissionsAsked = null;
                break;
            }
            case "heading": {
                // the device turned to face DEG (lying flat, about its vertical axis) and held there for
                // a second: its rotation-vector sensor (a unit quaternion) and orientation sensor
                // (azimuth in degrees) report it to their listeners every 20 ms, and its display draws
                // a frame each time (a view that animates as it draws, the compass dial, turns)
                Bitmap frame = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
                float deg = Float.parseFloat(arg.trim());
                double half = Math.toRadians(deg) / 2;
                android.hardware.SensorManager sm = (android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
                float[][] values = {{0, 0, (float) -Math.sin(half), (float) Math.cos(half), 0}, {deg, 0, 0}};
                android.hardware.Sensor[] sensors = {sm.getDefaultSensor(android.hardware.Sensor.TYPE_ROTATION_VECTOR), sm.getDefaultSensor(android.hardware.Sensor.TYPE_ORIENTATION)};
                for (int n = 0; n < 50; n++) {
                    for (int i = 0; i < 2; i++) {
                        Shadows.shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensors[i])
                                .setValues(values[i]).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensors[i]);
                    }
                    idle(20);
                    Thread.sleep(20);
                    if (current() != null) for (View w : windows()) w.draw(new Canvas(frame));
                }
                break;
            }
            case "wifi": {
                // wifi:on=SSID joins the network of that name: the connection info reports it, and
                // the device's address on it (this machine's)
                String[] it = arg.split("=", 2);
                WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
                wifi.setWifiEnabled(it[0].trim().equals("on"));
                if (it.length > 1) {
                    android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
                    Shadows.shadowOf(info).setSSID(it[1].trim());
                    Shadows.shadowOf(info).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
                    Shadows.shadowOf(info).setNetworkId(1);
                    Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
                    Shadows.shadowOf(wifi).setConnectionInfo(info);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        return settle(Duration.ofMillis(200));
    }

    /** The topmost window that takes keys (one not flagged FLAG_NOT_FOCUSABLE). */
    private View keyWindow() {
        return windows().stream().filter(w -> (((WindowManager.LayoutParams) w.getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().get();
    }

    /**
     * The text with each {sms:PHONE} replaced by the code of the last SMS the server sent to that
     * phone (the backend replacement leaves it in the system property efb.server.sms.PHONE), as
     * the user reads it off the phone: waited for up to 15 s, read once.
     */
    private String smsCodes(String text) throws Exception {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{sms:([^}]*)}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String key = "efb.server.sms." + m.group(1).trim();
            for (int i = 0; i < 75 && System.getProperty(key) == null; i++) settle(Duration.ofMillis(200));
            String code = System.clearProperty(key);
            if (code == null) throw new IllegalStateException("no SMS code sent to " + m.group(1));
            m.appendReplacement(out, code);
        }
        return m.appendTail(out).toString();
    }

    /**
     * The file that the app's FileProvider address names, as the provider opens it for another app
     * (its own opening needs file descriptors that the JVM does not hand out here).
     */
    private static File providedFile(android.net.Uri uri) throws ReflectiveOperationException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        Object paths = ((Map<?, ?>) cache.get(null)).get(uri.getAuthority());
        java.lang.reflect.Method file = Class.forName("androidx.core.content.FileProvider$PathStrategy").getMethod("getFileForUri", android.net.Uri.class);
        file.setAccessible(true);
        return (File) file.invoke(paths, uri);
    }

    /** A step's "TARGET=VALUE": a text= target holds its text up to the next "=". */
    private static String[] target(String arg) {
        int eq = arg.indexOf('=', arg.startsWith("text=") ? 5 : 0);
        return eq < 0 ? new String[] {arg} : new String[] {arg.substring(0, eq), arg.substring(eq + 1)};
    }

    /**
     * The view a step names, in the topmost window that shows it (see windows), else the
     * activity's view with that id: ID (an id name), text=TEXT (the shown view whose text or hint
     * is TEXT, or its nearest clickable parent), either with @N (that view in row N of the list
     * that shows it).
     */
    public View view(String spec) {
        return clickable(spec.trim(), found(spec));
    }

    /** The view a step names itself (view() gives the clickable parent that stands for it). */
    private View found(String spec) {
        String s = spec.trim();
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("(.+)@(\\d+)").matcher(s);
        if (at.matches()) return inRow(at.group(1), Integer.parseInt(at.group(2)));
        Predicate<View> is = matcher(s);
        for (View w : windows()) {
            View v = first(w, is.and(x -> x.getGlobalVisibleRect(new android.graphics.Rect())));
            if (v != null) return v;
        }
        View decor = current().getWindow().getDecorView();
        View v = s.startsWith("text=") ? first(decor, is) : decor.findViewById(app.getResources().getIdentifier(s, "id", app.getPackageName()));
        if (v == null) throw new IllegalArgumentException("no view " + s + " in " + current().getClass().getSimpleName());
        return v;
    }

    private Predicate<View> matcher(String spec) {
        if (spec.startsWith("text=")) {
            String text = spec.substring(5);
            return v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString().trim())
                    || ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString().trim()));
        }
        int id = app.getResources().getIdentifier(spec, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view " + spec + " in " + current().getClass().getSimpleName());
        return v -> v.getId() == id;
    }

    /** A view found by its text stands for its nearest clickable parent (a tab, a row, a bound view). */
    private static View clickable(String spec, View v) {
        if (!spec.startsWith("text=")) return v;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p.isClickable()) return p;
        return v;
    }

    /** The view in row n of the topmost list that shows such a view. */
    private View inRow(String spec, int n) {
        Predicate<View> is = matcher(spec);
        for (View w : windows()) {
            List<View> lists = new ArrayList<>();
            all(w, v -> (v instanceof RecyclerView || v instanceof AdapterView) && first(v, is) != null, lists);
            for (View list : lists) {
                if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(n);
                else ((AdapterView<?>) list).setSelection(n);
                idle(50);
                View row = list instanceof RecyclerView
                        ? java.util.Optional.ofNullable(((RecyclerView) list).findViewHolderForAdapterPosition(n)).map(h -> h.itemView).orElse(null)
                        : ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition());
                View v = row == null ? null : first(row, is);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no row " + n + " with " + spec + " in " + current().getClass().getSimpleName());
    }

    /** The first view under root (in layout order, hidden subtrees left out) that matches. */
    private static View first(View root, Predicate<View> is) {
        List<View> out = new ArrayList<>();
        all(root, is, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static void all(View v, Predicate<View> is, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (is.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), is, out);
        }
    }

    /**
     * The windows of the current screen, topmost first: those above the activity (its dialogs,
     * bottom sheets, popups, and the app's own windows), then the activity's own. Other
     * activities' windows (below it, finished or destroyed) are left out.
     */
    public List<View> windows() {
        Activity a = current();
        View decor = a.getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            Context c = r.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            boolean activityWindow = r.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) r.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (!activityWindow && r.getVisibility() == View.VISIBLE && r.isAttachedToWindow() && (c == a || !(c instanceof Activity))) out.add(r);
        }
        out.add(decor);
        return out;
    }

    /** Runs the main looper for ms on its clock (the app's threads are not waited for). */
    private static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A finger's touch on v where the view at shows (at's centre, v's own when at lies not inside
     * it: a check box's box): down, held for hold ms, up (a press shows, then the click or long
     * click). A view that takes no touches is pressed and clicked as the system does for it.
     */
    private static void touch(View v, View at, long hold) {
        // a box with a text (a check box) is touched on its box, not on the text's links
        boolean box = v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).getButtonDrawable() != null;
        float x = box ? ((android.widget.CompoundButton) v).getCompoundPaddingLeft() / 2f : v.getWidth() / 2f, y = v.getHeight() / 2f;
        // an entry of a list (a row found by its text) is touched on itself, not on the list's centre
        if (at != v && v instanceof ViewGroup && inside(at, v)) {
            android.graphics.Rect r = new android.graphics.Rect(0, 0, at.getWidth(), at.getHeight());
            ((ViewGroup) v).offsetDescendantRectToMyCoords(at, r);
            x = r.exactCenterX();
            y = r.exactCenterY();
        }
        long t = SystemClock.uptimeMillis();
        if (v.isAttachedToWindow() && v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
            if (hold > 0) idle(hold);
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            // the lift's click runs before the next frame, as on a device (Robolectric's frames are due at once)
            Runnable click = ReflectionHelpers.getField(v, "mPerformClick");
            if (click != null && v.getHandler().hasCallbacks(click)) {
                v.removeCallbacks(click);
                click.run();
            }
        } else if (hold > 0) {
            v.performLongClick();
        } else {
            v.setPressed(true);
            v.performClick();
            v.setPressed(false);
        }
    }

    private static boolean inside(View v, View parent) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == parent) return true;
        return false;
    }

    /**
     * A finger on the shown map at the point of "LAT,LON" (through the map's own viewport): down,
     * held for hold ms, moved to the point of to (when given), lifted. It lands on what shows
     * there: the map's own gesture handling, or a view above the map (a marker's drag handle).
     */
    private void mapGesture(String from, String to, long hold) {
        org.oscim.android.MapView map = (org.oscim.android.MapView) windows().stream()
                .map(w -> first(w, v -> v instanceof org.oscim.android.MapView)).filter(java.util.Objects::nonNull).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no map in " + current().getClass().getSimpleName()));
        finger(map.getRootView(), windowPoint(map, from), to == null ? null : windowPoint(map, to), hold);
    }

    /**
     * A finger on the window of root at a (window coordinates): down, held for hold ms, moved to
     * the point to (when given) in ten steps a frame apart, lifted. What shows there takes it.
     */
    private static void finger(View root, float[] a, float[] to, long hold) {
        float[] b = to == null ? a : to;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        // a tap lifts at once: running the looper between would run pending animation frames,
        // each a step of the clock, and hold the finger past the long-press timeout
        if (hold > 0) idle(hold);
        for (int i = 1; to != null && i <= 10; i++) {
            idle(16);
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, b[0], b[1], 0));
        // a single tap is told once no second tap follows
        idle(ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    /** The window's point where the map shows "LAT,LON". */
    private static float[] windowPoint(org.oscim.android.MapView map, String latLon) {
        String[] ll = latLon.split(",");
        org.oscim.core.Point p = new org.oscim.core.Point();
        map.map().viewport().toScreenPoint(new org.oscim.core.GeoPoint(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())), false, p);
        int[] at = new int[2];
        map.getLocationInWindow(at);
        System.out.println("start: map " + latLon + " at " + Math.round(at[0] + p.x) + "," + Math.round(at[1] + p.y) + " (centre " + String.format(java.util.Locale.ROOT, "%.4f,%.4f", map.map().getMapPosition().getLatitude(), map.map().getMapPosition().getLongitude()) + ")");
        return new float[] {(float) (at[0] + p.x), (float) (at[1] + p.y)};
    }

    /**
     * Signs in as a user does on the login screen (its password page, the terms ticked) and runs
     * the app until Home shows; the login's requests run in real time.
     */
    public HomeActivity signIn(String user, String password) throws Exception {
        FragmentActivity login = (FragmentActivity) waitFor(LoginActivity.class);
        ((ViewPager2) login.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        settle(Duration.ofMillis(300));
        View page = login.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        ((EditText) page.findViewById(R.id.et_phone_account_login)).setText(user);
        ((EditText) page.findViewById(R.id.et_code_password_login)).setText(password);
        ((CheckBox) page.findViewById(R.id.cb_xy)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        return (HomeActivity) waitFor(HomeActivity.class);
    }

    /** Runs the app until an activity of this class shows, 30 s at most. */
    private Activity waitFor(Class<? extends Activity> screen) throws Exception {
        Activity a = current();
        for (long end = System.nanoTime() + 30_000_000_000L; !screen.isInstance(a) && System.nanoTime() < end; ) {
            a = settle(Duration.ofMillis(200));
        }
        if (!screen.isInstance(a)) throw new AssertionError(screen.getSimpleName() + " not shown; on " + a);
        return a;
    }

    /** Texts shown in the current activity, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Writes the current screen as target/screens/NN-Name.png and prints its texts; each window
     * above the activity goes to NN-Name-wK.png (K from the lowest), its texts printed as well.
     */
    public File screenshot() throws Exception {
        Activity a = current();
        String name = String.format("%02d-%s", ++shots, a.getClass().getSimpleName());
        File out = png(a.getWindow().getDecorView().getRootView(), name);
        System.out.println("start: screen " + a.getClass().getSimpleName() + " -> " + out + " texts: " + texts());
        List<View> windows = windows();
        for (int k = 1; k < windows.size(); k++) {
            View w = windows.get(windows.size() - 1 - k);
            List<String> texts = new ArrayList<>();
            collect(w, texts);
            String title = String.valueOf(((WindowManager.LayoutParams) w.getLayoutParams()).getTitle()).replaceAll(".*[./]", "");
            System.out.println("start: window " + k + " " + title + " -> " + png(w, name + "-w" + k) + " texts: " + texts);
        }
        return out;
    }

    private static File png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
