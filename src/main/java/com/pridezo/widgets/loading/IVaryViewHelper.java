package com.pridezo.widgets.loading;

import android.content.Context;
import android.view.View;

/**
 * Swaps a content view for loading, error or empty layouts and can restore the original one.
 */
public interface IVaryViewHelper 
{	
    /**
	 * return real View instance and You need not consider other things
	 * @return
	 */
	public View getView();
	
	/**
	 * Show Custom Layout on Activity
	 * @param view
	 */
	public void showLayout(View view);
	
	/**
	 * inflate a Layout from R.Layout and show it  
	 * @param layoutId
	 * @return
	 */
	public View inflate(int layoutId);
	
	/**
	 * Restore to origin layout
	 */
	public void restoreView();
	/**
	 * get context reference
	 * @return
	 */
	public Context getContext();
	/**
	 * generaly you need not operate
	 * @return
	 */
	public View getCurrentLayout();
}
