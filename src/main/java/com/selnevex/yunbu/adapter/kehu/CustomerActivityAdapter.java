/*
 * Supplies an ExpandableListView with customers: group rows come from plist and each group's
 * children from the map list stored under that group's name. The screen hands in both collections
 * through the setters, which keep the given objects rather than copies, so later changes to them
 * show on the next redraw. Group and child rows reuse recycled views through holders kept in each
 * view's tag, and every bind reads plist and map afresh.
 */
package com.selnevex.yunbu.adapter.kehu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.CustomerInfoModel;
import com.selnevex.yunbu.ui.kehu.CustomerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Customers grouped by the group names in plist (the index letters); each group's customers are
 * the map entry stored under its name. Rows show the company and the customer type.
 */
public class CustomerActivityAdapter extends BaseExpandableListAdapter {

    private CustomerActivity mContext;
    private ExpandableListView listview;
    private ArrayList<String> plist;
    /**
     * Every name in plist needs an entry here.
     */
    private Map<String, ArrayList<CustomerInfoModel>> map;

    /**
     * Starts with an empty plist and map, so the list shows no groups until the setters are
     * called.
     */
    public CustomerActivityAdapter(CustomerActivity context, ExpandableListView listview) {
        mContext = context;
        this.listview = listview;
        plist = new ArrayList<String>();
        map = new HashMap<String, ArrayList<CustomerInfoModel>>();
    }

    /**
     * A null list is ignored and the current one kept; this setter does not itself notify the list
     * to redraw.
     */
    public void setPlist(ArrayList<String> list) {
        if (list != null) {
            plist = list;
        }
    }

    /**
     * Same rule as setPlist: null keeps the current map, and no redraw is triggered here.
     */
    public void setMap(Map<String, ArrayList<CustomerInfoModel>> map) {
        if (map != null) {
            this.map = map;
        }
    }

    @Override
    public int getGroupCount() {
        // All groups stay open: the list has no group indicator and no way to close them.
        for (int i = 0; i < plist.size(); i++) {
            // Runs on every count query, so groups added through setPlist open on the next redraw
            // without any other call.
            listview.expandGroup(i);
        }
        return plist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's count is the size of its map entry; a plist name with no entry makes
        // map.get return null and this line throw.
        return map.get(plist.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return plist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(plist.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so two children in different groups can share an
        // id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_groupview, null);
            holder = new ViewHolder();
            holder.second_textview = (TextView) convertView.findViewById(R.id.second_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.second_textview.setText(plist.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);
            holder = new ChildViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.address1 = (TextView) convertView.findViewById(R.id.address1);
            holder.address2 = (TextView) convertView.findViewById(R.id.address2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Looks up the same item getChild returns: first the group name from plist, then the child
        // list from map.
        CustomerInfoModel info = map.get(plist.get(groupPosition)).get(childPosition);
        holder.name.setText(info.getCompanyName());
        // One tag only: the customer type. CustomerActivity sets "" when it is missing, which hides it.
        holder.address.setVisibility(View.GONE);
        holder.address1.setVisibility(View.GONE);
        if (!info.getCustomerTypeName().equals("")) {
            holder.address2.setVisibility(View.VISIBLE);
            holder.address2.setText(info.getCustomerTypeName());
        } else {
            holder.address2.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Needed for the child click listener of CustomerActivity.
        return true;
    }

    class ChildViewHolder {
        TextView name;
        TextView address;
        TextView address1;
        TextView address2;
    }

    /**
     * Holds just the group title view, which displays the plist name.
     */
    class ViewHolder {
        TextView second_textview;
    }
}
