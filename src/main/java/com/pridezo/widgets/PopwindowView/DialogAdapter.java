/*
 * Renders string rows for a bottom popup list, each with a label, a divider and a check icon.
 * Selection is held as a list of positions: setIndex replaces it with one position and
 * setIndexList with the given positions, and both then refresh the list so createView recolors the
 * matching rows and shows their icon. The last row's divider is hidden only when the adapter was
 * built without the bottom-line flag, and setNoSelcted turns selection styling off for later
 * binds.
 */
package com.pridezo.widgets.PopwindowView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.R;
import com.pridezo.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 底部弹窗Adapters
 */
public class DialogAdapter extends MyBaseAdapter<String> {
    /**
     * When true, createView never touches the divider, so it keeps whatever visibility the layout
     * or a recycled row already has.
     */
    boolean isBottomLine = false;
    private int index = -1;
    /**
     * Positions drawn as selected; each bind only calls contains(), so duplicate entries change
     * nothing.
     */
    private List<Integer> indexList = new ArrayList<>();
    private boolean needSelected = true;

    /**
     * Returns the position last passed to setIndex, or -1 if setIndex has not been called.
     */
    public int getIndex() {
        return index;
    }

    public DialogAdapter(Context context) {
        super(context);
    }

    public DialogAdapter(Context context, boolean isBottomLine) {
        super(context);
        this.isBottomLine = isBottomLine;
    }

    public void setIndex(int index) {
        this.index = index;
        indexList.clear();
        indexList.add(index);
        notifyDataSetChanged();
    }

    public void setIndexList(List<Integer> indexList) {
        this.index = index;
        this.indexList.clear();
        this.indexList.addAll(indexList);
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and have their child views cached in the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_dialog, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_name);
            holder.v = (View) convertView.findViewById(R.id.v);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(getList().get(position));
        // With three items, position 2 hides its divider while positions 0 and 1 show theirs.
        if (!isBottomLine) {
            if (position == getList().size() - 1) {
                holder.v.setVisibility(View.GONE);
            } else {
                holder.v.setVisibility(View.VISIBLE);
            }
        }
        // Both branches set color and icon, because a recycled row may still carry another row's
        // selected look.
        if (needSelected) {
            if (indexList.contains(position)) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.c_409eff));
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.iv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * After this call createView no longer sets text color or icon visibility, so rows keep what
     * the layout or a recycled row already shows.
     */
    public void setNoSelcted() {
        this.needSelected = false;
    }

    public class ViewHolder {
        TextView tv;
        View v;
        ImageView iv;
    }
}
