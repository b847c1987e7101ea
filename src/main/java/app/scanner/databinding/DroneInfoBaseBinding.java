/*
 * Declares the final, non-null view fields of a drone detail screen and fills them once through a
 * positional constructor. DroneInfoBinding finds every view in its bindings array after mapping
 * view ids to slots, so callers read views such as altitude or operatorID straight from these
 * fields. The class holds nothing beyond these 39 views.
 */
package app.scanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DroneInfoBaseBinding extends ViewDataBinding {
  /**
   * Taken from bindings[32], the slot DroneInfoBinding maps from R.id.altitude; every field here
   * reaches its view by the same id-to-slot route.
   */
  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView currentDistance;

  /**
   * The only LinearLayout among the fields, from slot 5; it is separate from the LinearLayout root
   * that DroneInfoBinding keeps privately at slot 0.
   */
  @NonNull
  public final LinearLayout droneInfo;

  @NonNull
  public final TextView firstScanIntro;

  @NonNull
  public final TextView firstScanTitle;

  @NonNull
  public final TextView headingTrack;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightType;

  @NonNull
  public final TextView horizontalSpeed;

  @NonNull
  public final TextView itemDroneID;

  @NonNull
  public final ImageView itemIVBlack;

  @NonNull
  public final ImageView itemShareOperator;

  /**
   * A second ImageView, fed from slot 39, the highest index, which is why the bindings array has
   * 40 entries.
   */
  @NonNull
  public final ImageView itemShareOperator2;

  @NonNull
  public final TextView itemTVNext;

  @NonNull
  public final TextView itemTVOperatorLatLng;

  /**
   * One of three MaterialCardView fields, along with scanInfoCV from slot 10 and scanType from
   * slot 7; this one comes from slot 17.
   */
  @NonNull
  public final MaterialCardView itemTrackFollow;

  @NonNull
  public final TextView itemTrackIntro;

  /**
   * The only Switch in the set, from slot 3; no checked state is bound to it here, so any listener
   * has to be attached by the caller.
   */
  @NonNull
  public final Switch itemTrackSwitch;

  @NonNull
  public final TextView itemTrackTitle;

  @NonNull
  public final TextView lastScanIntro;

  @NonNull
  public final TextView lastScanTitle;

  @NonNull
  public final TextView latLng;

  @NonNull
  public final TextView macAddressTitle;

  @NonNull
  public final TextView msgCountIntro;

  @NonNull
  public final TextView msgCountTitle;

  @NonNull
  public final TextView operatorDistance;

  @NonNull
  public final TextView operatorID;

  @NonNull
  public final TextView operatorLatLng;

  @NonNull
  public final MaterialCardView scanInfoCV;

  @NonNull
  public final MaterialCardView scanType;

  @NonNull
  public final TextView scanTypeCH;

  @NonNull
  public final TextView scanTypeEN;

  /**
   * One of two Space views: startSpace comes from slot 19 and topSpace from slot 18.
   */
  @NonNull
  public final Space startSpace;

  @NonNull
  public final TextView takeOffStatus;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView uaIDTypeTitle;

  @NonNull
  public final TextView uaTypeTitle;

  @NonNull
  public final TextView uasIDTitle;

  @NonNull
  public final TextView verticalSpeed;

  /**
   * Parameters follow the ASCII alphabetical order of the field names, not layout or slot order.
   * DroneInfoBinding's call must keep this exact sequence, because swapping two TextView arguments
   * still compiles and wires the wrong view.
   */
  protected DroneInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView altitude, TextView currentDistance, LinearLayout droneInfo,
      TextView firstScanIntro, TextView firstScanTitle, TextView headingTrack, TextView height,
      TextView heightType, TextView horizontalSpeed, TextView itemDroneID, ImageView itemIVBlack,
      ImageView itemShareOperator, ImageView itemShareOperator2, TextView itemTVNext,
      TextView itemTVOperatorLatLng, MaterialCardView itemTrackFollow, TextView itemTrackIntro,
      Switch itemTrackSwitch, TextView itemTrackTitle, TextView lastScanIntro,
      TextView lastScanTitle, TextView latLng, TextView macAddressTitle, TextView msgCountIntro,
      TextView msgCountTitle, TextView operatorDistance, TextView operatorID,
      TextView operatorLatLng, MaterialCardView scanInfoCV, MaterialCardView scanType,
      TextView scanTypeCH, TextView scanTypeEN, Space startSpace, TextView takeOffStatus,
      Space topSpace, TextView uaIDTypeTitle, TextView uaTypeTitle, TextView uasIDTitle,
      TextView verticalSpeed) {
    // The counter goes to ViewDataBinding unchanged; DroneInfoBinding passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.altitude = altitude;
    this.currentDistance = currentDistance;
    this.droneInfo = droneInfo;
    this.firstScanIntro = firstScanIntro;
    this.firstScanTitle = firstScanTitle;
    this.headingTrack = headingTrack;
    this.height = height;
    this.heightType = heightType;
    this.horizontalSpeed = horizontalSpeed;
    this.itemDroneID = itemDroneID;
    this.itemIVBlack = itemIVBlack;
    this.itemShareOperator = itemShareOperator;
    this.itemShareOperator2 = itemShareOperator2;
    this.itemTVNext = itemTVNext;
    this.itemTVOperatorLatLng = itemTVOperatorLatLng;
    this.itemTrackFollow = itemTrackFollow;
    this.itemTrackIntro = itemTrackIntro;
    this.itemTrackSwitch = itemTrackSwitch;
    this.itemTrackTitle = itemTrackTitle;
    this.lastScanIntro = lastScanIntro;
    this.lastScanTitle = lastScanTitle;
    this.latLng = latLng;
    this.macAddressTitle = macAddressTitle;
    this.msgCountIntro = msgCountIntro;
    this.msgCountTitle = msgCountTitle;
    this.operatorDistance = operatorDistance;
    this.operatorID = operatorID;
    this.operatorLatLng = operatorLatLng;
    this.scanInfoCV = scanInfoCV;
    this.scanType = scanType;
    this.scanTypeCH = scanTypeCH;
    this.scanTypeEN = scanTypeEN;
    this.startSpace = startSpace;
    this.takeOffStatus = takeOffStatus;
    this.topSpace = topSpace;
    this.uaIDTypeTitle = uaIDTypeTitle;
    this.uaTypeTitle = uaTypeTitle;
    this.uasIDTitle = uasIDTitle;
    this.verticalSpeed = verticalSpeed;
  }
}
