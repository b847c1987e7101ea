/*
 * Eight style resource IDs in ascending order. As compile-time constants they can serve as case
 * labels, and the private constructor keeps the class from being instantiated.
 */
package com.vellerio.remotescanner;

public final class R$style {
    public static final int CustomEditTextStyle = 2131951930;
    public static final int TabText_Selected = 2131952159;
    public static final int TabText_Unselected = 2131952160;
    public static final int Theme_EFBRemoteScanner = 2131952321;
    public static final int Theme_EFBRemoteScanner_MaterialButton_NoPadding = 2131952322;
    public static final int checklist_add_horizontal_line = 2131952915;
    public static final int checklist_checkbox_singleLine = 2131952916;
    public static final int playback_loading = 2131952960;

    private R$style() {
    }
}
