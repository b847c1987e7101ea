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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.login.LoginActivity;
import com.brilator.views.sanhu.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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

    public AppDriver(Application app) {
        this.app = app;
        // the device's shared storage (Robolectric starts with none)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        oneDevice();
        // the device's battery charge (Robolectric reports none)
        Shadows.shadowOf((android.os.BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // the platform's runtime permission groups, as the system package defines them (a
        // permission dialog shows their labels and icons; Robolectric registers none)
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        String[][] groups = {{"location", "perm_group_location"}, {"storage", "perm_group_storage"},
                {"camera", "perm_group_camera"}, {"microphone", "perm_group_microphone"},
                {"notifications", "ic_notifications_alerted"}};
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
     * and the paths the app's singletons keep) were first named, and each app start parses its
     * FileProvider paths afresh.
     */
    public static void oneDevice() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(com.brilator.utils.AppConfig.ROOT_DIR).getParentFile().toPath());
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

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // the system opens only the screens the manifest declares
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new android.content.ActivityNotFoundException("not declared in the manifest: " + intent.getComponent());
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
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
                    continue;
                }
                System.out.println("start: -> " + next.getComponent().getShortClassName());
                start(next);
            }
            Intent service;
            while ((service = Shadows.shadowOf(app).getNextStartedService()) != null) {
                startService(service);
            }
        } while (SystemClock.uptimeMillis() < end);
        return current();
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
            if (next != null) return next;
        }
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Closes the app as the system does when its task goes: each activity and service is destroyed. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isDestroyed()) controllers.get(i).pause().stop().destroy();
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
     * Runs one step: tap:ID, type:ID=TEXT, row:ID=N, page:ID=N, back, wait:MS, gps:LAT,LON, network:on|off, wifi:on|off,
     * permissions:allow|deny (the answer in the system's permission dialog that the app opened).
     */
    public Activity step(String step) throws Exception {
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0].trim()) {
            case "tap": {
                View v = view(arg);
                if (v instanceof ViewPager) {
                    ViewPager pager = (ViewPager) v;
                    v = pager.getChildAt(pager.getCurrentItem());
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        ViewPager.LayoutParams lp = (ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams();
                        if (!lp.isDecor && pager.getChildAt(i).getLeft() == pager.getScrollX()) v = pager.getChildAt(i);
                    }
                }
                v.performClick();
                break;
            }
            case "type": {
                String[] it = arg.split("=", 2);
                ((EditText) view(it[0])).setText(it.length > 1 ? it[1] : "");
                break;
            }
            case "row": {
                String[] it = arg.split("=", 2);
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
                String[] it = arg.split("=", 2);
                ((ViewPager) view(it[0])).setCurrentItem(Integer.parseInt(it[1]), false);
                break;
            }
            case "back":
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
            case "wifi":
                ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(arg.trim().equals("on"));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        return settle(Duration.ofMillis(200));
    }

    /** The view with this id name in the current activity's window. */
    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName.trim(), "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " in " + a.getClass().getSimpleName());
        return v;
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

    /** Writes the current screen as target/screens/NN-Name.png and prints its texts. */
    public File screenshot() throws Exception {
        Activity a = current();
        View root = a.getWindow().getDecorView().getRootView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("start: screen " + a.getClass().getSimpleName() + " -> " + out + " texts: " + texts());
        return out;
    }
}
