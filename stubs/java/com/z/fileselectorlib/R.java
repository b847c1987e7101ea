/*
 * Stand-in for com.z.fileselectorlib (a file-selector library no registry serves): its R, for the
 * icons that app.fileselector.FileSelectorConfig names; the icons are placeholders in the app's
 * own resources.
 */
package com.z.fileselectorlib;

public final class R {

    public static final class mipmap {
        public static final int fs_back_arrow = com.brilator.views.sanhu.R.mipmap.fs_back_arrow;
        public static final int fs_menu = com.brilator.views.sanhu.R.mipmap.fs_menu;
        public static final int fs_next = com.brilator.views.sanhu.R.mipmap.fs_next;
    }
}
