/*
 * Gson fills one app's name and link from the JSON keys app_name and app_url. The getters are the
 * only access to them.
 */
package com.eldavik.LiveMobileLocation.ModelsClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationItem {

    @SerializedName("app_name")
    @Expose
    private String appName;

    @SerializedName("app_url")
    @Expose
    private String appUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

}
