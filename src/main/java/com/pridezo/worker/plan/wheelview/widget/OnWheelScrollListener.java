package com.pridezo.worker.plan.wheelview.widget;

/**
 * 滚轮滚动侦听器接口
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 当滚动开始时要调用的回调方法。
	 * @param wheel the wheel view whose state has changed.
	 *
	 * 一个滚轮视图，其状态已更改。
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 *
	 * 当滚动结束时要调用的回调方法。
	 * @param wheel the wheel view whose state has changed.
	 *
	 *  一个滚轮视图，其状态已更改。
	 */
	void onScrollingFinished(WheelView wheel);
}
