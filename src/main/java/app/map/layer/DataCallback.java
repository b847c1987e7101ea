package app.map.layer;

/**
 * Handed the lines and markers of a layer once they are read from the database.
 */
public interface DataCallback {
  void onLoaded(MarkerBundle data);
}
