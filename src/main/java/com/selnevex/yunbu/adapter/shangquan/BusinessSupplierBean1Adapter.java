/*
 * Shows suppliers grouped under names in an ExpandableListView. Groups come from plist, and each
 * group's children come from the map entry keyed by that group name. setPlist and setMap swap the
 * data without notifying the view, so a redraw has to be requested separately. getGroupCount
 * expands every group each time the list queries it, so groups appear open. getGroupView prints
 * the group name, and getChildView prints the supplier name plus up to two yewulist entries in
 * three text slots, reusing views through the two holder classes.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.supplier.SupplierinfoModle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessSupplierBean1Adapter extends BaseExpandableListAdapter {
    /**
     * Sets the group order: position i in this list is group i. Every name here must be a key of
     * map with a non-null list, or getChildrenCount, getChild and getChildView throw.
     */
    private ArrayList<String> plist;
    private Map<String,ArrayList<SupplierinfoModle>> map;
    private Context mContext;
    /**
     * Kept only so getGroupCount can expand the groups.
     */
    private ExpandableListView listview;

    public BusinessSupplierBean1Adapter(Context context, ExpandableListView listview) {
        this.mContext = context;
        this.listview = listview;
        plist = new ArrayList<String>();
        map = new HashMap<String,ArrayList<SupplierinfoModle>>();
    }

    // 传递map和list
    public void setPlist(ArrayList<String> plist){
        // A null argument is ignored and the previous list is kept; setMap does the same for the
        // map.
        if(plist!=null){
            this.plist = plist;
        }
    }

    public void setMap(Map<String,ArrayList<SupplierinfoModle>> map){
        if(map!=null){
            this.map = map;
        }

    }

    /**
     * Calling expandGroup here means every group is expanded again whenever the list asks for the
     * count. The log records the size on each call.
     */
    public int getGroupCount() {
        for(int i=0; i<plist.size(); i++) {
            listview.expandGroup(i);
        }
        Log.d("plistsize",""+plist.size());
        return plist.size();
    }


    /**
     * 此方法描述的是：根据父item的下标获得对应的子items的总数
     * @parameter : groupPosition:父item的下标，即第几个父item ;
     */
    public int getChildrenCount(int groupPosition) {
        return  map.get(plist.get(groupPosition)).size();
    }

    /**
     * 此方法描述的是：根据father的下标返回father组件
     *
     * @parameter : groupPosition:父item的下标，即第几个父item
     */
    public Object getGroup(int groupPosition) {
        return plist.get(groupPosition);
    }

    /**
     * 此方法描述的是：根据child的下标返回child组件
     *
     * @parameter : groupPosition:父item的下标 childPostion:子item的下标
     */

    public Object getChild(int groupPosition, int childPosition) {
        return map.get(plist.get(groupPosition)).get(childPosition);
    }

    /**
     * 此方法描述的是：根据father的下标返回该父item的id
     *
     * @parameter : groupPosition:父item的下标，即第几个父item
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    /**
     * Ids are plain positions, so a child id repeats across groups, e.g. the first child of every
     * group has id 0.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }
    /**
     * 此方法描述的是：根据father Item的组件和convertView 设置father item 并返回convertView
     *
     * @parameter : groupPosition:父item的下标，即第几个父item ；isExpanded:该组是否被打开 convertView：用来复用的父item组件
     * parent：该父item被嵌入的 ExpandableListView
     */
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_groupview,null);
            holder.second_textview = (TextView) convertView.findViewById(R.id.second_textview);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The group name from plist is the whole content of the header row.
        holder.second_textview.setText(plist.get(groupPosition));
        return convertView;
    }

    //设置子view
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.address1 = (TextView) convertView.findViewById(R.id.address1);
            holder.address2 = (TextView) convertView.findViewById(R.id.address2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Rows are recycled, so each branch below sets the visibility of all three slots to clear
        // what the previous row left.
        holder.name.setText(map.get(plist.get(groupPosition)).get(childPosition).getSuppliername());


        StringBuffer buffer = new StringBuffer();
        if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist()!=null){

            // With more than two entries, address is shown as well, and only the first two entries
            // are written, into address1 and address2.
            if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()>2){
                holder.address.setVisibility(View.VISIBLE);
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.VISIBLE);
                holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
                holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
            }else if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()==2){
                holder.address.setVisibility(View.GONE);
                holder.address1.setVisibility(View.VISIBLE);
                holder.address2.setVisibility(View.VISIBLE);
                holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
                holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
            }else if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()==1){
                holder.address.setVisibility(View.GONE);
                holder.address1.setVisibility(View.GONE);
                holder.address2.setVisibility(View.VISIBLE);
                holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
            }else {
                holder.address.setVisibility(View.GONE);
                holder.address1.setVisibility(View.GONE);
                holder.address2.setVisibility(View.GONE);
            }
        }else {
            holder.address.setVisibility(View.GONE);
            holder.address1.setVisibility(View.GONE);
            holder.address2.setVisibility(View.GONE);
        }
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }
    /**
     * Holder for the group row, created once per inflated view and kept as its tag.
     */
    class ViewHolder {
        TextView second_textview;
    }
    class ChildViewHolder {
        TextView name;
        TextView address;
        TextView address1;
        TextView address2;
    }
}
