package statusbar;

/**
 * The flight status bar's stopwatch: whether it runs and the seconds counted so far.
 */
public class TimerState {
    public boolean running;
    public int elapsedSeconds;
}
