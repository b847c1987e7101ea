/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * the annotations, so nothing here runs on its own. Relative paths resolve against the base URL of
 * the Retrofit instance. Methods that take a @Url argument, and the one absolute address written
 * in an annotation, bypass that base URL. Most methods emit an RxJava 3 Observable wrapping
 * ObjectResponse, so a matching call adapter must be registered; a few return a plain Call.
 * Authentication is a per-call "token" header rather than shared state, and most request bodies
 * arrive as ready-made Strings that the configured converter writes out.
 */
package com.brilator.networks;

import com.brilator.beans.AccountinBean;
import com.brilator.beans.AddressBean;
import com.brilator.beans.AirPlanesLocationBean;
import com.brilator.beans.CheckAircraftsBean;
import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.ComputeTimeSyncedBean;
import com.brilator.beans.Declnation;
import com.brilator.beans.EnterpriseDetailsBean;
import com.example.documentmanagerlib.commen.bean.FlightListBean;
import com.brilator.beans.FssBrateRixBean;
import com.brilator.beans.GaapBean;
import com.brilator.beans.HelperLocationBean;
import com.brilator.beans.ModelNumBean;
import com.brilator.beans.NaipAdHpBean;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.beans.ProvinceBean;
import com.brilator.beans.PublicDataBean;
import com.brilator.beans.PublicDataDownloadBean;
import com.brilator.beans.ResourceBean;
import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.beans.UserInfoBean;
import com.brilator.beans.VersionBean;
import com.brilator.beans.WeatherBean;
import com.brilator.beans.airport.CiviaviationAirportUpdate;
import com.brilator.beans.userBeans.TokenBean;
import com.brilator.entities.AnnexDataBean;
import com.brilator.entities.MachineModel;
import com.brilator.entities.MachineModelQuick;
import com.brilator.entities.NaipAirportPinLv;
import com.brilator.entities.eventBus.SpecialDispositionDetail;
import com.brilator.module.di.persistence.vo.AccountValidity;
import com.brilator.module.ui.airportdetails.AirportDetailWeather;
import com.brilator.views.weather.CollectBean;
import com.brilator.views.weather.WeatherHomeBean;
import com.brilator.views.weather.airportinfomation.AirPorRecBean;
import com.brilator.views.weather.airportinfomation.NewAirPorRecBean;
import com.brilator.views.weather.mycollect.MyCollectBean;
import com.brilator.views.weather.myweather.bean.MyWeatherListBean;
import com.brilator.views.weather.routeinfomation.RouteInfoBean;
import com.brilator.views.weather.satelliteimg.SatelliteBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import model.StaffItem;

public interface HttpService {

    /**
     * 注册账号后用户登录，可以获取到token
     */
    @POST("auth/v2/terminal/login")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<TokenBean>> login(@Body String account);

    /**
     * 上传用户轨迹点
     */
    @POST("user/monitoring")
    Call<ObjectResponse<String>> userTrackPoint(@Header("token") String token, @Body String trackPoints);

    /**
     * 上传用户轨迹点
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> userTrackCollect(@Body String trackPoints, @Url String url, @Header("token") String token);

    /**
     * 上传用户线收藏点
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> userLineCollect(@Body String lineCollect, @Url String url, @Header("token") String token);

    /**
     * 上传用户点收藏点
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> userPointCollect(@Body String pointCollect, @Url String url, @Header("token") String token);

    /**
     * 上传用户区域收藏
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> userRegionCollect(@Body String regionCollect, @Url String url, @Header("token") String token);

    /**
     * 上传用户区域点收藏
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> userRegionPointCollect(@Body String regionPointCollect, @Url String url, @Header("token") String token);


    /**
     * 获取短信登录验证码
     */
    @POST("auth/v2/getSmsLoginCode")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> GetSmsCode(@Body String account);


    /**
     * 使用验证码登陆
     */
    @POST("auth/v2/terminal/smsCodeLogin")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<TokenBean>> SmsLogin(@Body String account);

    /**
     * 注册账号获取验证码
     */
    @POST("auth/v2/getSmsLoginCode")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> Get_register_Code(@Body String account);

    /**
     * 注册账号
     */
    @POST("auth/v2/app/register")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> send_register_userdata(@Body String account);

    /**
     * 验证短信验证码
     */
    @POST("auth/v2/check/smsCode")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> register_SmsCode(@Body String account);

    /**
     * 忘记密码
     */
    @POST("api/v1/user/password")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> ForgetPassword(@Body String account);

    /**
     * 注册账号时检查用户名是否可用
     */
    @GET("auth/v2/check/username")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> checkusername_Register(@Query("username") String username);

    /**
     * 加入企业邀请码
     */
    @GET("api/v1/company/join")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> AddInvitationcode(@Query("code") String code, @Header("token") String token);

    /**
     * 获取企业注册详细内容
     */
    @GET("api/v1/myRegister/company-msg")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<EnterpriseDetailsBean>> Enterprise_userbelong_details(@Header("token") String token);

    /**
     * 获取企业详情
     */
    @GET("api/v1/company-msg")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<EnterpriseDetailsBean>> Enterprise_details(@Query("companyId") String companyId, @Header("token") String token);

    /**
     * 获取地区信息
     */
    @GET("api/v1/district")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AddressBean>> Enterprise_address(@Query("id") Integer id, @Header("token") String token);

    /**
     * 获取省市区列表
     */
    @GET("api/v1/districts")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<ProvinceBean>>> get_provinced(@Query("id") Integer id, @Query("levelType") Integer levelType, @Header("token") String token);

    /**
     * 企业注册申请
     */
    @POST("api/v1/company/register")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> Enterprise_register(@Body String body, @Header("token") String token);

    /**
     * 添加我关注的天气
     */
    @POST("api/v1/meteorology/myWeather/addMyWeather")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> add_myweatherdata(@Body String body, @Header("token") String token);

    /**
     * 更新我关注的天气
     */
    @PUT("api/v1/meteorology/myWeather/updateMyWeather")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> put_myweatherdata(@Body String body, @Header("token") String token);

    /**
     * 气象数据收藏操作
     */
    @GET("meteorology/collect")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<Object>> get_successdata(@Query("id") String id, @Query("ossUrl") String ossUrl, @Query("name") String name, @Query("type") String type,
                                                                          @Query("action") String action, @Header("token") String token);

    /**
     * 首页数据获取
     */
    @GET("api/v1/meteorology/myWeather/getWeatherHome")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<WeatherHomeBean>>> getWeatherHome(@Header("token") String token);


    /**
     * 我关注的信息获取
     */
    @GET("api/v1/meteorology/myWeather/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<MyWeatherListBean>> get_myweatherlist(@Query("pageNumber") int pageNumber, @Query("pageSize") String pageSize,
                                                                                       @Query("airportName") String airportName, @Query("publishTime") String publishTime, @Header("token") String token);

    /**
     * 删除我关注的天气
     */
    @DELETE("api/v1/meteorology/myWeather/deleteMyWeather")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountinBean>> delete_myweatherdata(@Query("id") Long id, @Header("token") String token);

    /**
     * 企业日志数据
     */
    @POST("api/v1/company/mail/log/data")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ResourceBean>> download_alardata(@Body String requestBody, @Header("token") String token);

    /**
     * 异常数据上传
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> abnormalUpload(@Body String requestBody, @Url String url, @Header("token") String token);

    /**
     * 获得飞机型号
     */
    @GET("djnaip/user/aircrafts")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<String>>> getAircraftModel(@Query("model") String model);

    /**
     * 获取用户信息
     */
    @GET("admin/api/user-msg")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<UserInfoBean>> getUserInfo(@Header("token") String token);

    /**
     * 设置飞机型号
     */
    @POST("user/aircraftNum/num")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<Object>> setAircraftModel(@Body String account, @Header("token") String token);

    /**
     * 查询航班计划列表
     */
    @GET("api/v1/company/data")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<FlightListBean>> get_flightlistdata(@Query("companyId") String companyId, @Header("token") String token,
                                                                                     @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,
                                                                                     @Query("name") String name, @Query("parentId") String parentId);

    /**
     * 获取公共机型库
     */
    @GET("djnaip/common/api/aircraft")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<MachineModel>>> getPublicModel(@Query("model") String model, @Query("type") String type, @Header("token") String token);

    /**
     * 我的收藏列表
     */
    @GET("meteorology/my/collects")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<MyCollectBean>> get_mycollectdata(@Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("type") String type, @Query("collectTime") String collectTime, @Header("token") String token);

    /**
     * 雷达详情
     */
    @GET("api/v1/meteorology/radar/queryByPage2")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<CollectBean>> getRadarData(@Query("pageNumber") int pageNumber, @Query("pageSize") String pageSize,
                                                                            @Query("date") String date, @Header("token") String token);

    /**
     * 获取飞行计划列表
     */
    @GET("HLSS/selectFssOfficialPlanList.do")
    io.reactivex.rxjava3.core.Observable<FssBrateRixBean> getBrateRixData(@Query("defaultSelect") String default_select, @Query("fssDep") String fssDep, @Query("userType") String userType,
                                                                 @Query("start") String start, @Query("length") String length, @Query("_") String time);

    /**
     * 获取飞行计划详情
     */
    @GET("HLSS/selectOfficialPlanDetail.do")
    io.reactivex.rxjava3.core.Observable<FssBrateRixBean> getBrateRixDetailData(@Query("opId") String opId, @Query("outerSign") int outerSign);

    /**
     * 获取机场信息详情
     */
    @GET("api/v1/meteorology/airport/getDetail")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<NewAirPorRecBean>> getAirporDetail(@Query("id") String id, @Header("token") String token);

    /**
     * 获取预报图
     */
    @GET("weather/forecast/dik")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ArrayList<WeatherBean>>> getForecastDik(@Query("area") String area, @Query("ii") String ii, @Query("times") String times);

    /**
     * 获取葵花卫星图
     */
    @GET("weather/himawari/wx")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ArrayList<WeatherBean>>> getHimawariWx();

    /**
     * 获取预报图
     */
    @GET("weather/forecast/few")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ArrayList<WeatherBean>>> getForecastFew(@Query("area") String area, @Query("ii") String ii, @Query("times") String times, @Query("vtime") String vtime);

    /**
     * 获取雷达数据
     */
    @GET("weather/radar/ld")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ArrayList<WeatherBean>>> getRadarId();

    /**
     * 获取机场图标
     */
    @GET("djnaip/getAirportLogo")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> getNaipPic(@Query("adHpId") String adHpId);

    /**
     * 文件上传
     */
    @Multipart
    @POST("file/upload")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<AnnexDataBean>>> uploadFile(@PartMap Map<String, RequestBody> body);

    /**
     * 航图版本检测更新
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<GaapBean>> updateNavigationAirportVersion(@Body String androidApkVersionReqVO, @Url String url, @Header("token") String header);

    /**
     * 航图数据版本检测更新
     */
    @POST("djnaip-server/admin-api/common/naip/checkAndUpdate")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<NaipAdHpBean>> updateNaipVersion(@Body String body, @Header("token") String token);

    /**
     * 应用版本检测更新
     */
    @POST("common/apk/version")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<VersionBean>> updateVersion(@Body String body);

    /**
     * 上传用户设备信息
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> uploadUserEquipMsg(@Body String onlineRequestVo, @Url String url);

    /**
     * 上传用户功能使用记录
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> uploadUserFunctionRecord(@Body String onlineRequestVo, @Url String url);

    /**
     * 获取协助者位置
     */
    @POST
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<HelperLocationBean>>> helperLocation(@Url String url);

    /**
     * 获取飞机位置
     */
    @GET
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<AirPlanesLocationBean>>> airplanesLocation(@Url String url, @Query("userId") String userId);

    /**
     * 获取机场标注信息
     */
    @GET
    Call<List<NaipAirportPinLv>> getJcplInfo(@Url String url);

    /**
     * 获取任务用户
     */
    @GET("api/v1/taskUsers")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<StaffItem>>> getTaskUser(@Header("token") String token, @Query("taskId") String taskId);

    /**
     * 获取权限菜单树
     */
    @GET("permission/menu/app/getMenuTree")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ArrayList<PermissionTreeBean>>> getPermissionTree();

    /**
     * 获取拉取私人机型库
     */
    @GET("user/api/model/select")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<MachineModel>>> getEnterprisePrivateModel(@Query("model") String model, @Query("type") String type, @Header("token") String token);

    /**
     * 获取拉取当前机型库
     */
    @GET("user/api/company/private/num/select")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<MachineModelQuick>>> getQuickModel(@Query("num") String pageSize, @Header("token") String token);

    /**
     * 获取指定地址的内容
     */
    @GET
    io.reactivex.rxjava3.core.Observable<String> getUrlShow(@Url String adSplashBean);

    /**
     * 获取航线信息
     */
    @GET("api/v1/meteorology/airline/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<RouteInfoBean>> get_routerRecData(@Query("pageNumber") Integer pageIndex, @Query("pageSize") Integer pageSize,
                                                                                   @Query("airlineName") String airlineName, @Query("publishTime") String publishTime, @Header("token") String token);

    /**
     * 获取航线信息
     */
    @GET("api/v1/meteorology/airline/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<RouteInfoBean>> get_routerRecData(@Query("pageNumber") Integer pageIndex, @Query("pageSize") Integer pageSize,
                                                                                   @Query("airlineName") String airlineName, @Query("publishTime") String publishTime, @Query("id") String id, @Header("token") String token);

    /**
     * 获取航线名称列表
     */
    @GET("api/v1/meteorology/airline/AirLineNameList")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<Object>>> get_reutelinename(@Query("pageNumber") Integer pageIndex, @Query("pageSize") Integer pageSize,
                                                                                  @Query("name") String airlineName, @Query("date") String date, @Header("token") String token);

    /**
     * 获取机场信息列表
     */
    @GET("api/v1/meteorology/airport/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AirPorRecBean>> get_airporRecData(@Query("pageNumber") Integer pageIndex, @Query("pageSize") Integer pageSize,
                                                                                   @Query("airportName") String airportName, @Query("publishTime") String publishTime, @Header("token") String token);

    /**
     * 获取机场信息搜索列表
     */
    @GET("api/v1/meteorology/airport/AirportNameList")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<Object>>> get_airporname(@Query("pageNumber") Integer pageIndex, @Query("pageSize") Integer pageSize,
                                                                               @Query("name") String airportName, @Query("date") String date, @Header("token") String token);

    /**
     * 通过邀请码转换企业
     */
    @GET("api/v1/company/conversion")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> joinCompany(@Header("token") String token,
                                                                      @Query("code") String code);


    /**
     * 单独机场气象信息
     */
    @GET("api/v1/weatherMessage/data/app")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AirportDetailWeather>> getAirportWeatherInfo(@Query("num") String keyword);

    /**
     * 获取公共数据下载信息
     */
    @GET("api/v1/common/data/enFile")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<PublicDataDownloadBean>> get_publicdata_download(@Header("token") String token, @Query("id") String id);

    /**
     * 获取公共数据列表
     */
    @GET("api/v1/common/data")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<PublicDataBean>> get_publicdata_list(@Header("token") String token, @Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize,
                                                                                      @Query("name") String name, @Query("parentId") String parentId);

    /**
     * 单独机场 卫星图片
     */
    @GET("meteorology/weixing")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SatelliteBean>>> get_satelist(@Query("aisle") String aisle, @Query("startTime") String startTime, @Query("endTime") String endTime, @Header("token") String token);

    /**
     * 单独机场 雷达图片
     */
    @GET("meteorology/radar")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SatelliteBean>>> get_radar(@Query("cc") String cc, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("radius") String radius, @Header("token") String token);

    /**
     * 单独机场 预报图片
     */
    @GET("meteorology/advance")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SatelliteBean>>> get_advance(@Query("tt") String tt, @Query("area") String area, @Query("ii") String ii, @Query("times") String times, @Query("vtime") String vtime, @Query("startTime") String startTime, @Query("endTime") String endTime, @Header("token") String token);

    /**
     * 获取用户设置的机型数量
     */
    @GET("user/api/monitoring/aircraft/num")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<ModelNumBean>> getUserSetAircraftModelNum(@Header("token") String token
    );

    /**
     * 设置机型数量
     */
    @POST("user/api/monitoring/aircraft/num")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<Object>> setAircraftModelNum(@Body String machlist, @Header("token") String token);

    /**
     * 历史收藏数据
     */
    @GET("meteorology/collect/queryByPage2")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<CollectBean>> getCollectData(@Query("pageNumber") int pageNumber, @Query("pageSize") String pageSize, @Query("date") String date, @Query("isPublishDesc") boolean isPublishDesc, @Header("token") String token
    );

    /**
     * 历史详情预报图
     */
    @GET("api/v1/meteorology/forecast/queryByPage2")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<CollectBean>> getForetellData(@Query("pageNumber") int pageNumber, @Query("pageSize") String pageSize, @Query("date") String date, @Query("tt") String tt, @Query("area") String area, @Query("ii") String ii, @Query("times") String times, @Header("token") String token
    );

    /**
     * 历史详情卫星图
     */
    @GET("api/v1/meteorology/satellite/queryByPage2")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<CollectBean>> getSatelliteData(@Query("pageNumber") int pageNumber, @Query("pageSize") String pageSize, @Query("date") String date, @Query("isPublishDesc") boolean isPublishDesc, @Header("token") String token
    );

    /**
     * 上传用户轨迹点
     */
    @POST
    Call<ObjectResponse<String>> userTrackPoint(@Body String model, @Url String url, @Header("token") String header);

    /**
     * 查询账户有效期
     */
    @GET("api/v1/sys/common/business")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<AccountValidity>> accountValidity(@Header("token") String token);

    /**
     * 最新预报图
     */
    @GET("api/v1/meteorology/forecast/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<MyCollectBean>> initForetellData(@Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("type") String type, @Query("area") String area,
                                                                                  @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("ii") String ii, @Query("times") String times,
                                                                                  @Query("vtime") String year, @Query("source") String source, @Query("tt") String tt, @Query("date") String date, @Query("isPublishDesc") boolean isPublishDesc, @Header("token") String token
    );

    /**
     * 最新卫星图
     */
    @GET("api/v1/meteorology/satellite/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<MyCollectBean>> initSatelliteData(@Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("type") String type,

                                                                                   @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("source") String source,
                                                                                   @Query("date") String date, @Query("isPublishDesc") boolean isPublishDesc, @Header("token") String token
    );

    /**
     * 最新雷达图
     */
    @GET("api/v1/meteorology/radar/queryByPage")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<MyCollectBean>> initRadarData(@Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize, @Query("cc") String cc, @Query("radius") String radius, @Query("source") String source,
                                                                               @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("date") String date, @Query("isPublishDesc") boolean isPublishDesc, @Header("token") String token
    );

    /**
     * 设置头像
     */
    @PUT("admin/api/user")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> setUserHeadPic(@Header("token") String token, @Body String m);


    /**
     * 提交检查单
     */
    @POST("api/v1/user/checkPaper")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> submitCheckPaper(@Body String data, @Header("token") String token);

    /**
     * 获取检查单列表
     */
    @GET("api/v1/aircraft/checkPapers")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<CheckSheetBean>>> getCheckSheet(@Query("aircraftId") String aircraftId,
                                                                                      @Query("source") int source, @Header("token") String token);

    /**
     * 获取检查单详情
     */
    @GET("api/v1/checkPaper/contentAndItems")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<CheckSheetDetailBean>>> getCheckSheetDetail(@Query("id") String id, @Header("token") String token);


    /**
     * 根据机型id和来源，获取机型的可用特情
     */
    @GET("api/v1/aircraft/specials")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SpecialTreatmentBean>>> getSpecialDisposition(@Query("aircraftId") String aircraftId,
                                                                                                    @Query("source") int source, @Header("token") String token);


    /**
     * 根据特情id获取特情详情
     */
    @GET("api/v1/special/content")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SpecialDispositionDetail>>> getSpecialDispositionDetail(@Query("id") String id,

                                                                                                              @Header("token") String token);

    /**
     * 根据机型获取机型可用检查单
     */
    @GET("api/v1/company/checkAircrafts")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<CheckAircraftsBean>>> getCheckAircrafts(@Query("aircraft") String aircraft, @Query("aircraftId") String aircraftId,

                                                                                              @Query("source") String source, @Header("token") String token);


    /**
     * 根据机型获取机型可用特情
     */
    @GET("api/v1/company/specialAircrafts")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<SpecialAircraftsBean>>> getSpecialAircrafts(@Query("aircraft") String aircraft, @Query("aircraftId") String aircraftId,

                                                                                                  @Query("source") String source, @Header("token") String token);

    /**
     * 获取协同任务状态
     */
    @GET("api/v2/cooperationTask/status")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<String>> cooperationTask(@Header("token") String token,
                                                                          @Query("taskId") String taskId);

    /**
     * 同步计算记录
     */
    @PUT("api/v1/calculationRecord/synced")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<List<ComputeTimeSyncedBean>>> computeTimeSynced(@Header("token") String token, @Body String body);

    /**
     * 机场数据增量同步
     */
    @POST("djnaip/th/v1/thAirport/incrSync")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<CiviaviationAirportUpdate>> incrSync(@Header("token") String token, @Body String bodystr);

    /**
     * 获取区域站风数据
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8888/djhk/proxy/data/api/rnwst/bbox?minLon=116.3&maxLat=35.33333&minLat=30.75&maxLon=121.95&vars=staCode,staName,wd_2mi_avg,ws_10mi_avg")
    Call<com.google.gson.JsonObject> getWeatherWind(@Field("time") String time);

    /**
     * 下载安装包
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadApkFile(@Url String url);

    /**
     * 获取磁偏角
     */
    @GET("cic")
    io.reactivex.rxjava3.core.Observable<ObjectResponse<Declnation>> getCic(@Query("lat") double lat, @Query("lon") double lon);
}
