package com.pridezo.worker.plan.wheelview.widget;

/**
 * 滚轮改变侦听器接口
 */
public interface OnWheelChangedListener {

	/**
	 * 回调方法，当当前项改变时调用
	 * @param wheel the wheel view whose state has changed
	 *              滚轮视图的状态改变
	 * @param oldValue the old value of current item
	 *              当前项目的旧价值
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
