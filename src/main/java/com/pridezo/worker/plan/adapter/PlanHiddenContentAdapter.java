/*
 * Lists HiddenContentBean rows that can be switched on and off. A selected row shows a checked
 * box, darker name text and its picture grid, and an unselected one hides the grid. Tapping the
 * row flips the bean's isSelect flag and redraws the whole list, so the bean holds the state, not
 * the CheckBox. Each bind gives the row's GridView a new GvPicturesAdapter whose photo and delete
 * callbacks are passed on, together with the bean, to the PlanHiddenContentListener.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.HiddenContentBean;

public class PlanHiddenContentAdapter extends MyBaseAdapter<HiddenContentBean> {

    private PlanHiddenContentListener listener;

    public PlanHiddenContentAdapter(Context context, PlanHiddenContentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan_hidden_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HiddenContentBean bean = getList().get(position);
        // Both branches set every state-dependent property, because a recycled row may still show
        // another bean's selection.
        if (bean.isSelect) {
            holder.cbSelect.setChecked(true);
            holder.llPicture.setVisibility(View.VISIBLE);
            holder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_222222));
        } else {
            holder.cbSelect.setChecked(false);
            holder.llPicture.setVisibility(View.GONE);
            holder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }

        final ViewHolder finalHolder = holder;
        holder.rlClick.setOnClickListener(v -> {
            // The new value is the inverse of what the box currently shows. For a row bound as
            // selected, a tap sets isSelect to false, and notifyDataSetChanged then collapses that
            // row.
            bean.isSelect = !finalHolder.cbSelect.isChecked();
            notifyDataSetChanged();
        });
        holder.tvHiddenDangerName.setText(bean.hiddenDangerName);


        // A fresh grid adapter is built on every bind, so the pictures come from this bean's
        // showImageUrls. The first callback argument is dropped and the second is passed on as the
        // picture position.
        GvPicturesAdapter adapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener() {
            @Override
            public void takingPictures(int page, int position) {
                if (listener != null)
                    listener.takingPicture(bean, position);
            }

            @Override
            public void deletePicture(int page, int position) {
                if (listener != null)
                    listener.delete(bean, position);
            }
        });
        holder.gvPictures.setAdapter(adapter);
        adapter.addListBottom(bean.showImageUrls);

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlClick;
        TextView tvHiddenDangerName;
        CheckBox cbSelect;
        ImageView imgPicture;
        RelativeLayout rlDelete;
        LinearLayout llPicture;
        GridView gvPictures;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface PlanHiddenContentListener {
        void takingPicture(HiddenContentBean bean, int position);

        void delete(HiddenContentBean bean, int position);
    }
}
