package me.jessyan.autosize.internal;

/**
 * Stands in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, served by no registry here):
 * the interface an activity implements to give its own design size. No screen-size adaptation
 * runs here; the activity keeps the system's density.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
