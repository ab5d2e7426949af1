/*
 * Supplies cells for a list of EnterpriseBuyFunctionsBean entries, each showing the entry's module
 * name and, for three known names, a matching icon. getView reuses recycled cells through a
 * ViewHolder kept in the view's tag. It sizes every cell to a quarter of the display width by 75
 * dp and reads the bean at the requested position from the list given to the constructor.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.utils.DensityUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;

import java.util.List;

public class MultitaskingListAdapter extends BaseAdapter {

    Context context;
    /**
     * The list is held by reference and not copied, and getCount and getView read it on every
     * call, so changes the caller makes show up once the list view refreshes.
     */
    List<EnterpriseBuyFunctionsBean> enterpriseBuyFunctionsBeans;

    public MultitaskingListAdapter(Context context, List<EnterpriseBuyFunctionsBean> enterpriseBuyFunctionsBeans) {
        this.context = context;
        this.enterpriseBuyFunctionsBeans = enterpriseBuyFunctionsBeans;
    }

    @Override
    public int getCount() {
        return enterpriseBuyFunctionsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return enterpriseBuyFunctionsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when entries are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {//如果convertView为空，就重新创建一个convertView,加载自定义的布局,获得相应控件
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params from the XML root are not applied; the
            // params set below supply the cell size instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.multitaskinglist_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_work);
            holder.name = (TextView) convertView.findViewById(R.id.tv_workname);
            convertView.setTag(holder);
        } else {//不为空则取出缓存数据
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, for new and recycled cells alike, so each cell is a quarter of the
        // display width and 75 dp tall; on a display 1080 px wide, a cell is 270 px wide.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(DensityUtils.getDisplayWidth() / 4, DensityUtils.dip2px(75));
        convertView.setLayoutParams(param);
        EnterpriseBuyFunctionsBean bean = enterpriseBuyFunctionsBeans.get(position);
        if (bean != null) {
            holder.name.setText(bean.getModuleName());
        }
        // Only these three exact module names set an image here; any other name leaves the image
        // view untouched.
        if (bean.getModuleName().equals("安检")) {
            holder.imageView.setImageResource(R.mipmap.security_check);
        } else if (bean.getModuleName().equals("抄表")) {
            holder.imageView.setImageResource(R.mipmap.meter_reading);

        } else if (bean.getModuleName().equals("上门服务")) {
            holder.imageView.setImageResource(R.mipmap.service);
        }

        return convertView;
    }

    /**
     * Caches the two child views, looked up once per inflated cell, so later binds skip
     * findViewById.
     */
    class ViewHolder {
        ImageView imageView;
        TextView name;
    }
}
