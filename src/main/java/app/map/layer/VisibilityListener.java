/*
 * Callback for a show or hide change, passed with a second flag.
 */
package app.map.layer;

public interface VisibilityListener {
  void onVisibilityChanged(boolean show, boolean sectionPage);
}
