package app.map.layer;

/**
 * Receives the lines and name markers of a layer once they are loaded, on the loading thread.
 */
public interface DataCallback {
  void onLoaded(MarkerBundle data);
}
