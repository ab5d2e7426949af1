/*
 * Swaps a host view's content for loading, error or empty layouts through an IVaryViewHelper, and
 * restore puts the original back. Each show method inflates a fresh layout from the helper and
 * fills its message with the given text, or with a default string resource when the text is null
 * or empty. It then attaches the optional listener and hands the view to showLayout. The helper is
 * fixed at construction, either wrapped around a view or supplied directly.
 */
package com.pridezo.widgets.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.R;

public class VaryViewHelperController 
{
	private IVaryViewHelper helper;
	/**
	 * Wraps the given view in a VaryViewHelper, so the state layouts take that view's place.
	 */
	public VaryViewHelperController(View view)
	{
		this(new VaryViewHelper(view));
	}
	
	public VaryViewHelperController(IVaryViewHelper helper)
	{
		super();
		this.helper = helper;
	}

	public void showError(String message, View.OnClickListener onRetryListener)
	{
		View errorView= helper.inflate(R.layout.message);
		TextView messageInfo=(TextView)errorView.findViewById(R.id.message_info);
		Button btnReload=(Button)errorView.findViewById(R.id.btnReload);
		if(!TextUtils.isEmpty(message)) {
            messageInfo.setText(message);
        }else {
            messageInfo.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        }
		// A null listener leaves the reload button with no click handler set by this method.
		if(onRetryListener!=null)
			btnReload.setOnClickListener(onRetryListener);
		helper.showLayout(errorView);
	}
	public void showErrorNoImage(String message, View.OnClickListener onRetryListener)
	{
		View errorView= helper.inflate(R.layout.message);
		TextView messageInfo=(TextView)errorView.findViewById(R.id.message_info);
		Button btnReload=(Button)errorView.findViewById(R.id.btnReload);
		// Differs from showError only in hiding the icon of the message layout.
		ImageView iv_icon = errorView.findViewById(R.id.message_icon);
		iv_icon.setVisibility(View.GONE);
		if(!TextUtils.isEmpty(message)) {
            messageInfo.setText(message);
        }else {
            messageInfo.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        }
		if(onRetryListener!=null)
			btnReload.setOnClickListener(onRetryListener);
		helper.showLayout(errorView);
	}
	public void showEmpty(int image, String message,View.OnClickListener onRetryListener)
	{
		View emptyView= helper.inflate(R.layout.message_empty);
		ImageView imgEmpty=(ImageView)emptyView.findViewById(R.id.imgEmpty);
		TextView messageInfo=(TextView)emptyView.findViewById(R.id.message_info);
		// Zero keeps the image defined in the layout.
		if(image!=0)
			imgEmpty.setImageResource(image);
		if(!TextUtils.isEmpty(message)) {
            messageInfo.setText(message);
        }else {
            messageInfo.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }
		// The listener goes on the whole empty view rather than a button, so a tap anywhere on it
		// triggers the retry.
		if(onRetryListener!=null)
			emptyView.setOnClickListener(onRetryListener);
		helper.showLayout(emptyView);
	}

    public void showLoading(String loadingMessage)
    {
        View loadingView= helper.inflate( R.layout.loading);
        TextView tvLoadingMsg=(TextView)loadingView.findViewById(R.id.loading_msg);
        if(!TextUtils.isEmpty(loadingMessage))
        	tvLoadingMsg.setText(loadingMessage);
        else
        	tvLoadingMsg.setText(R.string.common_loading_message);
        helper.showLayout(loadingView);
    }

   
    /**
     * Hands back to the helper to show the layout that was there before any state view.
     */
    public void restore()
    {
    	helper.restoreView();
    }
}
