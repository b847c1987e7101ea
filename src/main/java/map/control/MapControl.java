/*
 * Declares the operations a map control offers its callers. These cover lifecycle calls such as
 * enable, disable, resume, stop and close; state queries; moving the view; drawing and track
 * input; and managing selections and overlays. The interface holds no code of its own, so what
 * each call does, and any order the calls need, is set by its implementations.
 */
package map.control;

import com.brilator.beans.AirPlanesLocationBean;
import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMotionEvent;

import java.util.List;

import app.location.LocationPosition;

public interface MapControl {

  void close();

  String getDescription();

  String getFileName();

  String getKey();

  void setAirplanes(List<AirPlanesLocationBean> airPlanesLocationBeans);

  String getSavedName();

  String getUrl();

  void hideOverlay();

  void undo();

  void moveTo(EfbLatLngPoint latLngPoint);

  /**
   * Receives a gesture together with the layer it happened on and the raw motion event; onMotion
   * receives only the event.
   */
  void onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent motionEvent);

  void onMotion(EfbMotionEvent motionEvent);

  void setAltitude(double altitude);

  void setDescription(String description);

  void setHeight(double height);

  void setHistory(List<PointBean> track);

  void setIndex(int index);

  void setKey(String key);

  void setRotation(double rotation);

  void setSelection(List<PointBean> points);

  void setTitle(String title);

  void setTrack(List<PointBean> track);

  void setTrack2(List<PointBean> track);

  void setPoints(List<PointBean> points);

  void setScale(double scale);

  void setStrokeWidth(int strokeWidth);

  void setColor(int color);

  boolean isTrackingEnabled();

  void setOverlayItems(List<LocationPosition> overlayItems);

  boolean isEnabled();

  void disable();

  void enable();

  String getLabel();

  String getTitle();

  void restoreState();

  boolean isVisible();

  void setMaxPoints(int maxPoints);

  void showOverlay();

  void resume();

  void reset();

  boolean isDrawing();

  /**
   * Takes a faction string and a DrawMode; getDrawMode and setDrawMode read and replace the mode
   * separately.
   */
  void startDrawing(String faction, DrawMode drawMode);

  DrawMode getDrawMode();

  void setDrawMode(DrawMode drawMode);

  void setLabel(String label);

  boolean isLocked();

  void lock();

  void setCenter(EfbLatLngPoint point);

  void addPoints(List<PointBean> pointBeans);

  void removeObjects(List<PointBean> pointBeans);

  void clearOverlays();

  void clearSelection();

  String getSelectedId();

  boolean hasChanges();

  void reload();

  void refresh();

  void stop();
}
