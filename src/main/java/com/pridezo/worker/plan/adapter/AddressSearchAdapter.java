/*
 * Fills android's two-line list row with a Baidu PoiInfo's name and address, and passes the tapped
 * PoiInfo to the AddressItemClick given at construction.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pridezo.base.MyBaseAdapter;

/**
 * Places found by the address search: name over address; a tap hands the place on.
 */
public class AddressSearchAdapter extends MyBaseAdapter<PoiInfo> {

    private final AddressItemClick itemClick;

    public AddressSearchAdapter(Context context, AddressItemClick itemClick) {
        super(context);
        this.itemClick = itemClick;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Inflated with the parent but not attached, so the row gets list layout params; recycled
        // views skip this step.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final PoiInfo info = getList().get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.address);
        // The whole row is the click target; the listener is set again on each bind so that a
        // reused row hands on the place it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(info);
            }
        });
        return convertView;
    }

    public interface AddressItemClick {
        void onItemClick(PoiInfo info);
    }
}
