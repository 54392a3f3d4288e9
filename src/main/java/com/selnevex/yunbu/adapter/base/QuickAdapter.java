/*
 * Base list adapter that subclasses finish by writing convert. getView gets a row holder from
 * BaseAdapterHelper, either a newly inflated row or the helper stored in a recycled row's tag, and
 * hands it and the item to convert. addAll and clear change the private copy of the items and
 * trigger a redraw.
 */
package com.selnevex.yunbu.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own copy of the items: every row is inflated from one layout and filled
 * by convert, which runs on every getView.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutResId;
    private final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The list is copied, so later edits to the caller's list never reach the adapter; null
        // starts it empty.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        // Runs for new and recycled rows alike, so convert must set every view it uses or old
        // values remain.
        convert(helper, getItem(position));
        return helper.getView();
    }

    public void addAll(List<T> elem) {
        // elem must not be null, because addAll on the copy throws for a null collection.
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
