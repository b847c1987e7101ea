package com.vellerio.remotescanner.vo

import android.os.Parcelable
import app.device.DeviceUtils
import kotlinx.parcelize.Parcelize

/**
 * 扫描设置参数
 *
 * @sourceType 数据源
 * @scannerSortType 排序方式
 * @scannerSearchText 搜索字符
 * @companyId 公司id
 * @userId 用户id
 * @tokenKey 秘文key
 * @serverHeaders 服务器协议请求头
 * @enableTickerRefresh 是否启用定时刷新
 * @socketUrlOverrides 用于覆盖默认API或WebSocket地址的map
 */

@Parcelize
data class ScannerParams constructor(
    var sourceType: SourceType = when {
        /**
         * Evaluated whenever sourceType is not passed: whitelisted devices default to the serial
         * port source, every other device to 5G_A.
         */
        DeviceUtils.isWhitelistedDevice() -> SourceType.TYPE_SERIAL_PORT
        else -> SourceType.TYPE_5G_A
    },
    var scannerSortType: Int = ScannerSortType.TIME_STAMP,
    var scannerSearchText: String? = null,
    var companyId: String = "COM_202409271554319125716532",
    var userId: String = "3083",
    var tokenKey: String = "sec-websocket-protocol",
    var serverHeaders: HashMap<String, String> = hashMapOf(
        tokenKey to "YOUR_AUTH_TOKEN"
    ),
    var enableTickerRefresh: Boolean = true,
    var socketUrlOverrides: HashMap<String, String>? = null,//用于覆盖默认API或WebSocket地址

    ) : Parcelable
