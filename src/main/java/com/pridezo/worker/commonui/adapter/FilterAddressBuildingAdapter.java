/*
 * Lists one community's building numbers with the same single-choice cells as the community grid,
 * built through FilterAddressAdapter.row. The community given to the constructor is passed to the
 * listener together with the tapped number, so the caller gets both in one call.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;

/**
 * A single-choice grid of the building numbers of one community.
 */
public class FilterAddressBuildingAdapter extends MyBaseAdapter<SelectableAddressRespVO.CustomBuildingNo> {
    private SelectableAddressRespVO.CommunityListBean communityListBean;
    private MyOnClickListener listener;

    public FilterAddressBuildingAdapter(Context context, SelectableAddressRespVO.CommunityListBean communityListBean, MyOnClickListener listener) {
        super(context);
        this.communityListBean = communityListBean;
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        final SelectableAddressRespVO.CustomBuildingNo bean = getList().get(position);
        return FilterAddressAdapter.row(mContext, convertView, bean.buildingNoStr, bean.isSelect, v -> {
            // Clearing every item before marking the tapped one leaves exactly one number selected
            // in this list; only this adapter's list is changed.
            for (SelectableAddressRespVO.CustomBuildingNo item : getList()) {
                item.isSelect = false;
            }
            bean.isSelect = true;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onClick(communityListBean, bean);
            }
        });
    }

    public interface MyOnClickListener {
        void onClick(SelectableAddressRespVO.CommunityListBean communityListBean, SelectableAddressRespVO.CustomBuildingNo buildingNoBean);
    }
}
