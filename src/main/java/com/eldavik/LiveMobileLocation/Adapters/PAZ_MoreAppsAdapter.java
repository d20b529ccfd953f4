/*
 * Turns a list of ApplicationItem into RecyclerView rows that show each app's name. The
 * constructor keeps the given list itself, not a copy, so the count and every bind read its
 * current contents.
 */
package com.eldavik.LiveMobileLocation.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.ModelsClass.ApplicationItem;
import com.eldavik.LiveMobileLocation.R;

import java.util.List;

/**
 * Shows each app of a "more apps" list. Each item view is tagged with its position and handed the
 * fragment's click listener, which opens the app at that position.
 */
public class PAZ_MoreAppsAdapter extends RecyclerView.Adapter<PAZ_MoreAppsAdapter.ViewHolder> {
    private final Context context;
    private final List<ApplicationItem> applicationItems;
    private final View.OnClickListener onClickListener;

    /**
     * One listener, supplied by the caller, serves every row. It tells rows apart by the position
     * tag that onBindViewHolder sets.
     */
    public PAZ_MoreAppsAdapter(Context context, List<ApplicationItem> applicationItems, View.OnClickListener onClickListener) {
        this.context = context;
        this.applicationItems = applicationItems;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtAppName.setText(applicationItems.get(position).getAppName());
        // The tag is the position at bind time. A row reused for another position is rebound and
        // gets the new position, so a click always finds the app now shown.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return applicationItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppName;

        /**
         * Looks up the name view once per row, so binds need not search the view tree.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txtAppName = itemView.findViewById(R.id.txt_AppName);
        }
    }
}
