/*
 * Shows suppliers grouped under header strings in an ExpandableListView. plist gives the order and
 * text of the group headers, and map looks up each header's supplier list. Every group is expanded
 * from getGroupCount on the list view passed to the constructor, so groups appear open. Child rows
 * show the supplier name and up to two entries of its yewulist. Setters ignore null and keep the
 * previous data, and each header in plist needs a non-null list in map because the child lookups
 * dereference map.get directly.
 */
package com.selnevex.yunbu.adapter;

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

public class SupplierAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<String> plist;
    /**
     * Keyed by the same header strings that plist holds.
     */
    private Map<String, ArrayList<SupplierinfoModle>> map;
	/**
	 * Held only so that getGroupCount can expand groups.
	 */
	private ExpandableListView listview;


    public SupplierAdapter(Context context ,ExpandableListView listview) {
        mContext = context;
        this.listview = listview ;
        plist = new ArrayList<String>();
        map = new HashMap<String, ArrayList<SupplierinfoModle>>();
    }

    public void setPlist(ArrayList<String> list) {
        if (list != null) {
            this.plist = list;
        }
    }

    public void setMap(Map<String, ArrayList<SupplierinfoModle>> map) {
        if(map != null){
            this.map = map;
        }
    }

    @Override
    public int getGroupCount() {
    	// Runs whenever the widget asks for the group count, so groups added by new data are
    	// opened as well.
    	for(int i=0 ;i<plist.size() ;i++){
    		listview.expandGroup(i);
    	}
    	Log.d("plistsize", "" + plist.size());
        return plist.size();
        
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Precondition: map must hold a list for this header, or the size call throws.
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	ViewHolder holder;
    	// Inflates and caches the header view only once per recycled row; later calls reuse the
    	// holder from the tag.
    	if (convertView == null) {
    		holder = new ViewHolder();
    		convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_groupview, null);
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
            holder = new ChildViewHolder();
            // Child rows use their own holder type, so a recycled child view's tag is always a
            // ChildViewHolder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.address1 = (TextView) convertView.findViewById(R.id.address1);
            holder.address2 = (TextView) convertView.findViewById(R.id.address2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.name.setText(map.get(plist.get(groupPosition)).get(childPosition).getSuppliername());

        StringBuffer sb = new StringBuffer();
       // A null yewulist hides all three text views, the same as an empty list.
       if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist() != null){
    	   if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()>2){
    		   // Every branch sets the visibility of all three views because rows are recycled;
    		   // otherwise a row would keep the visibility left by the previous supplier.
    		   holder.address.setVisibility(View.VISIBLE);
    		   holder.address1.setVisibility(View.VISIBLE);
    		   holder.address2.setVisibility(View.VISIBLE);
    		   // With more than two entries only the first two are shown: for ["A","B","C"],
    		   // address1 shows A, address2 shows B, C is not shown, and address is made visible
    		   // without new text.
    		   holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
    		   holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
    		   
    	   }else if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size() == 2){
    		   // Exactly two entries fill address1 and address2 and hide address.
    		   holder.address.setVisibility(View.GONE);
    		   holder.address1.setVisibility(View.VISIBLE);
    		   holder.address2.setVisibility(View.VISIBLE);
    		   holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
    		   holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
    	   }else if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size() == 1){
    		   // A single entry goes into address2, and address1 is hidden.
    		   holder.address.setVisibility(View.GONE);
    		   holder.address1.setVisibility(View.GONE);
    		   holder.address2.setVisibility(View.VISIBLE);
    		   holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
    	   }else{
    		   // An empty list hides all three views.
    		   holder.address.setVisibility(View.GONE);
    		   holder.address1.setVisibility(View.GONE);
    		   holder.address2.setVisibility(View.GONE);
    	   }
       }else{
    	   holder.address.setVisibility(View.GONE);
		   holder.address1.setVisibility(View.GONE);
		   holder.address2.setVisibility(View.GONE);
       }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Views of one supplier row, cached in the row's tag.
     */
    class ChildViewHolder {
        TextView name;
        TextView address;
        TextView address1;
        TextView address2;
        
    }
    class ViewHolder {
        TextView second_textview;
    }
}
