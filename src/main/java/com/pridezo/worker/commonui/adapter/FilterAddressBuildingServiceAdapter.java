/*
 * Shows a service category's child categories as chips with a single selection, labelled by child
 * category name. A click clears isSelect on every child in the list, marks the clicked one and
 * redraws the list. It then reports to the listener the parent category given to the constructor,
 * together with the clicked child.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;

public class FilterAddressBuildingServiceAdapter extends MyBaseAdapter<HomePageServiceCategoryConditionBean.ChildCategoriesBean> {
    /**
     * The parent category, handed back with each click; it is not itself drawn.
     */
    private HomePageServiceCategoryConditionBean communityListBean;
    private MyOnClickListener listener;

    public FilterAddressBuildingServiceAdapter(Context mContext, HomePageServiceCategoryConditionBean communityListBean,MyOnClickListener listener) {
        super(mContext);
        this.communityListBean = communityListBean;
        this.listener = listener;

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is offered; the holder is kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_item_gv_filter_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final HomePageServiceCategoryConditionBean.ChildCategoriesBean bean = (HomePageServiceCategoryConditionBean.ChildCategoriesBean) getList().get(position);
        // The highlight comes from isSelect, so reused views are repainted per item.
        if (bean.isSelect) {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }
        // Replaced on every bind, so a reused view's click refers to the child bound last.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This loop variable shadows the captured bean only inside the loop; after it,
                // bean is the clicked child again.
                for (HomePageServiceCategoryConditionBean.ChildCategoriesBean bean : getList()) {
                    bean.isSelect = false;
                }
                bean.setServiceCategoryId(bean.getServiceCategoryId());
                bean.isSelect = true;
                // Redraws all rows so the earlier selection loses its highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(communityListBean, bean);
                }
            }
        });

        viewHolder.tvName.setText(bean.getServiceCategoryName());
        return convertView;
    }

    public interface MyOnClickListener {
        void onClick(HomePageServiceCategoryConditionBean communityListBean, HomePageServiceCategoryConditionBean.ChildCategoriesBean childCategoryBean);
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
