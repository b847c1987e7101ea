// Stand-in for Huawei HMS (no reachable registry serves it): where the SDK would write its log; the stand-in writes none.
package com.huawei.hms.location;

public class LogConfig {
    private String logPath;

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getLogPath() {
        return logPath;
    }
}
