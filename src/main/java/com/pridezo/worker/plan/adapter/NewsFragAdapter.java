package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.MessagesBean;

/**
 * 消息里面适配器
 */

public class NewsFragAdapter extends MyBaseAdapter<MessagesBean.DataListBean> {

    /**
     * Receives row taps. The click handler calls it without a null check, so it must be set.
     */
    NewsItemlistener itemlistener;

    public NewsFragAdapter(Context context,NewsItemlistener itemlistener) {
        super(context);
        this.itemlistener=itemlistener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_frag_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click listener is replaced on every bind, so a recycled row reports the message it
        // shows now rather than the one it was first built for.
        final MessagesBean.DataListBean dataListBean = getList().get(position);

        //跳转信息详情
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemlistener.GoHistoryOrderDetails(position, dataListBean);
            }
        });

        // Flag 0 shows the unread marker and 1 hides it. Any other value leaves the marker as the
        // recycled row had it.
        if (dataListBean.getMessageReadFlag() == 0) {
            holder.tvNewsFlag.setVisibility(View.VISIBLE);
        } else if (dataListBean.getMessageReadFlag() == 1) {
            holder.tvNewsFlag.setVisibility(View.INVISIBLE);
        }


        //标题
        if (!TextUtils.isEmpty(dataListBean.getMessageTitle())) {
            // Titles over 15 characters are cut to their first 15 plus "...". For example, a
            // 20-character title shows 15 characters and then the ellipsis.
            if (dataListBean.getMessageTitle().length() > 15) {
                String substitle = dataListBean.getMessageTitle().substring(0, 15);
                holder.tvNewsitle.setText(substitle + "...");
            } else {
                holder.tvNewsitle.setText("" + dataListBean.getMessageTitle());
            }
        } else {
            holder.tvNewsitle.setText("--");
        }

        //时间
        if (!TextUtils.isEmpty(dataListBean.getMessageProduceTime())) {
            holder.tvNewstime.setText("" + dataListBean.getMessageProduceTime());
        } else {
            holder.tvNewstime.setText("--");
        }

        //内容
        if(!TextUtils.isEmpty(dataListBean.getMessageContent())){
             setMaxEcplise(holder.tvNewsAddress,3, dataListBean.getMessageContent() );//展示折叠篇幅最大的行数为3行
        }else {
            holder.tvNewsAddress.setText("--");
        }

        //备注
        if (!TextUtils.isEmpty(dataListBean.getMessageSummary())) {
            holder.tvNewsRemarks.setText("" + dataListBean.getMessageSummary());
        } else {
            holder.tvNewsRemarks.setText("--");
        }

        return convertView;
    }


    //内容篇幅控制
    public void setMaxEcplise(final TextView mTextView,final int maxLines,
                               final String content){
        // Truncating needs the laid-out line count, which is only known after layout, so the text
        // is set inside a global layout callback.
        mTextView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mTextView.setText(content);
                        if (mTextView.getLineCount() > maxLines) {
                            // This is the end offset of the last allowed line. Three characters
                            // are dropped before the ellipsis, so a line end of 60 keeps
                            // characters 0 to 56.
                            int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                            String text = content.subSequence(0, lineEndIndex - 3) + "...";
                            mTextView.setText(text);
                        } else {
                            // The listener is removed only when the full text fits within
                            // maxLines.
                            removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                        }
                    }
                });
    }
    private void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener
            listener) {
        if (observer == null) {
            return;
        }
        // The removal method was renamed in API 16, and releases below 16 only have the old name.
        if (Build.VERSION.SDK_INT < 16) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    class ViewHolder {
        TextView tvNewsitle;
        TextView tvNewstime;
        TextView tvNewsAddress;
        TextView tvNewsRemarks;
        TextView tvNewsFlag;
        LinearLayout ll;

        /**
         * ButterKnife fills these fields by view id from the item layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for tapping a message row; it receives the row position and that row's data.
     */
    public interface  NewsItemlistener{

        void GoHistoryOrderDetails(int postion, MessagesBean.DataListBean dataListBean);
    }

}
