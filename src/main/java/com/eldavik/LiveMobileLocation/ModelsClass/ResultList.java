/*
 * Gson model for the app-list response: the JSON "application" array becomes a list of
 * ApplicationItem, and stays null when the key is absent.
 */
package com.eldavik.LiveMobileLocation.ModelsClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultList {


    @SerializedName("application")
    @Expose
    private List<ApplicationItem> application = null;

    public List<ApplicationItem> getApplication() {
        return application;
    }

    public void setApplication(List<ApplicationItem> application) {
        this.application = application;
    }

}
