/*
 * Describes the newest available build: its version code, download link, release notes and whether
 * the update is forced.
 */
package com.raldeto.cps.bean;

/**
 * 版本信息（checkUpdate）
 */
public class VersionInfo {

    /**
     * An int, so it can be compared directly with DeviceUtil.getVersionCode.
     */
    private int versionCode;
    private String url;
    private String description;
    private int force;//1 强制更新

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getForce() {
        return force;
    }
}
