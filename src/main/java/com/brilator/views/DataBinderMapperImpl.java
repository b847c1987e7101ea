/*
 * Maps Android layout resource ids and root-view tags to the data binding classes that wrap
 * inflated views, as the module's mapper for the data binding library. A resource id is first
 * turned into a dense internal id through a static sparse table. The root view's tag then picks
 * the exact configuration variant, and a block switch hands the id to one of four creation
 * methods, each covering up to fifty ids, which builds the binding. A second entry point takes
 * several root views and knows only a few logbook layouts. The reverse step, from tag string to
 * resource id, uses a separate map built lazily in a nested class, and the mapper also lists other
 * modules' mappers and turns variable ids into names. All tables are filled during class
 * initialisation and only read afterwards.
 */
package com.brilator.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AboutUsBinding;
import app.databinding2.AddFlyRecordBindingImpl;
import app.databinding2.AddFlyRecordBinding5;
import app.databinding2.AddFlyRecordSeatBinding;
import app.databinding2.AirDataInputBinding;
import app.databinding2.AirportDetailBinding;
import app.databinding2.AirportInfoBinding;
import app.databinding2.AirportItemBinding;
import app.databinding2.AirportSearchBinding;
import app.databinding2.AirportSearchBinding2;
import app.databinding2.AirportWeatherBinding;
import app.databinding2.AccountValidityContactBinding;
import app.databinding2.CollectItemBinding2;
import app.databinding2.AircraftItemBinding2;
import app.databinding2.AnnexBinding;
import app.databinding2.BiasBinding;
import app.databinding2.BoardingCheckItemBinding;
import app.databinding2.BoardingCheckListAddBinding;
import app.databinding2.BoardingCheckListBinding;
import app.databinding2.BoardingCheckListBinding2;
import app.databinding2.BoardingCheckListDetailBinding2;
import app.databinding2.CalculationItemBinding;
import app.databinding2.CalculatorBinding;
import app.databinding2.CalculatorKeypadBinding;
import app.databinding2.CameraTakePicBindingImpl;
import app.databinding2.CardCheckBinding;
import app.databinding2.CardTipsItemBindingImpl;
import app.databinding2.ChatFragmentBindingImpl;
import app.databinding2.ChatItemBinding;
import app.databinding2.CheckItemBinding;
import app.databinding2.CollectItemBinding;
import app.databinding2.SearchBinding;
import app.databinding2.CommonListBinding;
import app.databinding2.CommonWebBinding;
import app.databinding2.CustomCameraBinding;
import app.databinding2.DataSyncBinding;
import app.databinding2.DialogConfirmBinding;
import app.databinding2.DialogConfirmBinding2;
import app.databinding2.DialogListItemBinding;
import app.databinding2.DialogMultipleButtonsBindingImpl;
import app.databinding2.PasswordDialogBinding;
import app.databinding2.RouteItemBinding;
import app.databinding2.DirectiveInfoBinding;
import app.databinding2.DirectiveListBinding2;
import app.databinding2.DirectiveRecodeBinding;
import app.databinding2.DirectiveRecordBinding;
import app.databinding2.DistanceRingSettingBinding2;
import app.databinding2.EditItemBindingImpl;
import app.databinding2.EditTextFormBinding;
import app.databinding2.EnterpriseDetailsBinding;
import app.databinding2.EnterpriseDetailsBinding2;
import app.databinding2.EventDetailBindingImpl;
import app.databinding2.FaultRecordBinding;
import app.databinding2.FaultRecordBinding2;
import app.databinding2.FaultRecordDetailBinding2;
import app.databinding2.FaultRecordItemBinding;
import app.databinding2.FileItemBinding;
import app.databinding2.FlightComputeBinding;
import app.databinding2.FlightItemBinding2;
import app.databinding2.FlightItemBindingImpl;
import app.databinding2.FlightNameBindingImpl;
import app.databinding2.FlightPointFragmentBinding;
import app.databinding2.FlyLogbookEditBindingImpl;
import app.databinding2.FlyPlanDetailBinding;
import app.databinding2.BrateRixReportBinding;
import app.databinding2.FlyRecordBinding;
import app.databinding2.ItemFlyRecordBindingImpl;
import app.databinding2.FlyRecordBinding5;
import app.databinding2.FlyRecordDetailBinding2;
import app.databinding2.FlyRecordDetailsBinding2;
import app.databinding2.FlyRecordDetailsBinding3;
import app.databinding2.FlyRecordInspectBinding;
import app.databinding2.FlyRecordItemBinding;
import app.databinding2.FlyRecordItemBinding2;
import app.databinding2.FlyRecordItemBinding3;
import app.databinding2.FlyRecordOilBinding;
import app.databinding2.FlyRecordTimeBinding;
import app.databinding2.FragmentContainerBindingImpl;
import app.databinding2.FragmentFlyRecordBinding;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.GridItemBinding;
import app.databinding2.GroupMemberBinding;
import app.databinding2.HomeBinding;
import app.databinding2.ImagePagerBinding;
import app.databinding2.IssueUserBinding2;
import app.databinding2.ItemDialogBinding;
import app.databinding2.ItemEditBinding;
import app.databinding2.ItemIconBinding;
import app.databinding2.ItemLayerGroupBinding;
import app.databinding2.ItemNameIconBinding;
import app.databinding2.ItemRecordBinding;
import app.databinding2.ItemTitleContentBinding;
import app.databinding2.LandingReportBinding2;
import app.databinding2.LandingReportBinding3;
import app.databinding2.LandingReportFragmentBinding;
import app.databinding2.LinePointItemBinding;
import app.databinding2.LinePointItemBinding2;
import app.databinding2.LinePointItemBinding3;
import app.databinding2.LinePointPopupBinding;
import app.databinding2.ListMapMessageBinding;
import app.databinding2.LocationItemBindingImpl;
import app.databinding2.LoginActivityBindingImpl;
import app.databinding2.LoginBinding;
import app.databinding2.LoginTabBinding;
import app.databinding2.MailResourceDownloadItemBinding;
import app.databinding2.MapBinding;
import app.databinding2.MapSearchBinding;
import app.databinding2.MapSearchItemBinding2;
import app.databinding2.MediaToolsBinding;
import app.databinding2.MessageAnalysisBinding;
import app.databinding2.MessageItemBinding;
import app.databinding2.MessageItemBinding2;
import app.databinding2.MineFragmentBinding;
import app.databinding2.MoveListBinding;
import app.databinding2.NameBinding;
import app.databinding2.NavTabBinding;
import app.databinding2.NavigableAirportBindingImpl;
import app.databinding2.NoteEditBinding;
import app.databinding2.ObstacleInfoBindingImpl;
import app.databinding2.ObstacleListBinding;
import app.databinding2.PdfViewBinding;
import app.databinding2.PermissionGuideBinding;
import app.databinding2.MiveNiaEditBinding2;
import app.databinding2.MiveNiaEditItemBinding2;
import app.databinding2.PlotFragmentBinding;
import app.databinding2.PlotingFragmentBinding2;
import app.databinding2.PlottingsBinding;
import app.databinding2.PointDetailBinding;
import app.databinding2.PointEditItemBinding;
import app.databinding2.WebContainerBinding;
import app.databinding2.PostFlyCheckBinding;
import app.databinding2.PreFlyCheckBinding;
import app.databinding2.PreFlightCheckDetailBinding2;
import app.databinding2.PreFlightCheckFaultBindingImpl;
import app.databinding2.PreFlightCheckFaultItemBinding;
import app.databinding2.PreFlightCheckItemBinding;
import app.databinding2.PreFlightCheckListBinding;
import app.databinding2.PrivacyPolicyDialogBindingImpl;
import app.databinding2.QrCodeDialogBindingImpl;
import app.databinding2.RadioItemBinding;
import app.databinding2.RecordItemBindingImpl;
import app.databinding2.RecordListBinding;
import app.databinding2.RecordSyncBinding;
import app.databinding2.RecyclerLayoutBindingImpl;
import app.databinding2.RefreshListBinding2;
import app.databinding2.RegisterCompanyBinding2;
import app.databinding2.RemarkFragmentBinding;
import app.databinding2.RoutePlanFragmentBinding;
import app.databinding2.RoutePlanPopupBinding;
import app.databinding2.RouteInfoBindingImpl;
import app.databinding2.RunwayFragmentBindingImpl;
import app.databinding2.RunwayListBinding;
import app.databinding2.SearchTreatmentBinding2;
import app.databinding2.SettingItemBinding;
import app.databinding2.SignatureDialogBinding2;
import app.databinding2.SimpleTitleBinding;
import app.databinding2.SingleChoiceBinding;
import app.databinding2.SingleChoiceBinding2;
import app.databinding2.WelcomeBinding;
import app.databinding2.StudentBoardingCheckListAddBinding2;
import app.databinding2.SubscriptBinding;
import app.databinding2.SwitchItemBinding;
import app.databinding2.TaskItemBindingImpl;
import app.databinding2.TextPairBinding2;
import app.databinding2.TitleItemBinding;
import app.databinding2.TitleListBinding;
import app.databinding2.TitleListBindingImpl;
import app.databinding2.TitleTextBinding;
import app.databinding2.ToolbarFragmentContainerBinding;
import app.databinding2.TrackSearchBinding;
import app.databinding2.TrafficInfoBinding;
import app.databinding2.UserInfoBinding;
import app.databinding2.ViewPagerLayoutBinding;
import app.databinding2.LocationTipsBinding;
import app.databinding2.WeatherInfoBinding2;
import app.databinding2.WeatherOverviewBinding;
import app.databinding2.WebPageBinding;
import app.databinding2.WelcomeBinding2;

/**
 * Holds no instance fields, and every method reads only the static tables below, so separate
 * instances behave the same. The static initialiser fills the resource-id table when the class is
 * initialised, and the JVM finishes that before any method here can run, so callers need no
 * particular order of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 174 without gaps, in alphabetical order of the layout file name.
   * Zero is left unused because the lookup table reports a missing key as 0. The numbering matters
   * to more than this table. The switch in getDataBinder(View) splits ids into blocks of 50, and each
   * createBindingGroup method holds only the cases of its own block. Renumbering a constant can
   * therefore move it into another method.
   */
  private static final int LAYOUT_ACTIVITYADDFLYRECORD = 1;

  /**
   * Ids rise by one per layout file. The switches test the value, not the name, so two constants
   * with the same value would stop a switch from compiling with a duplicate case label rather than
   * failing at run time.
   */
  private static final int LAYOUT_ACTIVITYADDFLYRECORDHISTORY = 2;

  private static final int LAYOUT_ACTIVITYADDMYWEATHER = 3;

  private static final int LAYOUT_ACTIVITYAIRPORTINFOMATIONLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYBOARDINGCHECKLISTADD = 5;

  private static final int LAYOUT_ACTIVITYBOARDINGCHECKLISTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCIVILAVIATIONAIRPORT = 7;

  private static final int LAYOUT_ACTIVITYDETAILFLYRECORD = 8;

  private static final int LAYOUT_ACTIVITYDIRECTIVERECODEINFO = 9;

  private static final int LAYOUT_ACTIVITYFAULTRECORDDETAIL = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYLATLNG = 13;

  private static final int LAYOUT_ACTIVITYLISTAIRPORTINFOMATIONLAYOUT = 14;

  /**
   * One internal id covers all three activity_login variants, and the variant is chosen later from
   * the tag, not from this number. A fourth variant would need a new tag branch in
   * createBindingGroup0 and a new key in TagLayoutMap, but no new constant.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMYWEATHER = 16;

  private static final int LAYOUT_ACTIVITYNAVIGABLEAIRPORT = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONAPPLY = 18;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTINGS = 19;

  private static final int LAYOUT_ACTIVITYPREFLIGHTCHECKDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPREFLIGHTCHECKFAULT = 21;

  private static final int LAYOUT_ACTIVITYREGISTERCOMPANY = 22;

  private static final int LAYOUT_ACTIVITYREGISTERFAIL = 23;

  private static final int LAYOUT_ACTIVITYREGISTERPROGRESS = 24;

  private static final int LAYOUT_ACTIVITYROUTEINFOMATION = 25;

  private static final int LAYOUT_ACTIVITYSCREENWEATHER = 26;

  private static final int LAYOUT_ACTIVITYSHOWIMAGEVIEW = 27;

  /**
   * Shared by the default and landscape activity_splash files, which createBindingGroup0 separates
   * only by the layout/ and layout-land/ tag prefixes.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSTUDENTBOARDINGCHECKLISTADD = 29;

  private static final int LAYOUT_ACTIVITYTASKCHAT = 30;

  private static final int LAYOUT_ACTIVITYTASKHISTORY = 31;

  private static final int LAYOUT_ACTIVITYUSERINFO = 32;

  private static final int LAYOUT_ACTIVITYVIDEORECORDER = 33;

  private static final int LAYOUT_ACTIVITYWATERMARK = 34;

  private static final int LAYOUT_ACTIVITYWEATHERDETAILS = 35;

  private static final int LAYOUT_ACTIVITYWEB = 36;

  private static final int LAYOUT_ADAPTERAIRPORTLISTITEM = 37;

  private static final int LAYOUT_ADAPTERATTACHMENT = 38;

  private static final int LAYOUT_ADAPTERCOORDINATETEXT = 39;

  private static final int LAYOUT_ADAPTERGROUP = 40;

  private static final int LAYOUT_ADAPTERIMAGESHOW = 41;

  private static final int LAYOUT_ADAPTERSCREENWEATHER = 42;

  private static final int LAYOUT_ADAPTERSELECT = 43;

  private static final int LAYOUT_ADAPTERSELECTITEM = 44;

  private static final int LAYOUT_ADDNEWPOINTBASEDPREVIOUSPOINTFRAG = 45;

  private static final int LAYOUT_BIDDINGMANAGEMENTDIALOG = 46;

  private static final int LAYOUT_COMMONAIRCRAFTFRAGMENT = 47;

  private static final int LAYOUT_COMMONAIRCRAFTITEM = 48;

  private static final int LAYOUT_COMMONDIALOGRESULT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so this layout is created in
   * createBindingGroup0. Its neighbour 51 gives (51 - 1) / 50 = 1 and moves to
   * createBindingGroup1.
   */
  private static final int LAYOUT_DETAILLOGBOOKPILOTREPORTLAYOUT = 50;

  /**
   * First id of the second block. Ids 51 to 100 are all created in createBindingGroup1, whose
   * switch starts with this case.
   */
  private static final int LAYOUT_DEVIATEFRAG = 51;

  private static final int LAYOUT_DIALOGCHARTLIST = 52;

  private static final int LAYOUT_DIALOGDELETE = 53;

  private static final int LAYOUT_DIALOGEXPIRED = 54;

  private static final int LAYOUT_DIALOGFILTRATE = 55;

  private static final int LAYOUT_DIALOGHANGAR = 56;

  private static final int LAYOUT_DIALOGPRIVACY = 57;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 58;

  private static final int LAYOUT_DIALOGTASKEXECUTION = 59;

  private static final int LAYOUT_DIALOGTRAFFICINFO = 60;

  private static final int LAYOUT_DIRECTFLIGHTITEM = 61;

  private static final int LAYOUT_DISTANCERINGSETTINGFRAG = 62;

  private static final int LAYOUT_FLIGHTITEMAREAFRAG = 63;

  private static final int LAYOUT_FLIGHTITEMLINEFRAG = 64;

  private static final int LAYOUT_FLIGHTITEMLINEGROUP = 65;

  private static final int LAYOUT_FLIGHTITEMPOINTFRAG = 66;

  private static final int LAYOUT_FLIGHTITEMPOINTGROUP = 67;

  private static final int LAYOUT_FLIGHTITEMPOINTITEM = 68;

  private static final int LAYOUT_FLYRECORDCONTENT = 69;

  private static final int LAYOUT_FLYRECORDDETAILS = 70;

  private static final int LAYOUT_FLYRECORDDETAILSSTART = 71;

  private static final int LAYOUT_FLYRECORDPOST = 72;

  private static final int LAYOUT_FLYRECORDPRE = 73;

  private static final int LAYOUT_FRAGMENTABOUTSETTINGS = 74;

  private static final int LAYOUT_FRAGMENTAIRPORT = 75;

  private static final int LAYOUT_FRAGMENTAIRPORTBASEINFO = 76;

  private static final int LAYOUT_FRAGMENTAIRPORTOBSTACLE = 77;

  private static final int LAYOUT_FRAGMENTAIRPORTREGULATIONS = 78;

  private static final int LAYOUT_FRAGMENTAIRPORTDETAILNAVIGATIONCONSOLE = 79;

  private static final int LAYOUT_FRAGMENTAIRPORTDETAILRUNWAY = 80;

  private static final int LAYOUT_FRAGMENTBOARDINGCHECKLIST = 81;

  private static final int LAYOUT_FRAGMENTCIVILAIATIONAIRPORT = 82;

  private static final int LAYOUT_FRAGMENTCOMPUTEBIAS1 = 83;

  private static final int LAYOUT_FRAGMENTCOMPUTESPEED1 = 84;

  private static final int LAYOUT_FRAGMENTDATASYNCSETTINGS = 85;

  private static final int LAYOUT_FRAGMENTDIRECTIVVEINFO = 86;

  private static final int LAYOUT_FRAGMENTFAULTRECORD = 87;

  private static final int LAYOUT_FRAGMENTFLYPLANDETAIL = 88;

  private static final int LAYOUT_FRAGMENTFLYRECORD = 89;

  private static final int LAYOUT_FRAGMENTHELP = 90;

  private static final int LAYOUT_FRAGMENTMORE = 91;

  private static final int LAYOUT_FRAGMENTNAVIGABLEAIRPORT = 92;

  private static final int LAYOUT_FRAGMENTPLOTING = 93;

  private static final int LAYOUT_FRAGMENTPLOTINGTASKDETAIL = 94;

  private static final int LAYOUT_FRAGMENTPLOTTINGMAP = 95;

  private static final int LAYOUT_FRAGMENTPREFIGHTCHECK = 96;

  private static final int LAYOUT_FRAGMENTSHOWMEDIA = 97;

  private static final int LAYOUT_FRAGMENTSHOWMORE = 98;

  private static final int LAYOUT_FRAGMENTSTUDENTBOARDINGCHECKLIST = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 1 with integer division, so it stays in
   * createBindingGroup1 and not in the next method.
   */
  private static final int LAYOUT_FRAGMENTTASK = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, which routes it to createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTTRACKREPLAY = 101;

  private static final int LAYOUT_ITEMAIRPOR = 102;

  private static final int LAYOUT_ITEMANNEX = 103;

  private static final int LAYOUT_ITEMBOARDINGCHECKLIST = 104;

  private static final int LAYOUT_ITEMCHARTLIST = 105;

  private static final int LAYOUT_ITEMCUSTOMDIALOGLIST = 106;

  private static final int LAYOUT_ITEMDIRECTIVE = 107;

  private static final int LAYOUT_ITEMDIRECTIVERUNRECODE = 108;

  private static final int LAYOUT_ITEMEXECUTEADAPTER = 109;

  private static final int LAYOUT_ITEMFAULTRECORD = 110;

  private static final int LAYOUT_ITEMFLIGHTPARTMAPLEFT = 111;

  private static final int LAYOUT_ITEMFLYRECORD = 112;

  private static final int LAYOUT_ITEMGRIDVIEWFAULT = 113;

  private static final int LAYOUT_ITEMISSUEUSER = 114;

  private static final int LAYOUT_ITEMKEYVALUETEXT = 115;

  private static final int LAYOUT_ITEMKEYVALUETEXTNOTEMPTY = 116;

  private static final int LAYOUT_ITEMLOGBOOKLAYOUT = 117;

  private static final int LAYOUT_ITEMMAILRESOURCEDOWNLOAD = 118;

  private static final int LAYOUT_ITEMMENU = 119;

  private static final int LAYOUT_ITEMPLOT = 120;

  private static final int LAYOUT_ITEMPREFLIGHTCHECK = 121;

  private static final int LAYOUT_ITEMPREFLIGHTCHECKCONTENT = 122;

  private static final int LAYOUT_ITEMPREFLIGHTCHECKFAULT = 123;

  private static final int LAYOUT_ITEMRBSTATE = 124;

  private static final int LAYOUT_ITEMREGISTERCOMPANYINFO = 125;

  private static final int LAYOUT_ITEMROUTEREC = 126;

  private static final int LAYOUT_ITEMRYMODELSET = 127;

  private static final int LAYOUT_ITEMTASKMANAGER = 128;

  private static final int LAYOUT_ITEMTITLE = 129;

  private static final int LAYOUT_LANDINGREPORTADD = 130;

  private static final int LAYOUT_LANDINGREPORTCONTAINER = 131;

  private static final int LAYOUT_LANDINGREPORTDETAILS = 132;

  private static final int LAYOUT_LANDINGREPORTITEM = 133;

  private static final int LAYOUT_LANDINGREPORTLIST = 134;

  private static final int LAYOUT_LAYOUTDIALOGSIGNATURE = 135;

  private static final int LAYOUT_LAYOUTDIRECTIVERUN = 136;

  private static final int LAYOUT_LAYOUTFLYTOOLSMANAGERPOP = 137;

  private static final int LAYOUT_LAYOUTGUIDEVIEWTEXT = 138;

  private static final int LAYOUT_LAYOUTMOREASKMESSAGEDIALOG = 139;

  private static final int LAYOUT_LAYOUTREMORKS = 140;

  private static final int LAYOUT_LISTMAINITEM = 141;

  /**
   * Last id before the logbook range 143 to 150. Up to here, every layout is reachable only
   * through getDataBinder(View).
   */
  private static final int LAYOUT_LISTSMALLITEM = 142;

  /**
   * Ids 143 to 150 hold the logbook layouts. Ids 143, 144, 145, 146, 148 and 150 are bound from
   * arrays of root views and also have cases in getDataBinder(View[]).
   */
  private static final int LAYOUT_LOGBOOKCREWLAYOUT = 143;

  private static final int LAYOUT_LOGBOOKFLIGHTTIMELAYOUT = 144;

  private static final int LAYOUT_LOGBOOKFUELTOTALLAYOUT = 145;

  private static final int LAYOUT_LOGBOOKLAYOUT = 146;

  private static final int LAYOUT_LOGBOOKLAYOUTANOTHER = 147;

  private static final int LAYOUT_LOGBOOKLEGLAYOUT = 148;

  private static final int LAYOUT_LOGBOOKPILOTREPORTLAYOUT = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 2. It is created in createBindingGroup2 and is
   * also the highest id that getDataBinder(View[]) accepts.
   */
  private static final int LAYOUT_LOGBOOKTYPEREGTIMELAYOUT = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 = 3, the last block index the dispatch switch
   * handles.
   */
  private static final int LAYOUT_MAPSEARCHFRAG = 151;

  private static final int LAYOUT_MAPSEARCHITEM = 152;

  private static final int LAYOUT_MYWEATHERRECITEM = 153;

  private static final int LAYOUT_NEWFRAGMENTWEATHERLAYOUT = 154;

  private static final int LAYOUT_OBSTACLEDETAIL = 155;

  /**
   * The constant's name and the layout it stands for differ. The lookup table pairs it with
   * R.layout.mivenia_edit, and createBindingGroup3 tests the mivenia_edit tag under it. Only those
   * pairings decide what is bound, so renaming the constant changes nothing at run time.
   */
  private static final int LAYOUT_PILOTCARDEDIT = 156;

  /**
   * Paired in the same way with R.layout.mivenia_edit_item, and with the mivenia_edit_item tag in
   * createBindingGroup3, rather than with a layout matching its own name.
   */
  private static final int LAYOUT_PILOTCARDEDITITEM = 157;

  private static final int LAYOUT_RECYCLEITEMNAVIGABLEAIRPORT = 158;

  private static final int LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTOBSTACLES = 159;

  private static final int LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTREGULATIONS = 160;

  private static final int LAYOUT_ROUTEPLANDIALOGEDIT = 161;

  private static final int LAYOUT_ROUTEPLANFRAG = 162;

  private static final int LAYOUT_ROUTEPLANITEMEDIT = 163;

  private static final int LAYOUT_ROUTEPLANITEMSEARCH = 164;

  private static final int LAYOUT_ROUTEPLANRESULTFRAG = 165;

  private static final int LAYOUT_ROUTEPLANRESULTITEM = 166;

  private static final int LAYOUT_ROUTEPOINTEDITFRAG = 167;

  private static final int LAYOUT_SHAREOPERATORDIALOG = 168;

  private static final int LAYOUT_SINGLECHOICEITEM = 169;

  private static final int LAYOUT_SINGLECHOICEITEMHEADER = 170;

  private static final int LAYOUT_TASKITEM = 171;

  /**
   * Shared by the portrait and landscape time_calculation_activity files, which
   * createBindingGroup3 tells apart by their layout/ and layout-land/ tag prefixes.
   */
  private static final int LAYOUT_TIMECALCULATIONACTIVITY = 172;

  private static final int LAYOUT_TIMECALCULATIONHISTORYDIALOG = 173;

  /**
   * Highest id, equal to the number of layouts and to the initial capacity of the lookup table.
   * (174 - 1) / 50 = 3 sends it to the partly filled last block.
   */
  private static final int LAYOUT_TIMECALCULATIONHISTORYITEM = 174;

  /**
   * Sparse map from the scattered R.layout values to the dense ids 1 to 174. Its get(int) returns
   * 0 for a key that was never put, and both getDataBinder methods treat that as unknown. The
   * initial capacity of 174 matches the number of puts, so filling the table in the static block
   * needs no further array allocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(174);

  static {
    // Keys are R.layout resource ids; values are the internal ids above. Every LAYOUT_ constant
    // needs exactly one put here. A constant without an entry is never found, so getDataBinder(View) and getDataBinder(View[]) return
    // null for that layout as if it were unknown. Configuration variants share a single resource
    // id, so each layout file appears once here and its variants are told apart by tag instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_flyrecord, LAYOUT_ACTIVITYADDFLYRECORD);
    // Puts may come in any order of resource id. SparseIntArray keeps its keys sorted on insert
    // and finds them by binary search, so the order of these lines affects only start-up work, not
    // lookup results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_flyrecord_history, LAYOUT_ACTIVITYADDFLYRECORDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_my_weather, LAYOUT_ACTIVITYADDMYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airportinfomation_layout, LAYOUT_ACTIVITYAIRPORTINFOMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boarding_check_list_add, LAYOUT_ACTIVITYBOARDINGCHECKLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boarding_check_list_detail, LAYOUT_ACTIVITYBOARDINGCHECKLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civilaviation_airport, LAYOUT_ACTIVITYCIVILAVIATIONAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_flyrecord, LAYOUT_ACTIVITYDETAILFLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_directive_recode_info, LAYOUT_ACTIVITYDIRECTIVERECODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fault_record_detail, LAYOUT_ACTIVITYFAULTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_latlng, LAYOUT_ACTIVITYLATLNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_airportinfomation_layout, LAYOUT_ACTIVITYLISTAIRPORTINFOMATIONLAYOUT);
    // Trace for this entry: R.layout.activity_login maps to 15, and (15 - 1) / 50 = 0, so
    // createBindingGroup0 receives it and compares the tag against its three login strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_weather, LAYOUT_ACTIVITYMYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigable_airport, LAYOUT_ACTIVITYNAVIGABLEAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_apply, LAYOUT_ACTIVITYPERMISSIONAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_settings, LAYOUT_ACTIVITYPERMISSIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_flight_check_detail, LAYOUT_ACTIVITYPREFLIGHTCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_flight_check_fault, LAYOUT_ACTIVITYPREFLIGHTCHECKFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_company, LAYOUT_ACTIVITYREGISTERCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_fail, LAYOUT_ACTIVITYREGISTERFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_progress, LAYOUT_ACTIVITYREGISTERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_infomation, LAYOUT_ACTIVITYROUTEINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_weather, LAYOUT_ACTIVITYSCREENWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_imageview, LAYOUT_ACTIVITYSHOWIMAGEVIEW);
    // Trace: R.layout.activity_splash maps to 28, and (28 - 1) / 50 = 0, so both splash variants
    // are resolved by tag inside createBindingGroup0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_boarding_check_list_add, LAYOUT_ACTIVITYSTUDENTBOARDINGCHECKLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_chat, LAYOUT_ACTIVITYTASKCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_history, LAYOUT_ACTIVITYTASKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_recorder, LAYOUT_ACTIVITYVIDEORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark, LAYOUT_ACTIVITYWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_details, LAYOUT_ACTIVITYWEATHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_airport_list_item, LAYOUT_ADAPTERAIRPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_attachment, LAYOUT_ADAPTERATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coordinate_text, LAYOUT_ADAPTERCOORDINATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group, LAYOUT_ADAPTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_show, LAYOUT_ADAPTERIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_screen_weather, LAYOUT_ADAPTERSCREENWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select, LAYOUT_ADAPTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_item, LAYOUT_ADAPTERSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addnewpoint_based_previouspoint_frag, LAYOUT_ADDNEWPOINTBASEDPREVIOUSPOINTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bidding_management_dialog, LAYOUT_BIDDINGMANAGEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_aircraft_fragment, LAYOUT_COMMONAIRCRAFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_aircraft_item, LAYOUT_COMMONAIRCRAFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_result, LAYOUT_COMMONDIALOGRESULT);
    // Entry for id 50, the last one routed to createBindingGroup0. It is bound from a single view,
    // although its file name mentions the logbook.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_logbook_pilot_report_layout, LAYOUT_DETAILLOGBOOKPILOTREPORTLAYOUT);
    // Entry for id 51, the first one routed to createBindingGroup1 by (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deviate_frag, LAYOUT_DEVIATEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_list, LAYOUT_DIALOGCHARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_expired, LAYOUT_DIALOGEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filtrate, LAYOUT_DIALOGFILTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hangar, LAYOUT_DIALOGHANGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_execution, LAYOUT_DIALOGTASKEXECUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_traffic_info, LAYOUT_DIALOGTRAFFICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directflight_item, LAYOUT_DIRECTFLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distanceringsetting_frag, LAYOUT_DISTANCERINGSETTINGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_area_frag, LAYOUT_FLIGHTITEMAREAFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_line_frag, LAYOUT_FLIGHTITEMLINEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_line_group, LAYOUT_FLIGHTITEMLINEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_point_frag, LAYOUT_FLIGHTITEMPOINTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_point_group, LAYOUT_FLIGHTITEMPOINTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flightitem_point_item, LAYOUT_FLIGHTITEMPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyrecord_content, LAYOUT_FLYRECORDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyrecord_details, LAYOUT_FLYRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyrecord_details_start, LAYOUT_FLYRECORDDETAILSSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyrecord_post, LAYOUT_FLYRECORDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyrecord_pre, LAYOUT_FLYRECORDPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_settings, LAYOUT_FRAGMENTABOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airport, LAYOUT_FRAGMENTAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airport_base_info, LAYOUT_FRAGMENTAIRPORTBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airport_obstacle, LAYOUT_FRAGMENTAIRPORTOBSTACLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airport_regulations, LAYOUT_FRAGMENTAIRPORTREGULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airportdetail_navigation_console, LAYOUT_FRAGMENTAIRPORTDETAILNAVIGATIONCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airportdetail_runway, LAYOUT_FRAGMENTAIRPORTDETAILRUNWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_check_list, LAYOUT_FRAGMENTBOARDINGCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_civilaiation_airport, LAYOUT_FRAGMENTCIVILAIATIONAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compute_bias1, LAYOUT_FRAGMENTCOMPUTEBIAS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compute_speed1, LAYOUT_FRAGMENTCOMPUTESPEED1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_sync_settings, LAYOUT_FRAGMENTDATASYNCSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_directivve_info, LAYOUT_FRAGMENTDIRECTIVVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fault_record, LAYOUT_FRAGMENTFAULTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fly_plan_detail, LAYOUT_FRAGMENTFLYPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fly_record, LAYOUT_FRAGMENTFLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigable_airport, LAYOUT_FRAGMENTNAVIGABLEAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ploting, LAYOUT_FRAGMENTPLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ploting_task_detail, LAYOUT_FRAGMENTPLOTINGTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plotting_map, LAYOUT_FRAGMENTPLOTTINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prefight_check, LAYOUT_FRAGMENTPREFIGHTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_media, LAYOUT_FRAGMENTSHOWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_more, LAYOUT_FRAGMENTSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_boarding_check_list, LAYOUT_FRAGMENTSTUDENTBOARDINGCHECKLIST);
    // Entry for id 100, the last value for which the dispatch formula gives block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    // Entry for id 101, which opens createBindingGroup2 with (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_replay, LAYOUT_FRAGMENTTRACKREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_airpor, LAYOUT_ITEMAIRPOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annex, LAYOUT_ITEMANNEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boarding_check_list, LAYOUT_ITEMBOARDINGCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_list, LAYOUT_ITEMCHARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_dialog_list, LAYOUT_ITEMCUSTOMDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directive, LAYOUT_ITEMDIRECTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directive_run_recode, LAYOUT_ITEMDIRECTIVERUNRECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_execute_adapter, LAYOUT_ITEMEXECUTEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fault_record, LAYOUT_ITEMFAULTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_part_map_left, LAYOUT_ITEMFLIGHTPARTMAPLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fly_record, LAYOUT_ITEMFLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gridview_fault, LAYOUT_ITEMGRIDVIEWFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_user, LAYOUT_ITEMISSUEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value_text, LAYOUT_ITEMKEYVALUETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value_text_notempty, LAYOUT_ITEMKEYVALUETEXTNOTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logbook_layout, LAYOUT_ITEMLOGBOOKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mail_resource_download, LAYOUT_ITEMMAILRESOURCEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plot, LAYOUT_ITEMPLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_flight_check, LAYOUT_ITEMPREFLIGHTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_flight_check_content, LAYOUT_ITEMPREFLIGHTCHECKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_flight_check_fault, LAYOUT_ITEMPREFLIGHTCHECKFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rb_state, LAYOUT_ITEMRBSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_company_info, LAYOUT_ITEMREGISTERCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_routerec, LAYOUT_ITEMROUTEREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ry_model_set, LAYOUT_ITEMRYMODELSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taskmanager, LAYOUT_ITEMTASKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landingreport_add, LAYOUT_LANDINGREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landingreport_container, LAYOUT_LANDINGREPORTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landingreport_details, LAYOUT_LANDINGREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landingreport_item, LAYOUT_LANDINGREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landingreport_list, LAYOUT_LANDINGREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_signature, LAYOUT_LAYOUTDIALOGSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_directive_run, LAYOUT_LAYOUTDIRECTIVERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flytoolsmanager_pop, LAYOUT_LAYOUTFLYTOOLSMANAGERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_view_text, LAYOUT_LAYOUTGUIDEVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_ask_message_dialog, LAYOUT_LAYOUTMOREASKMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remorks, LAYOUT_LAYOUTREMORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_main_item, LAYOUT_LISTMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_small_item, LAYOUT_LISTSMALLITEM);
    // These logbook entries give ids 143 to 150, all routed to createBindingGroup2 by (id - 1) /
    // 50 = 2. Six of them also resolve in getDataBinder(View[]), which matches on these same ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_crew_layout, LAYOUT_LOGBOOKCREWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_flight_time_layout, LAYOUT_LOGBOOKFLIGHTTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_fuel_total_layout, LAYOUT_LOGBOOKFUELTOTALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_layout, LAYOUT_LOGBOOKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_layout_another, LAYOUT_LOGBOOKLAYOUTANOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_leg_layout, LAYOUT_LOGBOOKLEGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_pilot_report_layout, LAYOUT_LOGBOOKPILOTREPORTLAYOUT);
    // Entry for id 150, the last case of createBindingGroup2 and the last of the logbook group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logbook_typeregtime_layout, LAYOUT_LOGBOOKTYPEREGTIMELAYOUT);
    // Entry for id 151: (151 - 1) / 50 = 3, so mapsearch_frag and every layout after it are built
    // by createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapsearch_frag, LAYOUT_MAPSEARCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapsearch_item, LAYOUT_MAPSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myweather_rec_item, LAYOUT_MYWEATHERRECITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_weather_layout, LAYOUT_NEWFRAGMENTWEATHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obstacle_detail, LAYOUT_OBSTACLEDETAIL);
    // A lookup of R.layout.mivenia_edit returns 156, the value of LAYOUT_PILOTCARDEDIT, and (156 -
    // 1) / 50 = 3 routes it to createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mivenia_edit, LAYOUT_PILOTCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mivenia_edit_item, LAYOUT_PILOTCARDEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_navigable_airport, LAYOUT_RECYCLEITEMNAVIGABLEAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_navigable_airport_obstacles, LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTOBSTACLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_navigable_airport_regulations, LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTREGULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplan_dialog_edit, LAYOUT_ROUTEPLANDIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplan_frag, LAYOUT_ROUTEPLANFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplan_item_edit, LAYOUT_ROUTEPLANITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplan_item_search, LAYOUT_ROUTEPLANITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplanresult_frag, LAYOUT_ROUTEPLANRESULTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeplanresult_item, LAYOUT_ROUTEPLANRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routepointedit_frag, LAYOUT_ROUTEPOINTEDITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareoperator_dialog, LAYOUT_SHAREOPERATORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlechoice_item, LAYOUT_SINGLECHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlechoice_item_header, LAYOUT_SINGLECHOICEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item, LAYOUT_TASKITEM);
    // time_calculation_activity is id 172, and (172 - 1) / 50 = 3 sends it to createBindingGroup3,
    // where the tag picks portrait or landscape.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_calculation_activity, LAYOUT_TIMECALCULATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_calculation_history_dialog, LAYOUT_TIMECALCULATIONHISTORYDIALOG);
    // Last entry. After it the table holds 174 pairs, one per constant, and no code in this class
    // writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_calculation_history_item, LAYOUT_TIMECALCULATIONHISTORYITEM);
  }

  /**
   * Handles internal ids 1 to 50, LAYOUT_ACTIVITYADDFLYRECORD through
   * LAYOUT_DETAILLOGBOOKPILOTREPORTLAYOUT. The id selects the layout, and the tag must then equal
   * one of that layout's tag strings exactly. Anything else, including a tag that is not a String
   * at all, throws IllegalArgumentException naming the layout and the tag received. The tag is
   * never null here, because getDataBinder(View) throws on a null tag before calling this.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The switch tests the internal id, never the resource id, so R.layout values can differ
    // between builds without touching these cases, as long as the lookup table pairs them
    // consistently.
    switch(internalId) {
      case  (LAYOUT_ACTIVITYADDFLYRECORD): {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // just compares unequal and reaches the throw below. No cast error or NullPointerException
        // can come from this test.
        if ("layout/activity_add_flyrecord_0".equals(tag)) {
          // Binding class names do not follow the layout file names, so only these cases fix the
          // pairing. For example, activity_add_flyrecord is bound by FlyRecordBinding and
          // activity_add_flyrecord_history by AddFlyRecordBindingImpl.
          return new FlyRecordBinding(component, view);
        }
        // String concatenation calls String.valueOf on the tag, so the message shows the tag's
        // toString. For example, a landscape tag this case does not know gives "The tag for
        // activity_add_flyrecord is invalid. Received: layout-land/activity_add_flyrecord_0".
        throw new IllegalArgumentException("The tag for activity_add_flyrecord is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYADDFLYRECORDHISTORY): {
        if ("layout/activity_add_flyrecord_history_0".equals(tag)) {
          return new AddFlyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_flyrecord_history is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYADDMYWEATHER): {
        if ("layout/activity_add_my_weather_0".equals(tag)) {
          return new FlightNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_my_weather is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYAIRPORTINFOMATIONLAYOUT): {
        if ("layout/activity_airportinfomation_layout_0".equals(tag)) {
          return new AirportWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_airportinfomation_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYBOARDINGCHECKLISTADD): {
        if ("layout/activity_boarding_check_list_add_0".equals(tag)) {
          return new BoardingCheckListAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boarding_check_list_add is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYBOARDINGCHECKLISTDETAIL): {
        if ("layout/activity_boarding_check_list_detail_0".equals(tag)) {
          return new BoardingCheckListDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boarding_check_list_detail is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYCIVILAVIATIONAIRPORT): {
        if ("layout/activity_civilaviation_airport_0".equals(tag)) {
          return new NavigableAirportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_civilaviation_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYDETAILFLYRECORD): {
        if ("layout/activity_detail_flyrecord_0".equals(tag)) {
          return new FlyRecordBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_flyrecord is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYDIRECTIVERECODEINFO): {
        if ("layout/activity_directive_recode_info_0".equals(tag)) {
          return new DirectiveRecodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_directive_recode_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYFAULTRECORDDETAIL): {
        if ("layout/activity_fault_record_detail_0".equals(tag)) {
          return new FaultRecordDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fault_record_detail is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYGUIDE): {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ViewPagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYHOME): {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYLATLNG): {
        if ("layout/activity_latlng_0".equals(tag)) {
          return new CameraTakePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_latlng is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYLISTAIRPORTINFOMATIONLAYOUT): {
        if ("layout/activity_list_airportinfomation_layout_0".equals(tag)) {
          return new AirportSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_airportinfomation_layout is invalid. Received: " + tag);
      }
      // Three variants of one layout: the tag prefix names the resource folder (layout-sw240dp,
      // layout or layout-land), and each maps to its own binding class. The tests are exact
      // matches on distinct strings, so their order does not change which class is chosen.
      // Example: a view from the landscape file carries layout-land/activity_login_0 and gets
      // LoginActivityBindingImpl.
      case  (LAYOUT_ACTIVITYLOGIN): {
        // A tag from a folder not listed here, for example layout-sw600dp/activity_login_0,
        // matches none of the three tests and reaches the throw, even though the resource id
        // itself was found.
        if ("layout-sw240dp/activity_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginTabBinding(component, view);
        }
        if ("layout-land/activity_login_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYMYWEATHER): {
        if ("layout/activity_my_weather_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_weather is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYNAVIGABLEAIRPORT): {
        if ("layout/activity_navigable_airport_0".equals(tag)) {
          return new AirportDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigable_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYPERMISSIONAPPLY): {
        if ("layout/activity_permission_apply_0".equals(tag)) {
          return new PermissionGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_apply is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYPERMISSIONSETTINGS): {
        if ("layout/activity_permission_settings_0".equals(tag)) {
          return new WebContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_settings is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYPREFLIGHTCHECKDETAIL): {
        if ("layout/activity_pre_flight_check_detail_0".equals(tag)) {
          return new PreFlightCheckDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_flight_check_detail is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYPREFLIGHTCHECKFAULT): {
        if ("layout/activity_pre_flight_check_fault_0".equals(tag)) {
          return new PreFlightCheckFaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_flight_check_fault is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYREGISTERCOMPANY): {
        if ("layout/activity_register_company_0".equals(tag)) {
          return new RegisterCompanyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_company is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYREGISTERFAIL): {
        if ("layout/activity_register_fail_0".equals(tag)) {
          return new EnterpriseDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_fail is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYREGISTERPROGRESS): {
        if ("layout/activity_register_progress_0".equals(tag)) {
          return new EnterpriseDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_progress is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYROUTEINFOMATION): {
        if ("layout/activity_route_infomation_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_infomation is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYSCREENWEATHER): {
        if ("layout/activity_screen_weather_0".equals(tag)) {
          return new CommonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_weather is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYSHOWIMAGEVIEW): {
        if ("layout/activity_show_imageview_0".equals(tag)) {
          return new ImagePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_imageview is invalid. Received: " + tag);
      }
      // Two variants: the default folder builds WelcomeBinding and layout-land builds
      // WelcomeBinding2. Any other prefix throws IllegalArgumentException.
      case  (LAYOUT_ACTIVITYSPLASH): {
        if ("layout/activity_splash_0".equals(tag)) {
          return new WelcomeBinding(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          // WelcomeBinding2 comes only from the landscape tag. A view tagged
          // layout/activity_splash_0 has already returned WelcomeBinding from the test above.
          return new WelcomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYSTUDENTBOARDINGCHECKLISTADD): {
        if ("layout/activity_student_boarding_check_list_add_0".equals(tag)) {
          return new StudentBoardingCheckListAddBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_boarding_check_list_add is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYTASKCHAT): {
        if ("layout/activity_task_chat_0".equals(tag)) {
          return new PlotFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_chat is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYTASKHISTORY): {
        if ("layout/activity_task_history_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_history is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYUSERINFO): {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYVIDEORECORDER): {
        if ("layout/activity_video_recorder_0".equals(tag)) {
          return new CustomCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_recorder is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYWATERMARK): {
        if ("layout/activity_watermark_0".equals(tag)) {
          return new LocationTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watermark is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYWEATHERDETAILS): {
        if ("layout/activity_weather_details_0".equals(tag)) {
          return new WeatherInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_details is invalid. Received: " + tag);
      }
      case  (LAYOUT_ACTIVITYWEB): {
        if ("layout/activity_web_0".equals(tag)) {
          return new CommonWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERAIRPORTLISTITEM): {
        if ("layout/adapter_airport_list_item_0".equals(tag)) {
          return new RecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_airport_list_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERATTACHMENT): {
        if ("layout/adapter_attachment_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_attachment is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERCOORDINATETEXT): {
        if ("layout/adapter_coordinate_text_0".equals(tag)) {
          return new SubscriptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_coordinate_text is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERGROUP): {
        if ("layout/adapter_group_0".equals(tag)) {
          return new GroupMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERIMAGESHOW): {
        if ("layout/adapter_image_show_0".equals(tag)) {
          // The return type is ViewDataBinding, so the compiler does not check that a case builds
          // the right class. If CollectItemBinding here were swapped with CollectItemBinding2 for
          // adapter_screen_weather, the code would still compile, and the error would only show
          // when a caller casts the result.
          return new CollectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_image_show is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERSCREENWEATHER): {
        if ("layout/adapter_screen_weather_0".equals(tag)) {
          return new CollectItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_screen_weather is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERSELECT): {
        if ("layout/adapter_select_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADAPTERSELECTITEM): {
        if ("layout/adapter_select_item_0".equals(tag)) {
          return new SimpleTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ADDNEWPOINTBASEDPREVIOUSPOINTFRAG): {
        if ("layout/addnewpoint_based_previouspoint_frag_0".equals(tag)) {
          return new PointDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addnewpoint_based_previouspoint_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_BIDDINGMANAGEMENTDIALOG): {
        if ("layout/bidding_management_dialog_0".equals(tag)) {
          // adapter_select builds TitleListBinding, and this layout builds TitleListBindingImpl.
          // They are distinct imported classes, so a caller expecting one cannot receive the other
          // from these two cases.
          return new TitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bidding_management_dialog is invalid. Received: " + tag);
      }
      case  (LAYOUT_COMMONAIRCRAFTFRAGMENT): {
        if ("layout/common_aircraft_fragment_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_aircraft_fragment is invalid. Received: " + tag);
      }
      case  (LAYOUT_COMMONAIRCRAFTITEM): {
        if ("layout/common_aircraft_item_0".equals(tag)) {
          return new AircraftItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for common_aircraft_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_COMMONDIALOGRESULT): {
        if ("layout/common_dialog_result_0".equals(tag)) {
          return new ItemTitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_result is invalid. Received: " + tag);
      }
      // Id 50 closes this method's range, since (50 - 1) / 50 = 0 keeps it here.
      case  (LAYOUT_DETAILLOGBOOKPILOTREPORTLAYOUT): {
        if ("layout/detail_logbook_pilot_report_layout_0".equals(tag)) {
          // Built from the single view: detail_logbook_pilot_report_layout lies outside the 143 to
          // 150 logbook range and has no case in getDataBinder(View[]), which returns null for it.
          return new FlyRecordInspectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_logbook_pilot_report_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case above. getDataBinder(View) forwards only ids 1 to 50 here, and each of
    // those has a case.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, LAYOUT_DEVIATEFRAG through LAYOUT_FRAGMENTTASK, with the same
   * exact-tag rule as createBindingGroup0. A known id with an unknown tag throws
   * IllegalArgumentException, and getDataBinder(View) has already rejected a null tag.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case in this switch tests a single tag, so each layout in this block is accepted in one
    // configuration variant only.
    switch(internalId) {
      // Trace: deviate_frag resolves to 51, (51 - 1) / 50 = 1 routes it here, and the tag
      // layout/deviate_frag_0 yields BiasBinding.
      case  (LAYOUT_DEVIATEFRAG): {
        if ("layout/deviate_frag_0".equals(tag)) {
          return new BiasBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deviate_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGCHARTLIST): {
        if ("layout/dialog_chart_list_0".equals(tag)) {
          return new CardTipsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGDELETE): {
        if ("layout/dialog_delete_0".equals(tag)) {
          return new ItemDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGEXPIRED): {
        if ("layout/dialog_expired_0".equals(tag)) {
          return new AccountValidityContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_expired is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGFILTRATE): {
        if ("layout/dialog_filtrate_0".equals(tag)) {
          // dialog_filtrate builds DialogConfirmBinding and dialog_privacy builds
          // DialogConfirmBinding2. The two layouts share no case, so each tag gives only its own
          // class.
          return new DialogConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filtrate is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGHANGAR): {
        if ("layout/dialog_hangar_0".equals(tag)) {
          return new DialogMultipleButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hangar is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGPRIVACY): {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogConfirmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGPRIVACYPOLICY): {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new PrivacyPolicyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGTASKEXECUTION): {
        if ("layout/dialog_task_execution_0".equals(tag)) {
          return new PasswordDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_execution is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIALOGTRAFFICINFO): {
        if ("layout/dialog_traffic_info_0".equals(tag)) {
          return new TrafficInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_traffic_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_DIRECTFLIGHTITEM): {
        if ("layout/directflight_item_0".equals(tag)) {
          return new RouteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for directflight_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_DISTANCERINGSETTINGFRAG): {
        if ("layout/distanceringsetting_frag_0".equals(tag)) {
          return new DistanceRingSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for distanceringsetting_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMAREAFRAG): {
        if ("layout/flightitem_area_frag_0".equals(tag)) {
          return new ItemEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_area_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMLINEFRAG): {
        if ("layout/flightitem_line_frag_0".equals(tag)) {
          return new EditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_line_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMLINEGROUP): {
        if ("layout/flightitem_line_group_0".equals(tag)) {
          return new ItemLayerGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_line_group is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMPOINTFRAG): {
        if ("layout/flightitem_point_frag_0".equals(tag)) {
          return new FlightPointFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_point_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMPOINTGROUP): {
        if ("layout/flightitem_point_group_0".equals(tag)) {
          return new FlightItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_point_group is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLIGHTITEMPOINTITEM): {
        if ("layout/flightitem_point_item_0".equals(tag)) {
          return new FlightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flightitem_point_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLYRECORDCONTENT): {
        if ("layout/flyrecord_content_0".equals(tag)) {
          return new FlyRecordDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for flyrecord_content is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLYRECORDDETAILS): {
        if ("layout/flyrecord_details_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyrecord_details is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLYRECORDDETAILSSTART): {
        if ("layout/flyrecord_details_start_0".equals(tag)) {
          return new FlyRecordDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for flyrecord_details_start is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLYRECORDPOST): {
        if ("layout/flyrecord_post_0".equals(tag)) {
          return new PostFlyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flyrecord_post is invalid. Received: " + tag);
      }
      case  (LAYOUT_FLYRECORDPRE): {
        if ("layout/flyrecord_pre_0".equals(tag)) {
          return new PreFlyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flyrecord_pre is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTABOUTSETTINGS): {
        if ("layout/fragment_about_settings_0".equals(tag)) {
          return new AboutUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_settings is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORT): {
        if ("layout/fragment_airport_0".equals(tag)) {
          return new NavTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORTBASEINFO): {
        if ("layout/fragment_airport_base_info_0".equals(tag)) {
          return new AirportInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport_base_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORTOBSTACLE): {
        if ("layout/fragment_airport_obstacle_0".equals(tag)) {
          return new ObstacleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport_obstacle is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORTREGULATIONS): {
        if ("layout/fragment_airport_regulations_0".equals(tag)) {
          return new PdfViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport_regulations is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORTDETAILNAVIGATIONCONSOLE): {
        if ("layout/fragment_airportdetail_navigation_console_0".equals(tag)) {
          return new RunwayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airportdetail_navigation_console is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTAIRPORTDETAILRUNWAY): {
        if ("layout/fragment_airportdetail_runway_0".equals(tag)) {
          return new RunwayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airportdetail_runway is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTBOARDINGCHECKLIST): {
        if ("layout/fragment_boarding_check_list_0".equals(tag)) {
          // fragment_boarding_check_list gets BoardingCheckListBinding2, while
          // fragment_student_boarding_check_list, id 99, gets BoardingCheckListBinding. The class
          // suffixes do not follow which layout is the student one.
          return new BoardingCheckListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boarding_check_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTCIVILAIATIONAIRPORT): {
        if ("layout/fragment_civilaiation_airport_0".equals(tag)) {
          return new AirportSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_civilaiation_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTCOMPUTEBIAS1): {
        if ("layout/fragment_compute_bias1_0".equals(tag)) {
          return new FlightComputeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compute_bias1 is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTCOMPUTESPEED1): {
        if ("layout/fragment_compute_speed1_0".equals(tag)) {
          return new AirDataInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compute_speed1 is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTDATASYNCSETTINGS): {
        if ("layout/fragment_data_sync_settings_0".equals(tag)) {
          return new DataSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_sync_settings is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTDIRECTIVVEINFO): {
        if ("layout/fragment_directivve_info_0".equals(tag)) {
          return new DirectiveInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_directivve_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTFAULTRECORD): {
        if ("layout/fragment_fault_record_0".equals(tag)) {
          return new FaultRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fault_record is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTFLYPLANDETAIL): {
        if ("layout/fragment_fly_plan_detail_0".equals(tag)) {
          return new FlyPlanDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fly_plan_detail is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTFLYRECORD): {
        if ("layout/fragment_fly_record_0".equals(tag)) {
          // Trace: fragment_fly_record is id 89, and (89 - 1) / 50 = 1 with integer division, so
          // it is built here from the single root view.
          return new FragmentFlyRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fly_record is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTHELP): {
        if ("layout/fragment_help_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTMORE): {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTNAVIGABLEAIRPORT): {
        if ("layout/fragment_navigable_airport_0".equals(tag)) {
          return new SearchTreatmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigable_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTPLOTING): {
        if ("layout/fragment_ploting_0".equals(tag)) {
          return new PlotingFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ploting is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTPLOTINGTASKDETAIL): {
        if ("layout/fragment_ploting_task_detail_0".equals(tag)) {
          return new EventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ploting_task_detail is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTPLOTTINGMAP): {
        if ("layout/fragment_plotting_map_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plotting_map is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTPREFIGHTCHECK): {
        if ("layout/fragment_prefight_check_0".equals(tag)) {
          return new PreFlightCheckListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prefight_check is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTSHOWMEDIA): {
        if ("layout/fragment_show_media_0".equals(tag)) {
          return new MediaToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_media is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTSHOWMORE): {
        if ("layout/fragment_show_more_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_more is invalid. Received: " + tag);
      }
      case  (LAYOUT_FRAGMENTSTUDENTBOARDINGCHECKLIST): {
        if ("layout/fragment_student_boarding_check_list_0".equals(tag)) {
          return new BoardingCheckListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_boarding_check_list is invalid. Received: " + tag);
      }
      // Id 100, the last value for which (id - 1) / 50 equals 1, and the last case in this method.
      case  (LAYOUT_FRAGMENTTASK): {
        if ("layout/fragment_task_0".equals(tag)) {
          return new RecordListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; getDataBinder(View) sends only 51 to 100 to this method, and each of
    // those has a case.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, LAYOUT_FRAGMENTTRACKREPLAY through
   * LAYOUT_LOGBOOKTYPEREGTIMELAYOUT. It is the only creation method that builds bindings from an
   * array of views, and it uses the same exact-tag rule as the other blocks.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Id 101 opens the block: (101 - 1) / 50 = 2.
      case  (LAYOUT_FRAGMENTTRACKREPLAY): {
        if ("layout/fragment_track_replay_0".equals(tag)) {
          return new TrackSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_replay is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMAIRPOR): {
        if ("layout/item_airpor_0".equals(tag)) {
          return new MessageAnalysisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_airpor is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMANNEX): {
        if ("layout/item_annex_0".equals(tag)) {
          return new AnnexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annex is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMBOARDINGCHECKLIST): {
        if ("layout/item_boarding_check_list_0".equals(tag)) {
          return new BoardingCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_boarding_check_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMCHARTLIST): {
        if ("layout/item_chart_list_0".equals(tag)) {
          return new SettingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMCUSTOMDIALOGLIST): {
        if ("layout/item_custom_dialog_list_0".equals(tag)) {
          return new DialogListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_dialog_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMDIRECTIVE): {
        if ("layout/item_directive_0".equals(tag)) {
          return new DirectiveListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_directive is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMDIRECTIVERUNRECODE): {
        if ("layout/item_directive_run_recode_0".equals(tag)) {
          return new DirectiveRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_directive_run_recode is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMEXECUTEADAPTER): {
        if ("layout/item_execute_adapter_0".equals(tag)) {
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_execute_adapter is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMFAULTRECORD): {
        if ("layout/item_fault_record_0".equals(tag)) {
          return new FaultRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fault_record is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMFLIGHTPARTMAPLEFT): {
        if ("layout/item_flight_part_map_left_0".equals(tag)) {
          return new CardCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_part_map_left is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMFLYRECORD): {
        if ("layout/item_fly_record_0".equals(tag)) {
          return new FlyRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fly_record is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMGRIDVIEWFAULT): {
        if ("layout/item_gridview_fault_0".equals(tag)) {
          return new GridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gridview_fault is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMISSUEUSER): {
        if ("layout/item_issue_user_0".equals(tag)) {
          return new IssueUserBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_issue_user is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMKEYVALUETEXT): {
        if ("layout/item_key_value_text_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_value_text is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMKEYVALUETEXTNOTEMPTY): {
        if ("layout/item_key_value_text_notempty_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_value_text_notempty is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMLOGBOOKLAYOUT): {
        if ("layout/item_logbook_layout_0".equals(tag)) {
          // item_logbook_layout is id 117, outside the 143 to 150 range, so it is built from the
          // single view and getDataBinder(View[]) returns null for it.
          return new FlyRecordItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logbook_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMMAILRESOURCEDOWNLOAD): {
        if ("layout/item_mail_resource_download_0".equals(tag)) {
          return new MailResourceDownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mail_resource_download is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMMENU): {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMPLOT): {
        if ("layout/item_plot_0".equals(tag)) {
          return new PlottingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plot is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMPREFLIGHTCHECK): {
        if ("layout/item_pre_flight_check_0".equals(tag)) {
          // item_pre_flight_check builds FaultRecordBinding2, while fragment_fault_record in
          // createBindingGroup1 builds FaultRecordBinding. Only these two cases link the classes
          // to their layouts.
          return new FaultRecordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_flight_check is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMPREFLIGHTCHECKCONTENT): {
        if ("layout/item_pre_flight_check_content_0".equals(tag)) {
          return new PreFlightCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_flight_check_content is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMPREFLIGHTCHECKFAULT): {
        if ("layout/item_pre_flight_check_fault_0".equals(tag)) {
          return new PreFlightCheckFaultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_flight_check_fault is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMRBSTATE): {
        if ("layout/item_rb_state_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rb_state is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMREGISTERCOMPANYINFO): {
        if ("layout/item_register_company_info_0".equals(tag)) {
          return new EditTextFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_company_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMROUTEREC): {
        if ("layout/item_routerec_0".equals(tag)) {
          return new RouteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_routerec is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMRYMODELSET): {
        if ("layout/item_ry_model_set_0".equals(tag)) {
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ry_model_set is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMTASKMANAGER): {
        if ("layout/item_taskmanager_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_taskmanager is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMTITLE): {
        if ("layout/item_title_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  (LAYOUT_LANDINGREPORTADD): {
        if ("layout/landingreport_add_0".equals(tag)) {
          return new LandingReportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landingreport_add is invalid. Received: " + tag);
      }
      case  (LAYOUT_LANDINGREPORTCONTAINER): {
        if ("layout/landingreport_container_0".equals(tag)) {
          return new ToolbarFragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landingreport_container is invalid. Received: " + tag);
      }
      case  (LAYOUT_LANDINGREPORTDETAILS): {
        if ("layout/landingreport_details_0".equals(tag)) {
          return new LandingReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for landingreport_details is invalid. Received: " + tag);
      }
      case  (LAYOUT_LANDINGREPORTITEM): {
        if ("layout/landingreport_item_0".equals(tag)) {
          return new BrateRixReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landingreport_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_LANDINGREPORTLIST): {
        if ("layout/landingreport_list_0".equals(tag)) {
          return new LandingReportBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for landingreport_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTDIALOGSIGNATURE): {
        if ("layout/layout_dialog_signature_0".equals(tag)) {
          return new SignatureDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_signature is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTDIRECTIVERUN): {
        if ("layout/layout_directive_run_0".equals(tag)) {
          return new RemarkFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_directive_run is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTFLYTOOLSMANAGERPOP): {
        if ("layout/layout_flytoolsmanager_pop_0".equals(tag)) {
          return new MoveListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flytoolsmanager_pop is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTGUIDEVIEWTEXT): {
        if ("layout/layout_guide_view_text_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_view_text is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTMOREASKMESSAGEDIALOG): {
        if ("layout/layout_more_ask_message_dialog_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_ask_message_dialog is invalid. Received: " + tag);
      }
      case  (LAYOUT_LAYOUTREMORKS): {
        if ("layout/layout_remorks_0".equals(tag)) {
          return new NoteEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remorks is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTMAINITEM): {
        if ("layout/list_main_item_0".equals(tag)) {
          return new ListMapMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_main_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTSMALLITEM): {
        if ("layout/list_small_item_0".equals(tag)) {
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_small_item is invalid. Received: " + tag);
      }
      // The logbook layouts in this block, except logbook_layout_another and
      // logbook_pilot_report_layout, have binding classes that take an array of root views. A call
      // through getDataBinder(View) has only one view, so that view is passed as a one-element array. The same six
      // layouts also have cases in getDataBinder(View[]), which passes on the whole array it was given.
      case  (LAYOUT_LOGBOOKCREWLAYOUT): {
        if ("layout/logbook_crew_layout_0".equals(tag)) {
          // The wrapper array is created fresh on each call, with length 1 and this view as its
          // only element, so this path never carries more than one root view.
          return new AddFlyRecordSeatBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_crew_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_LOGBOOKFLIGHTTIMELAYOUT): {
        if ("layout/logbook_flight_time_layout_0".equals(tag)) {
          return new AddFlyRecordBinding5(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_flight_time_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_LOGBOOKFUELTOTALLAYOUT): {
        if ("layout/logbook_fuel_total_layout_0".equals(tag)) {
          return new FlyRecordOilBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_fuel_total_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_LOGBOOKLAYOUT): {
        if ("layout/logbook_layout_0".equals(tag)) {
          // logbook_layout is id 146. Here it is built from a one-element array, and in
          // getDataBinder(View[]) the same class receives the caller's whole array.
          return new FlyRecordDetailsBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_layout is invalid. Received: " + tag);
      }
      // Unlike the logbook layouts around it, logbook_layout_another is built from a single view
      // and has no case in getDataBinder(View[]), so getDataBinder(View[]) returns null for it.
      case  (LAYOUT_LOGBOOKLAYOUTANOTHER): {
        if ("layout/logbook_layout_another_0".equals(tag)) {
          return new FlyLogbookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logbook_layout_another is invalid. Received: " + tag);
      }
      case  (LAYOUT_LOGBOOKLEGLAYOUT): {
        if ("layout/logbook_leg_layout_0".equals(tag)) {
          return new FlyRecordTimeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_leg_layout is invalid. Received: " + tag);
      }
      // Also built from a single view; getDataBinder(View[]) has no case for logbook_pilot_report_layout and returns
      // null for it.
      case  (LAYOUT_LOGBOOKPILOTREPORTLAYOUT): {
        if ("layout/logbook_pilot_report_layout_0".equals(tag)) {
          return new FlyRecordItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for logbook_pilot_report_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_LOGBOOKTYPEREGTIMELAYOUT): {
        if ("layout/logbook_typeregtime_layout_0".equals(tag)) {
          // Id 150, the last case of this method. The same tag and class appear in
          // getDataBinder(View[]).
          return new ItemFlyRecordBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for logbook_typeregtime_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; getDataBinder(View) sends only 101 to 150 to this method, and each
    // of those has a case.
    return null;
  }

  /**
   * Handles internal ids 151 to 174, the last block. The block is only partly filled, so the
   * formula in getDataBinder(View) would still route ids 175 to 200 here.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Trace: mapsearch_frag is 151, (151 - 1) / 50 = 3 routes it here, and the tag
      // layout/mapsearch_frag_0 yields MapSearchBinding.
      case  (LAYOUT_MAPSEARCHFRAG): {
        if ("layout/mapsearch_frag_0".equals(tag)) {
          return new MapSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mapsearch_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_MAPSEARCHITEM): {
        if ("layout/mapsearch_item_0".equals(tag)) {
          return new MapSearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for mapsearch_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_MYWEATHERRECITEM): {
        if ("layout/myweather_rec_item_0".equals(tag)) {
          return new ItemRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for myweather_rec_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_NEWFRAGMENTWEATHERLAYOUT): {
        if ("layout/new_fragment_weather_layout_0".equals(tag)) {
          return new WeatherOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_weather_layout is invalid. Received: " + tag);
      }
      case  (LAYOUT_OBSTACLEDETAIL): {
        if ("layout/obstacle_detail_0".equals(tag)) {
          return new ObstacleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for obstacle_detail is invalid. Received: " + tag);
      }
      // The case label is LAYOUT_PILOTCARDEDIT, but the tag tested and the message both use
      // mivenia_edit, matching the resource the lookup table stores under that constant.
      case  (LAYOUT_PILOTCARDEDIT): {
        if ("layout/mivenia_edit_0".equals(tag)) {
          return new MiveNiaEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for mivenia_edit is invalid. Received: " + tag);
      }
      case  (LAYOUT_PILOTCARDEDITITEM): {
        if ("layout/mivenia_edit_item_0".equals(tag)) {
          return new MiveNiaEditItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for mivenia_edit_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_RECYCLEITEMNAVIGABLEAIRPORT): {
        if ("layout/recycle_item_navigable_airport_0".equals(tag)) {
          return new AirportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_navigable_airport is invalid. Received: " + tag);
      }
      case  (LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTOBSTACLES): {
        if ("layout/recycle_item_navigable_airport_obstacles_0".equals(tag)) {
          return new LocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_navigable_airport_obstacles is invalid. Received: " + tag);
      }
      case  (LAYOUT_RECYCLEITEMNAVIGABLEAIRPORTREGULATIONS): {
        if ("layout/recycle_item_navigable_airport_regulations_0".equals(tag)) {
          return new ItemNameIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_navigable_airport_regulations is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANDIALOGEDIT): {
        if ("layout/routeplan_dialog_edit_0".equals(tag)) {
          // routeplan_dialog_edit builds LinePointPopupBinding, while routeplan_item_edit,
          // routeplan_item_search and routeplanresult_item build LinePointItemBinding,
          // LinePointItemBinding2 and LinePointItemBinding3, one each.
          return new LinePointPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplan_dialog_edit is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANFRAG): {
        if ("layout/routeplan_frag_0".equals(tag)) {
          return new RoutePlanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplan_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANITEMEDIT): {
        if ("layout/routeplan_item_edit_0".equals(tag)) {
          return new LinePointItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplan_item_edit is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANITEMSEARCH): {
        if ("layout/routeplan_item_search_0".equals(tag)) {
          return new LinePointItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplan_item_search is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANRESULTFRAG): {
        if ("layout/routeplanresult_frag_0".equals(tag)) {
          return new RoutePlanPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplanresult_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPLANRESULTITEM): {
        if ("layout/routeplanresult_item_0".equals(tag)) {
          return new LinePointItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for routeplanresult_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROUTEPOINTEDITFRAG): {
        if ("layout/routepointedit_frag_0".equals(tag)) {
          return new PointEditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for routepointedit_frag is invalid. Received: " + tag);
      }
      case  (LAYOUT_SHAREOPERATORDIALOG): {
        if ("layout/shareoperator_dialog_0".equals(tag)) {
          return new QrCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shareoperator_dialog is invalid. Received: " + tag);
      }
      case  (LAYOUT_SINGLECHOICEITEM): {
        if ("layout/singlechoice_item_0".equals(tag)) {
          return new SingleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for singlechoice_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_SINGLECHOICEITEMHEADER): {
        if ("layout/singlechoice_item_header_0".equals(tag)) {
          return new SingleChoiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for singlechoice_item_header is invalid. Received: " + tag);
      }
      case  (LAYOUT_TASKITEM): {
        if ("layout/task_item_0".equals(tag)) {
          return new TaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_item is invalid. Received: " + tag);
      }
      // Two variants chosen by tag prefix: layout/ builds CalculatorBinding and layout-land/
      // builds CalculatorKeypadBinding. Both share id 172, so the lookup cannot tell them apart
      // and only the tag can.
      case  (LAYOUT_TIMECALCULATIONACTIVITY): {
        if ("layout/time_calculation_activity_0".equals(tag)) {
          return new CalculatorBinding(component, view);
        }
        if ("layout-land/time_calculation_activity_0".equals(tag)) {
          return new CalculatorKeypadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_calculation_activity is invalid. Received: " + tag);
      }
      case  (LAYOUT_TIMECALCULATIONHISTORYDIALOG): {
        if ("layout/time_calculation_history_dialog_0".equals(tag)) {
          return new RecordSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_calculation_history_dialog is invalid. Received: " + tag);
      }
      // Id 174, the last constant. No value above it is stored in the lookup table.
      case  (LAYOUT_TIMECALCULATIONHISTORYITEM): {
        if ("layout/time_calculation_history_item_0".equals(tag)) {
          return new CalculationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_calculation_history_item is invalid. Received: " + tag);
      }
    }
    // Reached for ids 175 to 200, which getDataBinder(View) would route here but which no constant uses yet.
    return null;
  }

  /**
   * Entry point for a single root view: resource id to internal id, then a tag check, then
   * dispatch by block. It returns a binding, returns null for a resource id it does not know, or
   * throws when the tag is null or matches no variant of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or from a layout without data binding, is absent from the
    // table, so get returns its default of 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 174, so 0 is the only miss. Because this check comes
    // before the tag is read, an untagged view of an unknown layout gives null rather than an
    // exception.
    if (internalId <= 0) {
      // Return early if the layoutId wasn't found.
      return null;
    }
    // The tag holds the layout folder and file name, for example layout-land/activity_splash_0. It
    // is the only input that separates configuration variants sharing one resource id.
    Object tag = view.getTag();
    // For a layout this table does know, a view with no tag is an error and not a miss, so the
    // exception is thrown instead of returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Integer division maps the dense ids onto four methods: id 1 gives 0, id 50 gives 49 / 50 =
    // 0, id 51 gives 1, id 150 gives 2, and id 174 gives 173 / 50 = 3. Subtracting one first keeps
    // each multiple of 50 in the block that ends with it. Without it, id 50 would go to
    // createBindingGroup1, which has no case for it.
    switch ((internalId - 1) / 50) {
      case 0: {
        // Whatever the creation method returns or throws passes straight through, and no other
        // block is tried.
        return createBindingGroup0(component, view, internalId, tag);
      }
      case 1: {
        return createBindingGroup1(component, view, internalId, tag);
      }
      case 2: {
        return createBindingGroup2(component, view, internalId, tag);
      }
      case 3: {
        return createBindingGroup3(component, view, internalId, tag);
      }
    }
    // Reached only for a block index outside 0 to 3, which the table's current values, 1 to 174,
    // cannot produce.
    return null;
  }

  /**
   * Entry point for a layout inflated into several root views. It shares the resource-id table
   * with the single-view method but has its own switch, keyed by internal id, that knows only six
   * logbook layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so the read of the first
    // element below always has an index 0 to read.
    if (views == null || views.length == 0) {
     return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same miss rule as in getDataBinder(View): 0 means the resource id is not in the table, so null is returned
    // before any tag is read.
    if (internalId <= 0) {
      // Return early if the layoutId wasn't found.
      return null;
    }
    // Only the first root view's tag decides the variant, and the same null-tag rule as in getDataBinder(View)
    // applies to it.
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // This switch uses the internal id directly rather than the block split in getDataBinder(View). Only six ids are
    // handled here, all between 143 and 150: crew 143, flight time 144, fuel total 145,
    // logbook_layout 146, leg 148 and type/reg/time 150. Every other known layout, including ones
    // getDataBinder(View) can bind, falls through to the null at the end.
    switch(internalId) {
      // Trace: logbook_crew_layout is id 143 in both paths. Here the whole array goes to
      // AddFlyRecordSeatBinding, while the single-view path wraps one view in a new array of
      // length 1.
      case LAYOUT_LOGBOOKCREWLAYOUT: {
        if ("layout/logbook_crew_layout_0".equals(tag)) {
           // The array is passed on as received. This method makes no copy of it and checks no
           // element after the first.
           return new AddFlyRecordSeatBinding(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_crew_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGBOOKFLIGHTTIMELAYOUT: {
        if ("layout/logbook_flight_time_layout_0".equals(tag)) {
           return new AddFlyRecordBinding5(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_flight_time_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGBOOKFUELTOTALLAYOUT: {
        if ("layout/logbook_fuel_total_layout_0".equals(tag)) {
           return new FlyRecordOilBinding(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_fuel_total_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGBOOKLAYOUT: {
        if ("layout/logbook_layout_0".equals(tag)) {
           // logbook_layout, id 146, builds FlyRecordDetailsBinding2 from the array, the same
           // class the single-view path builds from a one-element array.
           return new FlyRecordDetailsBinding2(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGBOOKLEGLAYOUT: {
        if ("layout/logbook_leg_layout_0".equals(tag)) {
           return new FlyRecordTimeBinding(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_leg_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LOGBOOKTYPEREGTIMELAYOUT: {
        if ("layout/logbook_typeregtime_layout_0".equals(tag)) {
           return new ItemFlyRecordBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for logbook_typeregtime_layout is invalid. Received: " + tag);
      }
    }
    // Reached for every known layout outside the six cases. For example, activity_home is id 12,
    // and getDataBinder(View) would build HomeBinding for it. The tag is still checked first, so
    // an untagged first view throws before this return.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. It returns 0 when the tag is null or
   * unknown, the same value the lookup table uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching TagLayoutMap, so this call does not initialise that
    // nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to tagToLayoutId runs TagLayoutMap's static initialiser, which fills all
    // 178 entries before get runs. Example: layout-land/time_calculation_activity_0 yields
    // R.layout.time_calculation_activity, the same id as its portrait tag.
    Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
    // A miss gives null from the map, turned into 0 here, and a hit is unboxed. A tag that differs
    // by one character, for example one without the _0 suffix, counts as a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on every call, holding one DataBinderMapperImpl from each of the other
   * packages listed below. The capacity of 7 matches the seven add calls, so the list never has
   * to grow. Adding a mapper means adding a line and raising that number.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The data binding library's base-adapter mapper is added first, and the returned list keeps
    // the order of these add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vellerio.kmlparserlibrary.DataBinderMapperImpl());
    result.add(new com.vellerio.remotescanner.DataBinderMapperImpl());
    result.add(new com.dj.remotescanner.DataBinderMapperImpl());
    result.add(new com.example.documentmanagerlib.DataBinderMapperImpl());
    result.add(new com.example.myeventlibrary.DataBinderMapperImpl());
    result.add(new com.example.openfilelibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks localId up in NAMES and returns the result unchanged. No range check or default value
    // is applied here.
    return BR.NAMES.get(localId);
  }

  /**
   * The tag map lives in its own nested class so that it is built only when first needed. Java
   * initialises a nested static class the first time one of its fields is used, not when the outer
   * class loads. Here that is the first call to getLayoutId with a non-null tag. Neither getDataBinder(View) nor getDataBinder(View[]) reads this
   * map.
   */
  private static class TagLayoutMap {

    /**
     * 178 entries are put: one per layout, two extra for activity_login, and one extra each for
     * activity_splash and time_calculation_activity (174 + 4). With HashMap's default load factor
     * of 0.75, a requested capacity of 178 becomes 256 buckets with a resize threshold of 192, so
     * the map never resizes while it is filled.
     */
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(178);

    static {
      // Each tag here must match, character for character, the string tested for the same layout
      // in the createBindingGroup methods and in getDataBinder(View[]). If the two drift apart, getLayoutId and the binding code
      // will disagree about which layout a view came from.
      tagToLayoutId.put("layout/activity_add_flyrecord_0", R.layout.activity_add_flyrecord);
      // Keys are exact tag strings of the form folder/file_0. Values are the same R.layout ids
      // that key INTERNAL_LAYOUT_ID_LOOKUP, so a result from getLayoutId can be passed back to
      // either getDataBinder method.
      tagToLayoutId.put("layout/activity_add_flyrecord_history_0", R.layout.activity_add_flyrecord_history);
      tagToLayoutId.put("layout/activity_add_my_weather_0", R.layout.activity_add_my_weather);
      tagToLayoutId.put("layout/activity_airportinfomation_layout_0", R.layout.activity_airportinfomation_layout);
      tagToLayoutId.put("layout/activity_boarding_check_list_add_0", R.layout.activity_boarding_check_list_add);
      tagToLayoutId.put("layout/activity_boarding_check_list_detail_0", R.layout.activity_boarding_check_list_detail);
      tagToLayoutId.put("layout/activity_civilaviation_airport_0", R.layout.activity_civilaviation_airport);
      tagToLayoutId.put("layout/activity_detail_flyrecord_0", R.layout.activity_detail_flyrecord);
      tagToLayoutId.put("layout/activity_directive_recode_info_0", R.layout.activity_directive_recode_info);
      tagToLayoutId.put("layout/activity_fault_record_detail_0", R.layout.activity_fault_record_detail);
      tagToLayoutId.put("layout/activity_guide_0", R.layout.activity_guide);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_latlng_0", R.layout.activity_latlng);
      tagToLayoutId.put("layout/activity_list_airportinfomation_layout_0", R.layout.activity_list_airportinfomation_layout);
      // These three tags map to the same resource id, so getLayoutId resolves any activity_login variant to
      // R.layout.activity_login. They must stay in step with the three branches tested in
      // createBindingGroup0.
      tagToLayoutId.put("layout-sw240dp/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout-land/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_my_weather_0", R.layout.activity_my_weather);
      tagToLayoutId.put("layout/activity_navigable_airport_0", R.layout.activity_navigable_airport);
      tagToLayoutId.put("layout/activity_permission_apply_0", R.layout.activity_permission_apply);
      tagToLayoutId.put("layout/activity_permission_settings_0", R.layout.activity_permission_settings);
      tagToLayoutId.put("layout/activity_pre_flight_check_detail_0", R.layout.activity_pre_flight_check_detail);
      tagToLayoutId.put("layout/activity_pre_flight_check_fault_0", R.layout.activity_pre_flight_check_fault);
      tagToLayoutId.put("layout/activity_register_company_0", R.layout.activity_register_company);
      tagToLayoutId.put("layout/activity_register_fail_0", R.layout.activity_register_fail);
      tagToLayoutId.put("layout/activity_register_progress_0", R.layout.activity_register_progress);
      tagToLayoutId.put("layout/activity_route_infomation_0", R.layout.activity_route_infomation);
      tagToLayoutId.put("layout/activity_screen_weather_0", R.layout.activity_screen_weather);
      tagToLayoutId.put("layout/activity_show_imageview_0", R.layout.activity_show_imageview);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      // Second key for activity_splash. Both the default and the landscape tag resolve to the one
      // resource id, matching the two branches in createBindingGroup0.
      tagToLayoutId.put("layout-land/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_student_boarding_check_list_add_0", R.layout.activity_student_boarding_check_list_add);
      tagToLayoutId.put("layout/activity_task_chat_0", R.layout.activity_task_chat);
      tagToLayoutId.put("layout/activity_task_history_0", R.layout.activity_task_history);
      tagToLayoutId.put("layout/activity_user_info_0", R.layout.activity_user_info);
      tagToLayoutId.put("layout/activity_video_recorder_0", R.layout.activity_video_recorder);
      tagToLayoutId.put("layout/activity_watermark_0", R.layout.activity_watermark);
      tagToLayoutId.put("layout/activity_weather_details_0", R.layout.activity_weather_details);
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/adapter_airport_list_item_0", R.layout.adapter_airport_list_item);
      tagToLayoutId.put("layout/adapter_attachment_0", R.layout.adapter_attachment);
      tagToLayoutId.put("layout/adapter_coordinate_text_0", R.layout.adapter_coordinate_text);
      tagToLayoutId.put("layout/adapter_group_0", R.layout.adapter_group);
      tagToLayoutId.put("layout/adapter_image_show_0", R.layout.adapter_image_show);
      tagToLayoutId.put("layout/adapter_screen_weather_0", R.layout.adapter_screen_weather);
      tagToLayoutId.put("layout/adapter_select_0", R.layout.adapter_select);
      tagToLayoutId.put("layout/adapter_select_item_0", R.layout.adapter_select_item);
      tagToLayoutId.put("layout/addnewpoint_based_previouspoint_frag_0", R.layout.addnewpoint_based_previouspoint_frag);
      tagToLayoutId.put("layout/bidding_management_dialog_0", R.layout.bidding_management_dialog);
      tagToLayoutId.put("layout/common_aircraft_fragment_0", R.layout.common_aircraft_fragment);
      tagToLayoutId.put("layout/common_aircraft_item_0", R.layout.common_aircraft_item);
      tagToLayoutId.put("layout/common_dialog_result_0", R.layout.common_dialog_result);
      // Tag for id 50, a single-view layout despite the logbook in its file name. getLayoutId
      // resolves it like any other tag.
      tagToLayoutId.put("layout/detail_logbook_pilot_report_layout_0", R.layout.detail_logbook_pilot_report_layout);
      tagToLayoutId.put("layout/deviate_frag_0", R.layout.deviate_frag);
      tagToLayoutId.put("layout/dialog_chart_list_0", R.layout.dialog_chart_list);
      tagToLayoutId.put("layout/dialog_delete_0", R.layout.dialog_delete);
      tagToLayoutId.put("layout/dialog_expired_0", R.layout.dialog_expired);
      tagToLayoutId.put("layout/dialog_filtrate_0", R.layout.dialog_filtrate);
      tagToLayoutId.put("layout/dialog_hangar_0", R.layout.dialog_hangar);
      tagToLayoutId.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      tagToLayoutId.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      tagToLayoutId.put("layout/dialog_task_execution_0", R.layout.dialog_task_execution);
      tagToLayoutId.put("layout/dialog_traffic_info_0", R.layout.dialog_traffic_info);
      tagToLayoutId.put("layout/directflight_item_0", R.layout.directflight_item);
      tagToLayoutId.put("layout/distanceringsetting_frag_0", R.layout.distanceringsetting_frag);
      tagToLayoutId.put("layout/flightitem_area_frag_0", R.layout.flightitem_area_frag);
      tagToLayoutId.put("layout/flightitem_line_frag_0", R.layout.flightitem_line_frag);
      tagToLayoutId.put("layout/flightitem_line_group_0", R.layout.flightitem_line_group);
      tagToLayoutId.put("layout/flightitem_point_frag_0", R.layout.flightitem_point_frag);
      tagToLayoutId.put("layout/flightitem_point_group_0", R.layout.flightitem_point_group);
      tagToLayoutId.put("layout/flightitem_point_item_0", R.layout.flightitem_point_item);
      tagToLayoutId.put("layout/flyrecord_content_0", R.layout.flyrecord_content);
      tagToLayoutId.put("layout/flyrecord_details_0", R.layout.flyrecord_details);
      tagToLayoutId.put("layout/flyrecord_details_start_0", R.layout.flyrecord_details_start);
      tagToLayoutId.put("layout/flyrecord_post_0", R.layout.flyrecord_post);
      tagToLayoutId.put("layout/flyrecord_pre_0", R.layout.flyrecord_pre);
      tagToLayoutId.put("layout/fragment_about_settings_0", R.layout.fragment_about_settings);
      tagToLayoutId.put("layout/fragment_airport_0", R.layout.fragment_airport);
      tagToLayoutId.put("layout/fragment_airport_base_info_0", R.layout.fragment_airport_base_info);
      tagToLayoutId.put("layout/fragment_airport_obstacle_0", R.layout.fragment_airport_obstacle);
      tagToLayoutId.put("layout/fragment_airport_regulations_0", R.layout.fragment_airport_regulations);
      tagToLayoutId.put("layout/fragment_airportdetail_navigation_console_0", R.layout.fragment_airportdetail_navigation_console);
      tagToLayoutId.put("layout/fragment_airportdetail_runway_0", R.layout.fragment_airportdetail_runway);
      tagToLayoutId.put("layout/fragment_boarding_check_list_0", R.layout.fragment_boarding_check_list);
      tagToLayoutId.put("layout/fragment_civilaiation_airport_0", R.layout.fragment_civilaiation_airport);
      tagToLayoutId.put("layout/fragment_compute_bias1_0", R.layout.fragment_compute_bias1);
      tagToLayoutId.put("layout/fragment_compute_speed1_0", R.layout.fragment_compute_speed1);
      tagToLayoutId.put("layout/fragment_data_sync_settings_0", R.layout.fragment_data_sync_settings);
      tagToLayoutId.put("layout/fragment_directivve_info_0", R.layout.fragment_directivve_info);
      tagToLayoutId.put("layout/fragment_fault_record_0", R.layout.fragment_fault_record);
      tagToLayoutId.put("layout/fragment_fly_plan_detail_0", R.layout.fragment_fly_plan_detail);
      tagToLayoutId.put("layout/fragment_fly_record_0", R.layout.fragment_fly_record);
      tagToLayoutId.put("layout/fragment_help_0", R.layout.fragment_help);
      tagToLayoutId.put("layout/fragment_more_0", R.layout.fragment_more);
      tagToLayoutId.put("layout/fragment_navigable_airport_0", R.layout.fragment_navigable_airport);
      tagToLayoutId.put("layout/fragment_ploting_0", R.layout.fragment_ploting);
      tagToLayoutId.put("layout/fragment_ploting_task_detail_0", R.layout.fragment_ploting_task_detail);
      tagToLayoutId.put("layout/fragment_plotting_map_0", R.layout.fragment_plotting_map);
      tagToLayoutId.put("layout/fragment_prefight_check_0", R.layout.fragment_prefight_check);
      tagToLayoutId.put("layout/fragment_show_media_0", R.layout.fragment_show_media);
      tagToLayoutId.put("layout/fragment_show_more_0", R.layout.fragment_show_more);
      tagToLayoutId.put("layout/fragment_student_boarding_check_list_0", R.layout.fragment_student_boarding_check_list);
      tagToLayoutId.put("layout/fragment_task_0", R.layout.fragment_task);
      tagToLayoutId.put("layout/fragment_track_replay_0", R.layout.fragment_track_replay);
      tagToLayoutId.put("layout/item_airpor_0", R.layout.item_airpor);
      tagToLayoutId.put("layout/item_annex_0", R.layout.item_annex);
      tagToLayoutId.put("layout/item_boarding_check_list_0", R.layout.item_boarding_check_list);
      tagToLayoutId.put("layout/item_chart_list_0", R.layout.item_chart_list);
      tagToLayoutId.put("layout/item_custom_dialog_list_0", R.layout.item_custom_dialog_list);
      tagToLayoutId.put("layout/item_directive_0", R.layout.item_directive);
      tagToLayoutId.put("layout/item_directive_run_recode_0", R.layout.item_directive_run_recode);
      tagToLayoutId.put("layout/item_execute_adapter_0", R.layout.item_execute_adapter);
      tagToLayoutId.put("layout/item_fault_record_0", R.layout.item_fault_record);
      tagToLayoutId.put("layout/item_flight_part_map_left_0", R.layout.item_flight_part_map_left);
      tagToLayoutId.put("layout/item_fly_record_0", R.layout.item_fly_record);
      tagToLayoutId.put("layout/item_gridview_fault_0", R.layout.item_gridview_fault);
      tagToLayoutId.put("layout/item_issue_user_0", R.layout.item_issue_user);
      tagToLayoutId.put("layout/item_key_value_text_0", R.layout.item_key_value_text);
      tagToLayoutId.put("layout/item_key_value_text_notempty_0", R.layout.item_key_value_text_notempty);
      tagToLayoutId.put("layout/item_logbook_layout_0", R.layout.item_logbook_layout);
      tagToLayoutId.put("layout/item_mail_resource_download_0", R.layout.item_mail_resource_download);
      tagToLayoutId.put("layout/item_menu_0", R.layout.item_menu);
      tagToLayoutId.put("layout/item_plot_0", R.layout.item_plot);
      tagToLayoutId.put("layout/item_pre_flight_check_0", R.layout.item_pre_flight_check);
      tagToLayoutId.put("layout/item_pre_flight_check_content_0", R.layout.item_pre_flight_check_content);
      tagToLayoutId.put("layout/item_pre_flight_check_fault_0", R.layout.item_pre_flight_check_fault);
      tagToLayoutId.put("layout/item_rb_state_0", R.layout.item_rb_state);
      tagToLayoutId.put("layout/item_register_company_info_0", R.layout.item_register_company_info);
      tagToLayoutId.put("layout/item_routerec_0", R.layout.item_routerec);
      tagToLayoutId.put("layout/item_ry_model_set_0", R.layout.item_ry_model_set);
      tagToLayoutId.put("layout/item_taskmanager_0", R.layout.item_taskmanager);
      tagToLayoutId.put("layout/item_title_0", R.layout.item_title);
      tagToLayoutId.put("layout/landingreport_add_0", R.layout.landingreport_add);
      tagToLayoutId.put("layout/landingreport_container_0", R.layout.landingreport_container);
      tagToLayoutId.put("layout/landingreport_details_0", R.layout.landingreport_details);
      tagToLayoutId.put("layout/landingreport_item_0", R.layout.landingreport_item);
      tagToLayoutId.put("layout/landingreport_list_0", R.layout.landingreport_list);
      tagToLayoutId.put("layout/layout_dialog_signature_0", R.layout.layout_dialog_signature);
      tagToLayoutId.put("layout/layout_directive_run_0", R.layout.layout_directive_run);
      tagToLayoutId.put("layout/layout_flytoolsmanager_pop_0", R.layout.layout_flytoolsmanager_pop);
      tagToLayoutId.put("layout/layout_guide_view_text_0", R.layout.layout_guide_view_text);
      tagToLayoutId.put("layout/layout_more_ask_message_dialog_0", R.layout.layout_more_ask_message_dialog);
      tagToLayoutId.put("layout/layout_remorks_0", R.layout.layout_remorks);
      tagToLayoutId.put("layout/list_main_item_0", R.layout.list_main_item);
      tagToLayoutId.put("layout/list_small_item_0", R.layout.list_small_item);
      // The logbook tags map like all the others, so getLayoutId gives no hint whether a layout is
      // bound from one view or from several.
      tagToLayoutId.put("layout/logbook_crew_layout_0", R.layout.logbook_crew_layout);
      tagToLayoutId.put("layout/logbook_flight_time_layout_0", R.layout.logbook_flight_time_layout);
      tagToLayoutId.put("layout/logbook_fuel_total_layout_0", R.layout.logbook_fuel_total_layout);
      tagToLayoutId.put("layout/logbook_layout_0", R.layout.logbook_layout);
      tagToLayoutId.put("layout/logbook_layout_another_0", R.layout.logbook_layout_another);
      tagToLayoutId.put("layout/logbook_leg_layout_0", R.layout.logbook_leg_layout);
      tagToLayoutId.put("layout/logbook_pilot_report_layout_0", R.layout.logbook_pilot_report_layout);
      tagToLayoutId.put("layout/logbook_typeregtime_layout_0", R.layout.logbook_typeregtime_layout);
      tagToLayoutId.put("layout/mapsearch_frag_0", R.layout.mapsearch_frag);
      tagToLayoutId.put("layout/mapsearch_item_0", R.layout.mapsearch_item);
      tagToLayoutId.put("layout/myweather_rec_item_0", R.layout.myweather_rec_item);
      tagToLayoutId.put("layout/new_fragment_weather_layout_0", R.layout.new_fragment_weather_layout);
      tagToLayoutId.put("layout/obstacle_detail_0", R.layout.obstacle_detail);
      // The mivenia_edit tags map to R.layout.mivenia_edit and R.layout.mivenia_edit_item, whose
      // internal ids are the values of LAYOUT_PILOTCARDEDIT and LAYOUT_PILOTCARDEDITITEM.
      tagToLayoutId.put("layout/mivenia_edit_0", R.layout.mivenia_edit);
      tagToLayoutId.put("layout/mivenia_edit_item_0", R.layout.mivenia_edit_item);
      tagToLayoutId.put("layout/recycle_item_navigable_airport_0", R.layout.recycle_item_navigable_airport);
      tagToLayoutId.put("layout/recycle_item_navigable_airport_obstacles_0", R.layout.recycle_item_navigable_airport_obstacles);
      tagToLayoutId.put("layout/recycle_item_navigable_airport_regulations_0", R.layout.recycle_item_navigable_airport_regulations);
      tagToLayoutId.put("layout/routeplan_dialog_edit_0", R.layout.routeplan_dialog_edit);
      tagToLayoutId.put("layout/routeplan_frag_0", R.layout.routeplan_frag);
      tagToLayoutId.put("layout/routeplan_item_edit_0", R.layout.routeplan_item_edit);
      tagToLayoutId.put("layout/routeplan_item_search_0", R.layout.routeplan_item_search);
      tagToLayoutId.put("layout/routeplanresult_frag_0", R.layout.routeplanresult_frag);
      tagToLayoutId.put("layout/routeplanresult_item_0", R.layout.routeplanresult_item);
      tagToLayoutId.put("layout/routepointedit_frag_0", R.layout.routepointedit_frag);
      tagToLayoutId.put("layout/shareoperator_dialog_0", R.layout.shareoperator_dialog);
      tagToLayoutId.put("layout/singlechoice_item_0", R.layout.singlechoice_item);
      tagToLayoutId.put("layout/singlechoice_item_header_0", R.layout.singlechoice_item_header);
      tagToLayoutId.put("layout/task_item_0", R.layout.task_item);
      tagToLayoutId.put("layout/time_calculation_activity_0", R.layout.time_calculation_activity);
      // Landscape key for time_calculation_activity, the last of the four extra variant keys.
      // Without it, getLayoutId would return 0 for a tag that createBindingGroup3 accepts.
      tagToLayoutId.put("layout-land/time_calculation_activity_0", R.layout.time_calculation_activity);
      tagToLayoutId.put("layout/time_calculation_history_dialog_0", R.layout.time_calculation_history_dialog);
      // Last put. The map is only read after this block, and getLayoutId is the only method in
      // this class that reads it.
      tagToLayoutId.put("layout/time_calculation_history_item_0", R.layout.time_calculation_history_item);
    }
  }
}
