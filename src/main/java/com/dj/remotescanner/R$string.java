/*
 * Maps string names to int identifiers. The order follows character codes, so names starting with
 * an uppercase letter come first and lowercase names follow. For example, Vert_Speed (2131886146)
 * is followed directly by app_name (2131886316), and values keep rising across that boundary.
 */
package com.dj.remotescanner;

public final class R$string {
  public static final int Alt_Geod = 2131886080;

  public static final int Altitude_Press = 2131886081;

  public static final int Area_Ceiling = 2131886082;

  public static final int Area_Count = 2131886083;

  public static final int Area_Floor = 2131886084;

  public static final int Area_Radius = 2131886085;

  public static final int Auth_Data = 2131886086;

  public static final int Auth_Length = 2131886087;

  public static final int Auth_Timestamp = 2131886088;

  public static final int Auth_Type = 2131886089;

  public static final int Authentication = 2131886090;

  public static final int Baro_Acc = 2131886091;

  public static final int Basic_ID_1 = 2131886092;

  public static final int Basic_ID_2 = 2131886093;

  public static final int Category = 2131886094;

  /**
   * Class is a legal field name. In an expression inside this class, the simple name Class
   * resolves to this field rather than the java.lang type, under Java's obscuring rule.
   */
  public static final int Class = 2131886095;

  public static final int Classification = 2131886096;

  public static final int Clear = 2131886097;

  public static final int Connection = 2131886098;

  public static final int Direction = 2131886099;

  public static final int Distance = 2131886100;

  public static final int Height = 2131886101;

  public static final int Height_Over = 2131886102;

  public static final int Help = 2131886103;

  public static final int Hori_Accuracy = 2131886105;

  public static final int Hori_Speed = 2131886106;

  public static final int ID_Type = 2131886107;

  public static final int Last_seen = 2131886108;

  public static final int Latitude = 2131886109;

  public static final int Location = 2131886110;

  public static final int Location_Type = 2131886111;

  public static final int Log_enabled = 2131886112;

  public static final int Logging_not_activated = 2131886113;

  public static final int Logging_to = 2131886114;

  public static final int Longitude = 2131886115;

  public static final int MAC = 2131886116;

  /**
   * Map_Type is followed by one constant per option: Hybrid, None, Normal, Satellite and Terrain.
   * Each is selected on its own.
   */
  public static final int Map_Type = 2131886117;

  public static final int Map_Type_Hybrid = 2131886118;

  public static final int Map_Type_None = 2131886119;

  public static final int Map_Type_Normal = 2131886120;

  public static final int Map_Type_Satellite = 2131886121;

  public static final int Map_Type_Terrain = 2131886122;

  public static final int Msg_8710 = 2131886123;

  public static final int Operation = 2131886126;

  public static final int Operator_ID = 2131886127;

  public static final int Operator_Info = 2131886128;

  public static final int RSSI = 2131886129;

  public static final int Self_ID = 2131886131;

  public static final int Show_log_location = 2131886132;

  public static final int Speed_Acc = 2131886133;

  public static final int Started = 2131886134;

  public static final int Status = 2131886135;

  public static final int System_Altitude = 2131886136;

  public static final int System_Latitude = 2131886137;

  public static final int System_Longitude = 2131886138;

  public static final int System_Operator = 2131886139;

  public static final int System_Timestamp = 2131886140;

  public static final int Time_Acc = 2131886141;

  public static final int Timestamp = 2131886142;

  public static final int Type = 2131886143;

  public static final int UAS_ID = 2131886144;

  public static final int Vert_Acc = 2131886145;

  public static final int Vert_Speed = 2131886146;

  public static final int app_name = 2131886316;

  /**
   * beaconHelp, bluetoothHelp and nanHelp use camel case, while their heading and text partners
   * use underscores, and both spellings are separate fields. beaconHelp sorts before
   * beacon_help_heading because H has a lower character code than the underscore.
   */
  public static final int beaconHelp = 2131886322;

  public static final int beacon_help_heading = 2131886323;

  public static final int beacon_help_text = 2131886324;

  public static final int bluetoothHelp = 2131886325;

  public static final int bluetooth_help_heading = 2131886326;

  public static final int bluetooth_help_text = 2131886327;

  public static final int bt_not_enabled_leaving = 2131886339;

  public static final int bt_not_supported = 2131886340;

  public static final int bt_rationale = 2131886341;

  /**
   * Supported and not-supported messages come in pairs here and for ea_, nan_ and
   * wifi_beacon_scan_. The not_ form sorts first because n precedes s.
   */
  public static final int coded_phy_not_supported = 2131886386;

  public static final int coded_phy_supported = 2131886387;

  public static final int copyright_osm = 2131886478;

  public static final int drone_icon_content_description = 2131886516;

  public static final int ea_not_supported = 2131886519;

  public static final int ea_supported = 2131886520;

  public static final int info = 2131886608;

  public static final int nanHelp = 2131886842;

  public static final int nan_help_heading = 2131886843;

  public static final int nan_help_text = 2131886844;

  public static final int nan_not_supported = 2131886845;

  public static final int nan_supported = 2131886846;

  public static final int nearby_not_granted = 2131886850;

  public static final int permission_rationale_location = 2131886875;

  public static final int permission_required_toast = 2131886876;

  public static final int unknown = 2131887067;

  public static final int wifi_beacon_scan_not_supported = 2131887094;

  public static final int wifi_beacon_scan_supported = 2131887095;

  public static final int wifi_not_enabled_leaving = 2131887096;

  /**
   * The private constructor blocks instantiation, so the strings are reached only as static
   * fields.
   */
  private R$string() {}
}
