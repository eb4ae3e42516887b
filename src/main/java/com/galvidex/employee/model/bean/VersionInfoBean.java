/*
 * Carries app update details: release notes, a version string, download URLs for two platforms, a
 * hot-update URL and an update type code. updateType is a boxed Integer, so it is null when
 * absent. Comparing two Integers with == compares references outside the cached range -128 to 127,
 * so use equals, or intValue after a null check.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {

    /**
     * updateNote : 1.使用更简单
     2.更新更快速
     3.占用内存更小
     * version : 1.0
     * updateType : 2
     */

    private String updateNote;
    /**
     * Stored as text, as in the sample 1.0. Plain string comparison orders "1.10" before "1.9", so
     * numeric ordering needs each dot-separated part parsed.
     */
    private String version;
    private String androidUrl;
    private String appleUrl;
    private Integer updateType;
    private String hotUpdateUrl;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateNote() {
        return updateNote;
    }

    public void setUpdateNote(String updateNote) {
        this.updateNote = updateNote;
    }

    public String getAppleUrl() {
        return appleUrl;
    }

    public void setAppleUrl(String appleUrl) {
        this.appleUrl = appleUrl;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getHotUpdateUrl() {
        return hotUpdateUrl;
    }

    public void setHotUpdateUrl(String hotUpdateUrl) {
        this.hotUpdateUrl = hotUpdateUrl;
    }
}
