/*
 * Fills a popup list with one TextView row per SearchBean, showing its getStetionname and
 * colouring the row whose name equals the string given to setIndex in the highlight colour
 * c_409eff and all others c_222222.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.SearchBean;

/**
 * The search-type choices of the search screens' popup; the row named by setIndex is marked.
 */
public class PopAdapter extends MyBaseAdapter<SearchBean> {

    /**
     * Matched against the rows' names, not their positions; null or an unmatched name highlights
     * no row.
     */
    private String index;

    public PopAdapter(Context context) {
        super(context);
    }

    public void setIndex(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_pop, parent, false);
        }
        // The row layout's root has to be a TextView, otherwise this cast throws a
        // ClassCastException.
        TextView tvName = (TextView) convertView;
        String name = getItem(position).getStetionname();
        tvName.setText(name);
        tvName.setTextColor(ContextCompat.getColor(mContext, name != null && name.equals(index) ? R.color.c_409eff : R.color.c_222222));
        return convertView;
    }
}
