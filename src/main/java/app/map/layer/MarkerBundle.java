/*
 * Pairs a vector list with its marker list. Each getter returns a new empty list when the stored
 * one is null, otherwise the stored list itself, so edits to a non-null result change the bundle.
 */
package app.map.layer;

import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbVector;

import java.util.ArrayList;
import java.util.List;

public class MarkerBundle {
  private List<EfbVector> vectors;
  private List<EfbMarker> markers;

  public MarkerBundle(List<EfbVector> vectors, List<EfbMarker> markers) {
    this.vectors = vectors;
    this.markers = markers;
  }

  public List<EfbMarker> getMarkers() {
    if (markers == null) {
      return new ArrayList<>();
    }
    return markers;
  }

  public List<EfbVector> getVectors() {
    if (vectors == null) {
      return new ArrayList<>();
    }
    return vectors;
  }
}
