package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's list listener (com.lxj:xpopup, not served by Maven Central): a tapped row
 * reports its position and text.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
