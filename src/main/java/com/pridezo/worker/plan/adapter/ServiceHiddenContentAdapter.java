/*
 * Shows a list of hidden-danger entries, each with a selection toggle and, when selected, a grid
 * of rectification pictures. createView reuses the row's ViewHolder through the view tag and draws
 * the selected state from bean.getSelected(). It also builds a fresh GvPicturesAdapter for the row
 * from the bean's image view paths. A tap on the row flips selected and redraws the whole list.
 * Picture take and delete actions go back to a PlanHiddenContentListener with the bean and the row
 * position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;

import java.util.ArrayList;
import java.util.List;

public class ServiceHiddenContentAdapter extends MyBaseAdapter<FetchHouseHiddenDangerListVO.HdListBean> {


    private PlanHiddenContentListener listener;

    public interface PlanHiddenContentListener {

        void takingPicture(FetchHouseHiddenDangerListVO.HdListBean bean, int state, int position);

        void delete(FetchHouseHiddenDangerListVO.HdListBean bean, int pictureId, int position);

    }

    public ServiceHiddenContentAdapter(Context context, PlanHiddenContentListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan_hidden_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FetchHouseHiddenDangerListVO.HdListBean bean = getList().get(position);


        // Only 1 counts as selected. Any other value is drawn as off, with the picture area gone
        // and grey text.
        if (bean.getSelected() == 1) {
            holder.cbSelect.setChecked(true);
            holder.llPicture.setVisibility(View.VISIBLE);
            holder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_222222));
        } else {
            holder.cbSelect.setChecked(false);
            holder.llPicture.setVisibility(View.GONE);
            holder.tvHiddenDangerName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }

        // The checkbox was set from getSelected() during this bind, so reading it gives the
        // current state: checked writes 0 and unchecked writes 1. notifyDataSetChanged then
        // rebinds the rows, so the picture area appears or disappears.
        holder.rlClick.setOnClickListener(v -> {
            bean.setSelected(holder.cbSelect.isChecked() ? 0 : 1);
            notifyDataSetChanged();
        });


        holder.tvHiddenDangerName.setText(bean.getDeptCheckItemName() + "/" + bean.getDeptCheckHdName());


        // A new grid adapter per bind keeps a recycled row from showing another bean's pictures.
        // Its callbacks ignore the grid's own index and forward the bean, the type value and the
        // outer row position.
        GvPicturesAdapter gvPicturesAdapter = new GvPicturesAdapter(mContext, new GvPicturesAdapter.GvPicturesListener(){

            @Override
            public void takingPictures(int position1, int type) {
                if (listener != null) {
                    listener.takingPicture(bean, type, position);
                }
            }

            @Override
            public void deletePicture(int position1, int type) {
                if (listener != null) {
                    listener.delete(bean, type, position);
                }
            }
        });

        List<String> pictures = new ArrayList<>();
        // A null image list gives an empty picture list, and the grid still gets its adapter.
        if (bean.getRectificationImage() != null) {
            for (FetchHouseHiddenDangerListVO.HdListBean.RectificationImageBean rectificationImageBean : bean.getRectificationImage()) {
                pictures.add(rectificationImageBean.getViewPath());
            }
        }
        gvPicturesAdapter.addListBottom(pictures);
        holder.gvPictures.setAdapter(gvPicturesAdapter);


        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.rlClick)
        RelativeLayout rlClick;
        @BindView(R.id.tvHiddenDangerName)
        TextView tvHiddenDangerName;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;
        @BindView(R.id.imgPicture)
        ImageView imgPicture;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.llPicture)
        LinearLayout llPicture;
        @BindView(R.id.gvPictures)
        GridView gvPictures;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
