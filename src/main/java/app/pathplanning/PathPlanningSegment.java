/*
 * Holds one route segment as public fields: designator, length and unit, start and end points with
 * ids, codes and coordinates, true and magnetic tracks with their reverses, and start and end
 * frequencies. toLinePoint turns its start side into a LinePoint, and toString prints every field.
 */
package app.pathplanning;

import com.brilator.entities.LinePoint;

public class PathPlanningSegment {
  public String enRouteRteId;
  public String txtDesig;
  public String valLen;
  public String uomDist;

  public String codeTypeStart;
  public String pointStartId;
  public String codePointStart;

  /**
   * Each coordinate is kept as a double and as a string; nothing here keeps the two in step, and
   * toLinePoint copies both.
   */
  public double latStart;
  public String latStartString;
  public double longStart;
  public String longStartString;

  public String valTrueTrack;
  public String valReversTrueTrack;

  public String valMagTrack;
  public String valReversMagTrack;

  public String valFreqStart;
  public String valFreqEnd;
  public String uomFreqStart;
  public String uomFreqEnd;

  public String codeTypeEnd;
  public String pointEndId;
  public String codePointEnd;

  public double latEnd;
  public String latEndString;
  public double longEnd;
  public String longEndString;

  /**
   * Copies only the start side into a new LinePoint. pointStartId fills both id and pointId, and
   * codePointStart becomes the name. End-point fields, reverse tracks and end frequency are left
   * out.
   */
  public LinePoint toLinePoint() {
    LinePoint linePoint = new LinePoint();
    linePoint.setId(pointStartId);
    linePoint.setPointId(pointStartId);
    linePoint.setName(codePointStart);
    linePoint.setLat(latStart);
    linePoint.setLng(longStart);

    linePoint.setLatString(latStartString);
    linePoint.setLngString(longStartString);
    linePoint.setTxt_desig(txtDesig);
    linePoint.setVal_len(valLen);
    linePoint.setUom_dist(uomDist);
    linePoint.setVal_true_track(valTrueTrack);
    linePoint.setVal_mag_track(valMagTrack);

    linePoint.setVal_freq_start(valFreqStart);
    linePoint.setUom_freq_start(uomFreqStart);
    // The start point's type code is what the LinePoint keeps as its planning key value.
    linePoint.setPlanningKeyValue(codeTypeStart);
    return linePoint;
  }

  @Override
  public String toString() {
    // Labels fields with snake_case keys rather than the Java names. Strings are quoted and
    // doubles are not, and a null string prints as null.
    return "PathPlanningSegment{" +
      "en_route_rte_id='" + enRouteRteId + '\'' +
      ", txt_desig='" + txtDesig + '\'' +
      ", val_len='" + valLen + '\'' +
      ", uom_dist='" + uomDist + '\'' +
      ", code_type_start='" + codeTypeStart + '\'' +
      ", point_start_id='" + pointStartId + '\'' +
      ", code_point_start='" + codePointStart + '\'' +
      ", latStart=" + latStart +
      ", latStartString='" + latStartString + '\'' +
      ", longStart=" + longStart +
      ", longStartString='" + longStartString + '\'' +
      ", val_true_track='" + valTrueTrack + '\'' +
      ", val_revers_true_track='" + valReversTrueTrack + '\'' +
      ", val_mag_track='" + valMagTrack + '\'' +
      ", val_revers_mag_track='" + valReversMagTrack + '\'' +
      ", val_freq_start='" + valFreqStart + '\'' +
      ", val_freq_end='" + valFreqEnd + '\'' +
      ", uom_freq_start='" + uomFreqStart + '\'' +
      ", uom_freq_end='" + uomFreqEnd + '\'' +
      ", code_type_end='" + codeTypeEnd + '\'' +
      ", point_end_id='" + pointEndId + '\'' +
      ", code_point_end='" + codePointEnd + '\'' +
      ", latEnd=" + latEnd +
      ", latEndString='" + latEndString + '\'' +
      ", longEnd=" + longEnd +
      ", longEndString='" + longEndString + '\'' +
      '}';
  }
}
