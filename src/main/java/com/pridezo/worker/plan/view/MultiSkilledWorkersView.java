/*
 * Compound view with two panels. It starts with the detail panel visible and the home panel
 * hidden. When initEvent receives per-task-type order counts, it swaps the panels and fills a
 * CustomerBanner with one page per entry. The inner adapter builds each page directly in
 * instantiateItem instead of through getView. It indexes the list with position modulo the item
 * count, so page positions wrap around the data. Each page shows today's, finished and unfinished
 * counts, with an icon and title chosen by task type.
 */
package com.pridezo.worker.plan.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.OrderTaskCount;
import com.xyzlf.autoplay.viewpager.AutoPagerAdapter;
import com.xyzlf.autoplay.viewpager.CustomerBanner;

import java.util.List;

public class MultiSkilledWorkersView extends FrameLayout {
    Context mContext;
    LinearLayout llDetal;
    CustomerBanner banner;
    LinearLayout ll_multitasking_home;

    public MultiSkilledWorkersView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MultiSkilledWorkersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiSkilledWorkersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MultiSkilledWorkersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors; it inflates the layout into this view and caches the
     * children used later.
     */
    private void init(Context context) {
        this.mContext = context;
        //初始化布局
        LayoutInflater.from(mContext).inflate(R.layout.view_multiskilled_worker, this);
        banner = findViewById(R.id.banner);
        ll_multitasking_home = findViewById(R.id.ll_multitasking_home);
        llDetal = findViewById(R.id.llDetal);
        // Initial state before any counts arrive: detail visible, banner panel hidden.
        llDetal.setVisibility(View.VISIBLE);
        ll_multitasking_home.setVisibility(View.GONE);

    }

    /**
     * Call after construction whenever counts are loaded. Each call installs a new adapter,
     * replacing any earlier pages.
     */
    public void initEvent(List<OrderTaskCount> orderTaskCounts) {
        llDetal.setVisibility(View.GONE);
        ll_multitasking_home.setVisibility(View.VISIBLE);
        banner.setAdapter(new AutoPlayPagerAdapter(orderTaskCounts, getContext()));
    }


    public class AutoPlayPagerAdapter extends AutoPagerAdapter {
        List<OrderTaskCount> list;
        Context context;

        public AutoPlayPagerAdapter(List<OrderTaskCount> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getDataCount() {
            // A null list counts as zero items rather than failing here.
            return list == null ? 0 : list.size();
        }

        @Override
        public View getView(LayoutInflater inflater, int position) {
            // Pages are not produced here; instantiateItem below builds and attaches them itself.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and attached manually below so the pager receives the
            // view as the page key.
            View view = View.inflate(getContext(), R.layout.item_guide, null);
            ImageView tvSacn = view.findViewById(R.id.tv_sacn);
            TextView tvTotalNum1 = view.findViewById(R.id.tvTotalNum1);
            TextView tvTile = view.findViewById(R.id.tvTile);
            TextView tvFinishNum1 = view.findViewById(R.id.tvFinishNum1);
            TextView tvInTheRough1 = view.findViewById(R.id.tvInTheRough1);
            // Wraps the position into the data range, e.g. with 3 items position 4 shows item 1.
            // This relies on at least one item, since the count is the divisor.
            tvTotalNum1.setText(list.get(position % getDataCount()).getTodayOrderCount() + "");
            tvFinishNum1.setText(list.get(position % getDataCount()).getFinishedOrderCount() + "");
            tvInTheRough1.setText(list.get(position % getDataCount()).getUnfinishedOrderCount() + "");
            // Exact matches on three task types pick the icon and title; any other type leaves the
            // layout's defaults.
            if (list.get(position % getDataCount()).getTaskType().equals("上门服务")) {
                tvSacn.setImageResource(R.mipmap.servicetab);
                tvTile.setText("今日任务数");
            } else if (list.get(position % getDataCount()).getTaskType().equals("安检")) {
                tvSacn.setImageResource(R.mipmap.meterimg);
                tvTile.setText("任务总数");
            } else if (list.get(position % getDataCount()).getTaskType().equals("抄表")) {
                tvSacn.setImageResource(R.mipmap.meter_reading_top);
                tvTile.setText("任务总数");
            }
            // The returned view is the page key: destroyItem removes this same object and
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }
}
