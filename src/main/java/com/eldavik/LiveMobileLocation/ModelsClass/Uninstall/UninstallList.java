/*
 * Gson model for the uninstall-list response; the JSON key "result", not "application", fills this
 * field and its accessors despite their names.
 */
package com.eldavik.LiveMobileLocation.ModelsClass.Uninstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UninstallList {


    @SerializedName("result")
    @Expose
    private List<UninstallResult> application = null;


    public List<UninstallResult> getApplication() {
        return application;
    }


    public void setApplication(List<UninstallResult> application) {
        this.application = application;
    }


}
