// Stand-in for top.defaults:colorpicker's ColorObserver (the library is not served on Maven
// Central): told of each colour the picker shows.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
