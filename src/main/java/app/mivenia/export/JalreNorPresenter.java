/*
 * Turns a location fix and a route-deviation string into up to five flight warnings (ground
 * proximity, route deviation, no-fly zone, obstacle, advance time), and either shows or clears
 * each one on the flight fragment's status bar. updateWarnings is the entry point. It checks the
 * fragment, the snapshot's line state and the left map controls, then runs checkWarnings on the
 * disk-IO executor. checkWarnings loads the config and builds the ground, deviation and
 * advance-time texts, then posts showWarnings to the main thread. showWarnings builds the
 * no-fly-zone and obstacle texts there, posts every non-empty text through postWarning and clears
 * the rest. The warningShown flag records that some warning has gone out since the last reset.
 */
package app.mivenia.export;

import android.text.TextUtils;
import android.view.View;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.common.LineActionBean;
import com.brilator.entities.Region;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.airnavigation.JalreNorType;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter;
import com.brilator.module.ui.message.MessageType;
import com.brilator.utils.AppUtils;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import app.jalrenor.JalreNorUtils.RouteStep;
import app.jalrenor.WarningManager;
import app.airline.AirLineViewModel;
import app.location.LocationPosition;
import app.tracks.TrackSourceRegistry;

public class JalreNorPresenter {

    /**
     * Weak reference to the fragment; each text builder below returns null, and so skips its
     * warning, once it has been cleared.
     */
    private final WeakReference<FlightFragment> fragmentRef;
    /**
     * Only checked for null: without this view, warnings still reach WarningManager but are not
     * put on the status bar.
     */
    private final View gpsNoticeView;
    /**
     * Only its visibility is read; warnings are checked only while it is VISIBLE.
     */
    private final View mapControlLeftView;
    /**
     * Set by every postWarning call. Cleared by showWarnings when a pass posts nothing, and by
     * updateWarnings when it clears all messages; each clearing is paired with
     * WarningManager.startAllWarnings.
     */
    private boolean warningShown = false;

    public JalreNorPresenter(FlightFragment fragment) {
        this.fragmentRef = new WeakReference<FlightFragment>(fragment);
        this.mapControlLeftView = fragment.rootView.findViewById(R.id.ll_map_control_left);
        this.gpsNoticeView = fragment.rootView.findViewById(R.id.rl_notice_desc_gps);
    }

    /**
     * Each warning kind is either posted, when its text is non-empty, or has its status-bar
     * message cleared. updateStatusBar runs once after the pass if anything was cleared, even when
     * other warnings were posted.
     */
    private void showWarnings(String groundMessage, FlightStatusBarPresenter flightStatusBarPresenter, String yawMessage, ConfigJsonBean configJsonBean, LocationPosition locationPosition, String advanceTimeMessage, FlightFragment flightFragment) {
        boolean needClear = false;
        boolean needShow = false;
        if (!TextUtils.isEmpty(groundMessage)) {
            postWarning(JalreNorType.groundProximity, groundMessage.replace("m", "米"));// 需要把m转换为米
            needShow = true;
        } else {
            // 清除状态栏消息
            flightStatusBarPresenter.clearMessage(MessageType.groundProximity);
            needClear = true;
        }

        if (!TextUtils.isEmpty(yawMessage)) {
            postWarning(JalreNorType.yawWarning, yawMessage);
            needShow = true;
        } else {
            // 清除状态栏消息
            flightStatusBarPresenter.clearMessage(MessageType.yawWarning);
            needClear = true;
        }

        // Unlike the three texts built in checkWarnings, this text and the obstacle text are
        // computed here, on the main thread.
        String noFlyZoneWarningMessage = getNoFlyZoneWarning(configJsonBean, locationPosition);
        if (!TextUtils.isEmpty(noFlyZoneWarningMessage)) {
            postWarning(JalreNorType.noFlyZoneWarning, noFlyZoneWarningMessage);
            needShow = true;
        } else {
            // 清除状态栏消息
            flightStatusBarPresenter.clearMessage(MessageType.noFlyZoneWarning);
            needClear = true;
        }

        String obstacleWarningMessage = getObstacleWarning(configJsonBean, locationPosition);
        if (!TextUtils.isEmpty(obstacleWarningMessage)) {
            postWarning(JalreNorType.obstacleWarning, obstacleWarningMessage);
            needShow = true;
        } else {
            // 清除状态栏消息
            flightStatusBarPresenter.clearMessage(MessageType.obstacleWarning);
            needClear = true;
        }

        if (!TextUtils.isEmpty(advanceTimeMessage)) {
            postWarning(JalreNorType.advanceTime, advanceTimeMessage);
            needShow = true;
        } else {
            flightStatusBarPresenter.clearMessage(MessageType.advanceTime);
            needClear = true;
        }
        if (needClear) {
            flightFragment.updateStatusBar();
        }

        // Fires only on the first empty pass after a pass that posted something. For example, a
        // deviation posted last time and nothing now runs startAllWarnings once and drops the
        // flag; the next empty pass skips this.
        if (!needShow && warningShown) {
            WarningManager.getInstance().startAllWarnings();
            warningShown = false;
        }
    }

    /**
     * The config is loaded once here and the same bean is passed to the main-thread half, so both
     * halves judge against one config.
     */
    private void checkWarnings(LocationPosition locationPosition, String yaw, FlightStatusBarPresenter flightStatusBarPresenter, FlightFragment flightFragment) {
        ConfigJsonBean configJsonBean = ConfigManager.loadConfig();
        String groundMessage = getGroundProximityWarning(configJsonBean, locationPosition);
        String yawMessage = getYawWarning(configJsonBean, yaw);
        String advanceTimeMessage = getAdvanceTimeWarning();
        AppExecutors2.getInstance().getMainThread().execute(() -> showWarnings(groundMessage, flightStatusBarPresenter, yawMessage, configJsonBean, locationPosition, advanceTimeMessage, flightFragment));
    }

    /**
     * Null when the fragment is gone, the preference (default true) is off, or an exception is
     * caught; otherwise whatever WarningManager returns for the fragment.
     */
    private String getAdvanceTimeWarning() {
        try {
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null) {
                return null;
            }
            if (UserPrefs.getPref(JalreNorType.advanceTime.name(), true)) {
                return WarningManager.getInstance().getAdvanceTimeMessage(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opt-in: the preference defaults to false. A text exists only when the height is below the
     * configured threshold. For example, 850.7 gives the ground prefix plus 850m!, since the int
     * cast truncates. A height of 1500 under a higher threshold gives 1500/1000 = 1.5, passed to
     * truncateToScale with scale 1, plus km!.
     */
    private String getGroundProximityWarning(ConfigJsonBean configJsonBean, LocationPosition locationPosition) {
        try {
            if (UserPrefs.getPref(JalreNorType.groundProximity.name(), false)) {
                double groundHeight = WarningManager.getInstance().getLocationWarning(locationPosition);
                if (groundHeight < configJsonBean.getGroundProximityThreshold()) {
                    String groundMessage = (int) groundHeight + "m!";
                    if (groundHeight > 1000) {
                        groundMessage = "距离地面" + AppUtils.truncateToScale(groundHeight / 1000d, 1) + "km!";
                    } else {
                        groundMessage = "距离地面" + groundMessage;
                    }
                    return groundMessage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null when the fragment is gone, the preference (default true) is off, or no region is found.
     * Inside a region the text names it. Otherwise it gives the distance after the region-name
     * prefix: 640.2 becomes 640m!, and 2300 becomes 2.3 passed to truncateToScale, plus km!.
     */
    private String getNoFlyZoneWarning(ConfigJsonBean configJsonBean, LocationPosition locationPosition) {
        try {
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null) {
                return null;
            }
            if (UserPrefs.getPref(JalreNorType.noFlyZoneWarning.name(), true)) {
                Region nearestRegion = WarningManager.getInstance().checkNoFlyZone(fragment, locationPosition.getLatLngPoint());
                if (nearestRegion == null) {
                    return null;
                }
                String message = "";
                if (nearestRegion.isContained()) {
                    message = "您已进入禁飞区(" + nearestRegion.getName() + ")!";
                } else {
                    message = (int) nearestRegion.getDistance() + "m!";
                    if (nearestRegion.getDistance() > 1000) {
                        message = AppUtils.truncateToScale(nearestRegion.getDistance() / 1000d, 1) + "km!";
                    }
                    message = "距离禁飞区(" + nearestRegion.getName() + ")" + message;
                }
                return message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same distance format as the no-fly-zone text: metres up to 1000 and kilometres above. The
     * step's own text appears in parentheses only when it is non-empty.
     */
    private String getObstacleWarning(ConfigJsonBean configJsonBean, LocationPosition locationPosition) {
        try {
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null) {
                return null;
            }
            if (UserPrefs.getPref(JalreNorType.obstacleWarning.name(), true)) {
                RouteStep step = WarningManager.getInstance().checkObstacle(locationPosition.getLatLngPoint(), fragment);
                if (step == null) {
                    return null;
                }
                String message = (int) step.getDistance() + "m!";
                if (step.getDistance() > 1000) {
                    message = AppUtils.truncateToScale(step.getDistance() / 1000d, 1) + "km!";
                }
                return "距离障碍物" + (TextUtils.isEmpty(step.getText()) ? "" : "(" + step.getText() + ")") + message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The string is taken as kilometres. For example, 0.35 gives 350 m, reported only if it is
     * above the configured threshold; 1.2 gives 1200, which is over 1000, so the text reuses the
     * parsed 1.2 with km. An empty string, an unparsable string or a value of zero yields null.
     */
    private String getYawWarning(ConfigJsonBean configJsonBean, String yaw) {
        try {
            if (TextUtils.isEmpty(yaw)) {
                return null;
            }
            if (UserPrefs.getPref(JalreNorType.yawWarning.name(), true)) {
                float yawDistance = 0;
                try {
                    // A parse failure is caught here, which leaves 0 so the zero check below
                    // returns null.
                    yawDistance = new BigDecimal(yaw).stripTrailingZeros().floatValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (yawDistance == 0) {
                    return null;
                }
                float distance = yawDistance * 1000;
                if (distance > configJsonBean.getYawDistanceThreshold()) {
                    String yawMessage = "偏离航线" + (int) (distance) + "m!";
                    if (distance > 1000) {
                        yawMessage = "偏离航线" + yawDistance + "km!";
                    }
                    return yawMessage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * warningShown is set before anything can fail, so a post that throws still counts as shown.
     * The status-bar type is looked up by name, so each JalreNorType needs a MessageType of the
     * same name. A missing one throws IllegalArgumentException, which is caught after
     * WarningManager has already shown the warning.
     */
    private void postWarning(JalreNorType warningType, String message) {
        try {
            warningShown = true;
            FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            WarningManager.getInstance().showWarning(warningType, message);
            if (gpsNoticeView == null || fragment == null) {
                return;
            }
            fragment.showFlightStatus(MessageType.valueOf(warningType.name()), message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing for a null position, a cleared fragment or a missing flight snapshot.
     */
    public void updateWarnings(LocationPosition locationPosition, String yaw) {
        if (locationPosition == null) {
            return;
        }
        FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null) {
            return;
        }
        AirLineViewModel snapshot = fragment.getFlightSnapshot();
        if (snapshot == null) {
            return;
        }
        Integer state = snapshot.getLineIndex();
        // Only ACTIVE or INIT counts as active; a null index counts as inactive.
        boolean active = state != null && (state == LineActionBean.ACTIVE || state == LineActionBean.INIT);
        // No check runs here. Messages are cleared only when a warning was shown and the track
        // registry reports no active line, so a still-registered line keeps its messages.
        if (mapControlLeftView.getVisibility() != View.VISIBLE || !active) {
            FlightStatusBarPresenter flightStatusBarPresenter = fragment.getFlightStatusBar();
            if (warningShown && flightStatusBarPresenter != null && !TrackSourceRegistry.getInstance().hasActiveLine()) {
                warningShown = false;
                flightStatusBarPresenter.clearMessage(MessageType.groundProximity);
                flightStatusBarPresenter.clearMessage(MessageType.yawWarning);
                flightStatusBarPresenter.clearMessage(MessageType.noFlyZoneWarning);
                flightStatusBarPresenter.clearMessage(MessageType.obstacleWarning);
                flightStatusBarPresenter.clearMessage(MessageType.advanceTime);
                fragment.updateStatusBar();
                WarningManager.getInstance().startAllWarnings();
            }
            return;
        }
        FlightStatusBarPresenter flightStatusBarPresenter = fragment.getFlightStatusBar();
        if (flightStatusBarPresenter == null) {
            return;
        }
        // The same status-bar presenter is handed to both halves of the check.
        AppExecutors2.getInstance().getDiskIO().execute(() -> {
            checkWarnings(locationPosition, yaw, flightStatusBarPresenter, fragment);
        });
    }
}
