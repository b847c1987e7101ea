/*
 * Static helpers that format a coordinate as degrees, minutes and seconds, and turn a latitude and
 * longitude pair into an address line.
 */
package com.example.comm.commonmodul.utile.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
  @SuppressLint("DefaultLocale")
  public static String toDms(double latitude) {
    // Rounds to tenths of a second (36000 per degree) before splitting. For example, 30.5 gives
    // 1098000, so deg is 30, min is 18000/600 = 30 and sec is 0/10.0 = 0.0, trimmed to 0, giving
    // 30°30′0″.
    final long tenths = Math.round(latitude * 36000);
    final int deg = (int) (tenths / 36000);
    final double fraction = latitude - deg;
    final int min = (int) (tenths % 36000 / 600);
    final double tempSecond = tenths % 600 / 10.0;
    String sec = "";
    try {
      // Uses the default locale; a comma decimal cannot be parsed by trimZeros and comes back
      // unchanged.
      sec = String.format("%.1f", tempSecond).trim();
      sec = trimZeros(sec);

    } catch (Exception e) {
      e.printStackTrace();
      return String.valueOf(latitude);
    }
    return deg + "°" + min + "′" + sec + "″";
  }


  /**
   * 不去除整数的 0
   *
   * @param str 需要处理的字符串
   * @return 处理后的结果
   */
  public static String trimZeros(String str) {
    try {
      if (TextUtils.isEmpty(str)) {
        return "";
      }
      // Strips only fraction zeros and keeps plain notation, so 12.50 becomes 12.5 while 100 stays
      // 100.
      return new BigDecimal(str).stripTrailingZeros().toPlainString();
    } catch (Exception e) {
      e.printStackTrace();
      return str;
    }
  }
  //根据经纬度获取地址
  public static String getAddress(Context context,double latitude, double longitude) {
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    try {
      // Asks for at most one match; no match and IOException both give an empty string.
      List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
      if (addresses != null && !addresses.isEmpty()) {
        Address address = addresses.get(0);
        return address.getAddressLine(0);
      } else {
        return "";
      }
    } catch (IOException e) {
      return "";
    }
  }
}
