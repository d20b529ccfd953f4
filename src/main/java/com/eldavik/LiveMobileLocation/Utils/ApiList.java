/*
 * Retrofit service description: each method maps to one PHP endpoint resolved against BASE_URL,
 * and the Gson converter that callers add turns replies into ResultList, UninstallList or
 * UpdateResult.
 */
package com.eldavik.LiveMobileLocation.Utils;

import com.eldavik.LiveMobileLocation.ModelsClass.ResultList;
import com.eldavik.LiveMobileLocation.ModelsClass.Uninstall.UninstallList;
import com.eldavik.LiveMobileLocation.ModelsClass.UpdateResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiList {

 String BASE_URL = "https://appcatalog.example/api/";

 @GET("getNewRelease.php")
 Call<ResultList> getNewRelease();

 @GET("getRecomended.php")
 Call<ResultList> getRecomended();

 @GET("getListByType.php")
 Call<ResultList> getResultListCall();

 @FormUrlEncoded
 @POST("ApplicationList.php")
 Call<ResultList> getResultListCall(@Field("databaseName") String databaseName,
                                    @Field("category") String category);



 @GET("getUninstallApp.php")
 Call<UninstallList> getUninstallApp();

 @FormUrlEncoded
 @POST("getUpdateList.php")
 Call<UpdateResult> getUpdate(@Field("appName") String appName);

}
