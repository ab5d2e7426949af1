/*
 * Shows service categories as single-select chips and reports the tapped one. createView reuses a
 * recycled row through the ViewHolder kept in its tag and paints the chip from the bean's isSelect
 * flag. On a tap it clears isSelect on every item, sets it on the tapped bean, redraws the list
 * and then calls the MyOnClickListener1 callback. Selection lives only in the beans' isSelect
 * flags, so whoever fills the list sets the starting choice.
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

public class FilterAddressServiceAdapter extends MyBaseAdapter<HomePageServiceCategoryConditionBean> {

    /**
     * Optional callback; when it is null, a tap still changes the selection but reports nothing.
     */
    private MyOnClickListener1 listener;

    public FilterAddressServiceAdapter(Context context, MyOnClickListener1 listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled view, a row is inflated and its holder is stored as the tag; otherwise
        // the holder stored earlier is reused, so views are looked up once per row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_item_gv_filter_address, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final HomePageServiceCategoryConditionBean bean = (HomePageServiceCategoryConditionBean) getList().get(i);
        // Both branches set background and text color, so a recycled row never keeps the previous
        // item's highlight.
        if (bean.isSelect) {
            holder.tvName.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_3radius);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_3radius);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }
        holder.tvName.setText(bean.getServiceCategoryName());
        // A fresh listener is attached on every bind, replacing the old one, so a recycled row
        // always acts on the bean now shown in it.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before marking the tapped bean leaves exactly that one
                // selected after the tap; tapping the chip that is already selected keeps it
                // selected.
                for (HomePageServiceCategoryConditionBean temp : getList()) {
                    temp.isSelect = false;
                }
                bean.isSelect = true;
                // The repaint runs before the callback, so the new highlight is already requested
                // when the listener reacts.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MyOnClickListener1 {
        void onClick(HomePageServiceCategoryConditionBean serviceCategoryConditionBean);
    }
}
