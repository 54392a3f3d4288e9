/*
 * Shows suppliers in an alphabetical list with a letter header above the first row of each letter,
 * and supports filtering by name. convert draws each row. Its header test combines
 * getSectionForPosition, which maps a row's first letter to 0–25 or 26, with
 * getPositionForSection, which finds the first row with a given letter. allData keeps the full
 * list, queryData fills mDatas with the matches, and resetData points mDatas back at the full
 * list; both trigger a redraw. Section lookups always read mDatas, so headers follow the list
 * currently shown.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.SupplierInfoListModle;
import com.selnevex.yunbu.ui.Suppierstest.CommonAdapter;
import com.selnevex.yunbu.ui.Suppierstest.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BSAdapter extends CommonAdapter<SupplierInfoListModle> implements SectionIndexer {


    /**
     * The same list object the constructor received. Nothing here modifies it, so resetData can
     * always return to the full list.
     */
    private List<SupplierInfoListModle> allData;
    private List<SupplierInfoListModle> queryData;//用来输出查询的数据

    /**
     * 传递map和list
     */
    private Map<String, List<SupplierInfoListModle>> map;

    private List<String> plist;
    public BSAdapter(Context context, List<SupplierInfoListModle> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

        allData = mDatas;

        queryData = new ArrayList<>();

        plist = new ArrayList<>();
    }

    @Override
    public void convert(ViewHolder holder, SupplierInfoListModle item, int position) {
        TextView nameTv = holder.getView(R.id.list_item_name);
        TextView headTv = holder.getView(R.id.list_item_head);
        TextView eamileTv = holder.getView(R.id.list_item_emaile);
        ImageView selectIv = holder.getView(R.id.iv_select);
        LinearLayout llItem = holder.getView(R.id.ll_item);

        // A non-letter first letter gives section 26, and getPositionForSection(26) searches for
        // the character after 'Z' ('['). It returns -1 unless some entry starts with that
        // character, so row 0 then gets a '#' header.
        if(position==0&& getPositionForSection(getSectionForPosition(position))==-1){
            headTv.setVisibility(View.VISIBLE);
            headTv.setText("#");

        }else {
            // The header shows only on the first row of a letter. Both lookups index the currently
            // shown mDatas.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                headTv.setVisibility(View.VISIBLE);
                // Turns the section back into a letter, e.g. section 3 → 68 → 'D'.
                char letter = (char) (getSectionForPosition(position) + 65);
                if (letter >= 'A' && letter <= 'Z') {
                    headTv.setText(String.valueOf(letter));
                }
            } else {
                headTv.setVisibility(View.GONE);
            }
        }
        nameTv.setText(item.getSupplierName());

        eamileTv.setText(item.getEmail());

    }

    /**
     * 此方法用于查询列表
     */
    public void queryData(String name) {
        // Matching is a case-sensitive substring search. An empty name matches every supplier with
        // a non-empty name, and suppliers whose name is null or empty never match. Because mDatas
        // becomes queryData itself, the next call empties the shown list before refilling it.
        queryData.clear();
        for (SupplierInfoListModle bean : allData) {
            String beanName = bean.getSupplierName();
            if(!TextUtils.isEmpty(beanName)){
                if(beanName.contains(name)){
                    queryData.add(bean);
                }
            }
        }
        mDatas = queryData;
        this.notifyDataSetChanged();
    }

    public void resetData() {
        mDatas = allData;
        this.notifyDataSetChanged();
    }

    public void setPlist(List<String> plist) {
        if (plist != null) {
            this.plist = plist;

        }
    }


    public void setMap(Map<String, List<SupplierInfoListModle>> map) {
        if (map != null) {
            this.map = map;
        }

    }
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取section的名字
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {

        // Section 0 is 'A' and 25 is 'Z'. Returns the index in mDatas of the first entry with
        // that letter, or -1 if there is none. The result does not depend on j. When getCount() is
        // 0 the scan does not run and -1 is returned.
        char firstLetter = (char) (sectionIndex + 65);
        for (int j = 0; j < getCount(); j++) {
            for (int i = 0; i < mDatas.size(); i++) {
                char beanFirstLetter = mDatas.get(i).getFirstLetter();
                if (beanFirstLetter == firstLetter) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // position indexes mDatas. Any letter outside 'A'–'Z', lowercase included, falls into
        // section 26.
        char firstLetter = mDatas.get(position).getFirstLetter();
        if (firstLetter >= 'A' && firstLetter <= 'Z') {
            return firstLetter - 65;
        } else {
            return 26;
        }
    }
}
