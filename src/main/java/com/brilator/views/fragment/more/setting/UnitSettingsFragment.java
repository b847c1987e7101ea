/*
 * Shows and edits the speed and coordinate units, which are stored in the shared config and
 * mirrored in AppSettings. onCreateView inflates the layout. bindViews then finds the two radio
 * groups and their buttons and registers this fragment as their listener. loadUnitSettings reads
 * the config, copies both units into AppSettings and checks the matching buttons. Every later
 * change updates AppSettings and writes the whole config back through ConfigManager.
 */
package com.brilator.views.fragment.more.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.LocationType;
import com.brilator.beans.SpeedType;
import com.brilator.utils.AppSettings;
import com.brilator.utils.ConfigManager;
import com.brilator.views.sanhu.R;

import java.io.IOException;

import org.json.JSONException;

public class UnitSettingsFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private View rootView;
    private RadioButton unitKilometrePerHour;
    private RadioButton unitKnots;
    private RadioButton unitMilePerHour;
    private RadioButton unitDufenmiao;
    private RadioButton unitDufen;
    private RadioButton unitDu;
    private RadioGroup rbUnitSettingSpeed;
    private RadioGroup rbUnitSettingLocations;
    private ConfigJsonBean configJsonBean;

    /**
     * UNIT Settings
     */
    private void loadUnitSettings() {
        // Kept in a field because saveUnitSettings writes through this same bean. It must be set
        // before any check() below, since those calls can already trigger a save.
        configJsonBean = ConfigManager.loadConfig();

        LocationType unit = configJsonBean.getLocationType();
        SpeedType speedType = configJsonBean.getSpeedType();

        // Both units go into AppSettings before any button is checked. The first check() fires
        // onCheckedChanged, which saves both AppSettings values, so the unit not yet shown must
        // already hold its loaded value or a stale one would be written.
        AppSettings.locationUnit = unit;
        AppSettings.speedUnit = speedType;

        // Each location unit has its own button: NUMBER to unit_du, DEGRESS to unit_dufen,
        // DEGRESS_AND_SECONDS to unit_dufenmiao. A value with no case leaves the group as the
        // layout set it.
        switch (unit) {
            case NUMBER:
                rbUnitSettingLocations.check(unitDu.getId());
                break;
            case DEGRESS:
                rbUnitSettingLocations.check(unitDufen.getId());
                break;
            case DEGRESS_AND_SECONDS:
                rbUnitSettingLocations.check(unitDufenmiao.getId());
                break;
        }

        switch (speedType) {
            case KM_H:
                rbUnitSettingSpeed.check(unitKilometrePerHour.getId());
                break;
            case MILES_H:
                rbUnitSettingSpeed.check(unitMilePerHour.getId());
                break;
            case KN:
                rbUnitSettingSpeed.check(unitKnots.getId());
                break;
        }
    }

    /**
     * Each id must exist in fragment_unit_settings. Otherwise findViewById returns null and the
     * listener registration below throws NullPointerException.
     */
    private void bindViews(View view) {
        unitKilometrePerHour = view.findViewById(R.id.unit_kilometre_per_hour);
        unitKnots = view.findViewById(R.id.unit_knots);
        unitMilePerHour = view.findViewById(R.id.unit_mile_per_hour);
        rbUnitSettingSpeed = view.findViewById(R.id.rb_unit_setting_speed);
        unitDufenmiao = view.findViewById(R.id.unit_dufenmiao);
        unitDufen = view.findViewById(R.id.unit_dufen);
        unitDu = view.findViewById(R.id.unit_du);
        rbUnitSettingLocations = view.findViewById(R.id.rb_unit_setting_locations);

        // Registered before loadUnitSettings runs, so a check() there that changes the selection
        // also goes through onCheckedChanged and saves the just-loaded units.
        rbUnitSettingSpeed.setOnCheckedChangeListener(this);
        rbUnitSettingLocations.setOnCheckedChangeListener(this);
    }

    /**
     * Saves the whole bean as loaded earlier, with only the two unit fields replaced from
     * AppSettings.
     */
    private void saveUnitSettings() throws IOException, JSONException {
        configJsonBean.setSpeedType(AppSettings.speedUnit);
        configJsonBean.setLocationType(AppSettings.locationUnit);
        ConfigManager.saveConfig(configJsonBean);
    }

    @Override
    public void onCheckedChanged(RadioGroup breakfastGroup, int checkedId) {
        switch (breakfastGroup.getId()) {
            case R.id.rb_unit_setting_locations:
                switch (checkedId) {
                    case R.id.unit_du:
                        AppSettings.locationUnit = LocationType.NUMBER;
                        break;
                    case R.id.unit_dufenmiao:
                        AppSettings.locationUnit = LocationType.DEGRESS_AND_SECONDS;
                        break;
                    case R.id.unit_dufen:
                        AppSettings.locationUnit = LocationType.DEGRESS;
                        break;
                }
                break;

            case R.id.rb_unit_setting_speed:
                switch (checkedId) {
                    case R.id.unit_kilometre_per_hour:
                        AppSettings.speedUnit = SpeedType.KM_H;
                        break;
                    case R.id.unit_knots:
                        AppSettings.speedUnit = SpeedType.KN;
                        break;
                    case R.id.unit_mile_per_hour:
                        AppSettings.speedUnit = SpeedType.MILES_H;
                        break;
                }
                break;
        }

        // A failed save is only printed. The new unit stays in AppSettings for the rest of the
        // session even though the config file was not updated.
        try {
            saveUnitSettings();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unit_settings, container, false);
        bindViews(rootView);
        loadUnitSettings();
        return rootView;
    }
}
