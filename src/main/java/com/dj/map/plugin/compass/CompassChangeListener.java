/*
 * Callback interface invoked with the new compass angle whenever the compass changes.
 */
package com.dj.map.plugin.compass;

public interface CompassChangeListener {
  void onCompassChanged(float angle);
}
