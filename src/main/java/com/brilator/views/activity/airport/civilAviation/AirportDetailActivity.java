/*
 * Hosts an airport-details screen inside a root built in code. onCreate sets a full-size
 * FrameLayout from getFrameLayout as the content view. It then calls
 * replaceAirportDetailsFragment, which fills that container with a new AirportDetailsFragment. The
 * fragment gets the "id" extra from the launching intent and a type value.
 */
package com.brilator.views.activity.airport.civilAviation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brilator.app.BaseActivity;
import com.brilator.module.ui.airportdetails.AirportDetailsFragment;
import com.brilator.views.sanhu.R;

public class AirportDetailActivity extends BaseActivity {

    /**
     * Builds the root view in code. Its id must be R.id.fragment_container because
     * replaceAirportDetailsFragment puts the fragment into that id.
     */
    public static FrameLayout getFrameLayout(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setId(R.id.fragment_container);
        // Lets the container take the system bars into account, so the fragment's content is inset
        // from them.
        frameLayout.setFitsSystemWindows(true);
        return frameLayout;
    }

    /**
     * Does nothing for a null activity. The "id" extra is copied from whatever intent launched the
     * given activity, so a missing extra reaches the fragment as null. commitAllowingStateLoss
     * lets the swap run even after the activity state is saved, at the risk of the change being
     * lost on restore.
     */
    public static void replaceAirportDetailsFragment(AppCompatActivity appCompatActivity, int type) {
        if (appCompatActivity == null) {
            return;
        }
        Intent intent = appCompatActivity.getIntent();
        AirportDetailsFragment fragmentInstance = new AirportDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", intent.getStringExtra("id"));
        bundle.putInt(AirportDetailsFragment.TYPE_KEY, type);
        fragmentInstance.setArguments(bundle);
        appCompatActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentInstance).commitAllowingStateLoss();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getFrameLayout(this));
        // Runs on every creation, including recreation after a configuration change, so any
        // restored fragment in the container is replaced by a fresh one of type 1.
        replaceAirportDetailsFragment(this, 1);
    }
}
