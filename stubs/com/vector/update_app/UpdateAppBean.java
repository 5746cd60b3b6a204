// Stand-in for update-app's UpdateAppBean (not served here): only the members this project calls.
package com.vector.update_app;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The update-check answer. JSON (Gson):
 * {"update":"Yes"|"No","constraint":true|false,"new_version":"1.2.0",
 *  "apk_file_url":"http://.../app.apk","update_log":"...","target_size":"12M"}.
 * targetPath (download directory) and httpManager are set by the app, not by the server.
 */
public class UpdateAppBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("update")
    private String update;
    @SerializedName("constraint")
    private boolean constraint;
    @SerializedName("new_version")
    private String newVersion;
    @SerializedName("apk_file_url")
    private String apkFileUrl;
    @SerializedName("update_log")
    private String updateLog;
    @SerializedName("target_size")
    private String targetSize;

    private String targetPath;
    private HttpManager httpManager;

    /** True when the server says "Yes". */
    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    /** A forced update: the dialog cannot be dismissed. */
    public boolean isConstraint() {
        return constraint;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
