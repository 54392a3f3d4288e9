/*
 * Feeds an ExpandableListView with group headings taken from plist and, under each heading, the
 * SupplierinfoModle entries stored in map with that heading as the key. The two collections must
 * be kept in step: every string in plist needs a matching key in map, or the child lookups get a
 * null list and throw. setPlist and setMap replace the data without notifying the list view, so
 * the caller must refresh it. Each time the view asks for the group count, every group is
 * expanded, so children show without the user opening a group.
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

public class SqSupplier extends BaseExpandableListAdapter  {
	
	  private Context mContext;
	  /**
	   * Keyed by the heading strings in plist; each value list supplies that group's children in
	   * order.
	   */
	  private Map<String,ArrayList<SupplierinfoModle>> map=null;
	  /**
	   * Group headings in display order; a heading's index here is also its group id.
	   */
	  private ArrayList<String> plist = null;
	  /**
	   * Held only so getGroupCount can expand groups, so the adapter must be attached to this same
	   * view.
	   */
	  private ExpandableListView listview;

	  public SqSupplier(Context mContext,ExpandableListView listview) {
		  this.mContext = mContext;
		  this.listview=listview;
		  plist=new ArrayList<String>();
		  map=new HashMap<String, ArrayList<SupplierinfoModle>>();
	  }
	  
	  /**
	   * A null argument is ignored, so plist never becomes null; the list is stored as given and
	   * no change notification is sent.
	   */
	  public void setPlist(ArrayList<String> plist){
			if(plist!=null){
                this.plist=plist;
			}
		}
		
		/**
		 * A null map is ignored and the previous one is kept; its keys are expected to cover every
		 * entry of plist.
		 */
		public void setMap(Map<String, ArrayList<SupplierinfoModle>> map){
			if(map!=null){
				this.map=map;
			}
		}

	    /**
	     * 获取组的个数
	     */
	    @Override
	    public int getGroupCount() {
	    	
	    	// Expanding on each count query reopens every group whenever the view re-reads the
	    	// adapter, e.g. with 3 headings groups 0, 1 and 2 are expanded before 3 is returned.
	    	for(int i =0; i < plist.size(); i++) {
	    		 listview.expandGroup(i);
	    		 }
	    	Log.d("plistsize",""+plist.size());
	        return plist.size();
	    }
	    /**
	     * 获取每组中孩子的组的数量
	     */
	    @Override
	    public int getChildrenCount(int groupPosition) {
	        // Looks up the heading at groupPosition and counts its supplier list; a heading
	        // missing from map yields a null list and a NullPointerException.
	        return map.get(plist.get(groupPosition)).size();
	    }
	    /**
	     * 获取组的内容
	     */
	    @Override
	    public Object getGroup(int groupPosition) {
	        return plist.get(groupPosition);
	    }
	    /**
	     * 获取组中孩子的内容
	     */
	    @Override
	    public Object getChild(int groupPosition, int childPosition) {
	    	return map.get(plist.get(groupPosition)).get(childPosition);
	    }
	    /**
	     * 获取组的id
	     */
	    @Override
	    public long getGroupId(int groupPosition) {
	        return groupPosition;
	    }
	    /**
	     *获取组中孩子的id
	     */
	    @Override
	    public long getChildId(int groupPosition, int childPosition) {
	        // Child ids restart at 0 in each group, so they are unique only within one group.
	        return childPosition;
	    }
	    /**
	     * 判断ID是否可以具有稳定性
	     */
	    @Override
	    public boolean hasStableIds() {
	        // Ids are plain positions, so they match the same items only while plist and the child
	        // lists keep their order.
	        return true;
	    }
	    /**
	     * 填充并且实例化组项
	     */
	    @Override
	    public View getGroupView(int groupPosition, boolean isExpanded,
	            View convertView, ViewGroup parent) {
	    	
	        ViewHolder holder;
	        if(convertView == null) {
	            holder = new ViewHolder();
	            // The holder is attached as the tag so a recycled group row skips findViewById.
	            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_groupview, null);
	            holder.second_textview = (TextView)convertView.findViewById(R.id.second_textview);
	            convertView.setTag(holder);
	        }else {
	            holder = (ViewHolder)convertView.getTag();
	        }
	        holder.second_textview.setText(plist.get(groupPosition));

	        return convertView;
	    }
	    /**
	     * 填充并且实例化组中孩子项
	     */
	    @Override
	    public View getChildView(int groupPosition, int childPosition,
	            boolean isLastChild, View convertView, ViewGroup parent) {
	    	
	    	ChildViewHolder holder;  
	        if (convertView == null) {  
	            holder = new ChildViewHolder();  
	            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);  
	            holder.name =  (TextView) convertView.findViewById(R.id.name);  
	            holder.address = (TextView) convertView.findViewById(R.id.address);
	            holder.address1 = (TextView) convertView.findViewById(R.id.address1); 
	            holder.address2 = (TextView) convertView.findViewById(R.id.address2);
	            convertView.setTag(holder);  
	        } else {  
	            holder = (ChildViewHolder) convertView.getTag();  
	        }  
	        // The row always shows the supplier name; the three address views are then shown or
	        // hidden by how many entries getYewulist returns.
	        holder.name.setText(map.get(plist.get(groupPosition)).get(childPosition).getSuppliername());  
	        StringBuffer buffer=new StringBuffer();
	        if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist()!=null){
	        	
	        	// More than two entries: all three address views are shown and address1/address2
	        	// get entries 0 and 1, while address is made visible without being given text
	        	// here.
	        	if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()>2){
	        		
	        		  holder.address.setVisibility(View.VISIBLE); 
	        		  holder.address1.setVisibility(View.VISIBLE); 
	        		  holder.address2.setVisibility(View.VISIBLE); 
	        		  holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
		        	  holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
	        	    }else{
	        	    	// Exactly two entries: address is hidden and entries 0 and 1 fill address1
	        	    	// and address2.
	        	    	if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()==2){
	        	    	
	        	    	          holder.address.setVisibility(View.GONE); 
			        		    
			        		  holder.address1.setVisibility(View.VISIBLE); 
			        		  holder.address2.setVisibility(View.VISIBLE); 
			        		  holder.address1.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
				        	  holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(1));
	        	    	   }else if(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().size()==1){
	        	    		   
	        	    	          // Exactly one entry: only address2 is shown, holding entry 0.
	        	    	          holder.address.setVisibility(View.GONE);
	        	    	          holder.address1.setVisibility(View.GONE);
	        	    	          holder.address2.setVisibility(View.VISIBLE); 
				        	  holder.address2.setText(map.get(plist.get(groupPosition)).get(childPosition).getYewulist().get(0));
	        	    	   }else{
	        	    		   // Empty list: every address view is hidden, so a recycled row keeps
	        	    		   // no earlier entries on screen.
	        	    		   holder.address.setVisibility(View.GONE);
	        	    		   holder.address1.setVisibility(View.GONE);
	        	    		   holder.address2.setVisibility(View.GONE);
	        	    	   }
	        	}
	        }else{
	        	// A null list is handled the same as an empty one.
	        	holder.address.setVisibility(View.GONE);
	        	 holder.address1.setVisibility(View.GONE);
	        	 holder.address2.setVisibility(View.GONE);
	        }

	        return convertView;
	    }
	    /**
	     * 设置组中的孩子是否可被选中
	     */
	    @Override
	    public boolean isChildSelectable(int groupPosition, int childPosition) {
	        return true;
	    }
	
	    
	    /**
	     * Cached lookup for a group row, kept as the row's tag.
	     */
	    class ViewHolder {
	        TextView second_textview;
	    }
	 
	    /**
	     * Cached lookups for a child row; getChildView resets the visibility of all three address
	     * views on each reuse.
	     */
	    class ChildViewHolder {  
	        TextView name,address,address1,address2;  
	    } 

	
}
