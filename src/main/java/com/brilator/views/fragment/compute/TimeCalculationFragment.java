package com.brilator.views.fragment.compute;

import androidx.fragment.app.Fragment;

/**
 * Time calculation
 *
 * @see Fragment
 */

public class TimeCalculationFragment extends Fragment {


}
