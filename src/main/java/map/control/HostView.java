package map.control;

/**
 * A screen that hosts the map's controls: an Activity, which ActivityPermissionHost casts it to.
 */
public interface HostView {
}
