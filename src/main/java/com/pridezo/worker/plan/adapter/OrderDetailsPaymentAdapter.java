/*
 * Shows charge items from the MyBaseAdapter list as swipeable rows with name, price and quantity,
 * and hands item taps and deletions to a listener supplied by the caller. Each inflated row's
 * SwipeLinearLayout has this adapter registered as its swipe listener and is kept in a list. When
 * one row's swipe direction is judged, the adapter can then act on the others. Deleting a row
 * calls the listener first, then removes the item from the shared list and refreshes.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.view.SwipeLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收费项adapter
 */

public class OrderDetailsPaymentAdapter extends MyBaseAdapter<AddMaterialBean> implements SwipeLinearLayout.OnSwipeListener {

    /**
     * Grows by one for each inflated row and nothing here removes entries; recycled rows reuse
     * their entry, so its size tracks row views created, not item count.
     */
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();

    /**
     * Callback for taps and deletions; the click handlers call it with no null check, so the
     * constructor must receive a non-null listener.
     */
    deleteItemListListener deleteItemListListener;

    public OrderDetailsPaymentAdapter(Context context, deleteItemListListener deleteItemListListener) {
        super(context);
        this.deleteItemListListener = deleteItemListListener;
    }


    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_details_payment_info, null);
            viewHolder = new ViewHolder(convertView);
            // Registered only when the row is first inflated, so each swipe layout is wired to
            // this adapter once.
            viewHolder.sll.setOnSwipeListener(this);
            swipeLinearLayouts.add(viewHolder.sll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AddMaterialBean addMaterialBean = getList().get(position);

        //收费项名称
        viewHolder.tvMaterielName.setText("" + addMaterialBean.getMaterialName());
        // The pattern "0.00" always gives two decimals: 12.5 shows as "¥ 12.50" and 3 shows as "¥
        // 3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        //收费项价格
        viewHolder.tvMaterielPrice.setText("¥ " + df.format(addMaterialBean.getMaterialFinalPrice()));
        //收费件数
        viewHolder.tvMaterielNum.setText("x " + addMaterialBean.getMaterialQuantity());

        //点击查看详情
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is attached on every bind, so a recycled row reports the item
                // bound to it most recently.
                deleteItemListListener.AddMaterialDetail(addMaterialBean);
            }
        });

        // Final copy of the holder for the delete handler below, which needs this row's swipe
        // layout.
        final ViewHolder holder = viewHolder;
        //点击删除
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemListListener.deleteItem(addMaterialBean);
                // The position is the one captured at bind time; the listener has already been
                // told, then the item leaves the list and the view is redrawn.
                getList().remove(position);
                notifyDataSetChanged();
                // The same call that onDirectionJudged makes on the rows it acts on, applied here
                // to the row whose delete was tapped.
                holder.sll.scrollAuto(1);
            }
        });

        return convertView;
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLayout, boolean mark) {
        // A false mark applies scrollAuto(1) to every registered row; a true mark skips the row
        // being swiped, and null entries are skipped either way.
        if (!mark) {//close
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll == null) continue;
                sll.scrollAuto(1);
            }

        } else {    //show
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll == null || sll.equals(swipeLayout)) continue;
                sll.scrollAuto(1);
            }

        }
    }

    /**
     * Implemented by the caller: deleteItem runs before the adapter drops the item from its list,
     * and AddMaterialDetail runs on a tap on the view bound to ll.
     */
    public interface deleteItemListListener {

        void deleteItem(AddMaterialBean addMaterialBean);

        void AddMaterialDetail(AddMaterialBean addMaterialBean);

    }


    /**
     * The constructor fills these fields through ButterKnife.bind, which looks them up by id in
     * the inflated row.
     */
    class ViewHolder {
        SwipeLinearLayout sll;
        TextView tv_delete;
        TextView tvMaterielName;
        TextView tvMaterielPrice;
        TextView tvMaterielNum;
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
