// Stand-in for Huawei HMS (no reachable registry serves it): the answer of a settings check.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
