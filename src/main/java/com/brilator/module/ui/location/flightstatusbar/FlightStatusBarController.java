package com.brilator.module.ui.location.flightstatusbar;

import android.content.Context;

/**
 * What the status bar config sheet drives on the status bar it configures: the grid size, the
 * item in the selected cell, saving and redrawing.
 */
public interface FlightStatusBarController {
    void updateGrid(Context context, int rows, int cols);

    int getSelectedIndex();

    void replaceItem(int index, FlightStatusBar bar);

    void saveConfig();

    void refresh();
}
