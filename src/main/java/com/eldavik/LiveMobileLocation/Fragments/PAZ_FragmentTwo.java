/*
 * Loads an application list from the web service and displays it in a three-column grid; tapping
 * an entry opens its URL with an ACTION_VIEW intent. When PAZ_MyApplication reports a network,
 * onCreateView calls getAppList, whose asynchronous POST asks for category
 * "tr_Popular_apps_database". A response with a body replaces applicationItems and is passed to
 * setAppList, which attaches a PAZ_MoreAppsAdapter and the shared onClickListener to rvList2. Taps
 * look up applicationItems by the view's Integer tag, so the field must hold the list the adapter
 * was given.
 */
package com.eldavik.LiveMobileLocation.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.eldavik.LiveMobileLocation.Adapters.PAZ_MoreAppsAdapter;
import com.eldavik.LiveMobileLocation.ModelsClass.ApplicationItem;
import com.eldavik.LiveMobileLocation.ModelsClass.ResultList;
import com.eldavik.LiveMobileLocation.OnLine.PAZ_MyApplication;
import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.Utils.ApiList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PAZ_FragmentTwo extends Fragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_two, container,false);
        // No network means no request and an empty grid; there is no later retry here.
        if(PAZ_MyApplication.isNetworkAvailable()){
        getAppList();
        }


        return view;
    }

    /**
     * Starts empty and is replaced in onResponse; the click listener reads it, so taps before a
     * response are ignored.
     */
    List<ApplicationItem> applicationItems = new ArrayList<>();

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Expects an Integer tag giving the item's position.
            int pos = (int) view.getTag();

            if(applicationItems != null && applicationItems.size() != 0){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(applicationItems.get(pos).getAppUrl())));
            }

        }
    };

    void getAppList(){

        // A new Retrofit client per request, with Gson converting the reply into ResultList.
        new Retrofit.Builder()
                .baseUrl(ApiList.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                .create(ApiList.class)
                .getResultListCall("triangleappzone","tr_Popular_apps_database")
                .enqueue(new Callback<ResultList>() {
                    @Override
                    public void onResponse(Call<ResultList> call, Response<ResultList> response) {
                        ResultList resultList = response.body();
                        // An unsuccessful response has no body
                        if (resultList == null) {
                            return;
                        }
                        // Assigned before setAppList, so adapter positions and the listener's
                        // lookups refer to one list.
                        applicationItems = resultList.getApplication();
                        setAppList(resultList.getApplication());
                    }

                    @Override
                    public void onFailure(Call<ResultList> call, Throwable t) {
                        // After the user has left, the fragment has no activity to show a toast in
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    void setAppList(List<ApplicationItem> applicationItems){

        // rvList2 is this fragment's own RecyclerView inside fragment_two.
        RecyclerView rvList = view.findViewById(R.id.rvList2);
        PAZ_MoreAppsAdapter rvAdapter = new PAZ_MoreAppsAdapter(getActivity(),applicationItems, onClickListener);
        // Three items per row, so ten apps need four rows: 3, 3, 3 and 1.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);

        rvList.setLayoutManager(mLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(rvAdapter);

    }

}
