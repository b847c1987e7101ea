package com.brilator.views.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.brilator.module.ui.plot.MapFragment;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.more.MoreFragment;
import com.brilator.views.sanhu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Home: the bottom tabs a user without a permission tree gets, switching tabs, F1 night mode. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signedIn() {
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("home_request_permission", true);
        UserPrefs.putPref("nightMode", false);
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    @Test
    public void opensOnTheMapTabAndTappingATabShowsItsFragment() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[]{R.id.rb_map, R.id.rb_AirportInfo, R.id.rb_databank, R.id.rb_compute, R.id.rb_setting}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(shown(activity) instanceof MapFragment);

        ((RadioButton) activity.findViewById(R.id.rb_setting)).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        boolean moreShown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment && f.isVisible()) moreShown = true;
        }
        assertTrue(moreShown);
    }

    @Test
    public void f1TogglesNightMode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserPrefs.getPref("nightMode", false));
    }
}
