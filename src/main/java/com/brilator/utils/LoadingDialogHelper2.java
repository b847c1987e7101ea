package com.brilator.utils;

import androidx.fragment.app.FragmentManager;

import com.brilator.module.common.ProgressHelper;

/**
 * The loading dialog under the name the task dialogs use; it stands in ProgressHelper.
 */
public class LoadingDialogHelper2 {

    public static void showDialog(FragmentManager fm, String tips) {
        ProgressHelper.instance.showProgress(fm, tips);
    }

    public static void dismissDialog() {
        ProgressHelper.instance.dismissProgress();
    }
}
