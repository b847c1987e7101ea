/*
 * Carries the server's answer about the newest app version as four plain fields, with no
 * comparison against the installed version.
 */
package com.brilator.beans;

/**
 * The newest app version the server offers (updateVersion).
 */
public class VersionBean {
    private String newVersion;
    private String updateDescription;
    /**
     * Defaults to false, so an update counts as optional unless forceUpdate is set to true. Its
     * accessor uses the isForceUpdate form allowed for primitive booleans.
     */
    private boolean forceUpdate;
    private String downloadUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
