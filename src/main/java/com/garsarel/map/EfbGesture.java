package com.garsarel.map;

/**
 * The gestures and touch actions that the map reports to its EfbGestureListeners. Each kind has
 * its own nested class, so listeners can test with instanceof or compare with the constants.
 */
public class EfbGesture {

    public static final class Press extends EfbGesture {
    }

    public static final class LongPress extends EfbGesture {
    }

    public static final class Tap extends EfbGesture {
    }

    public static final class DoubleTap extends EfbGesture {
    }

    public static final class TripleTap extends EfbGesture {
    }

    public static final class TwoFingerTap extends EfbGesture {
    }

    public static final class ActionUp extends EfbGesture {
    }

    public static final class ActionMask extends EfbGesture {
    }

    public static final class ActionMove extends EfbGesture {
    }

    public static final EfbGesture PRESS = new Press();
    public static final EfbGesture LONG_PRESS = new LongPress();
    public static final EfbGesture TAP = new Tap();
    public static final EfbGesture DOUBLE_TAP = new DoubleTap();
    public static final EfbGesture TRIPLE_TAP = new TripleTap();
    public static final EfbGesture TWO_FINGER_TAP = new TwoFingerTap();
    public static final EfbGesture ACTION_UP = new ActionUp();
    public static final EfbGesture ACTION_MASK = new ActionMask();
    public static final EfbGesture ACTION_MOVE = new ActionMove();
}
