package com.pridezo.worker.plan.wheelview.widget;

/**
 * 滚轮项目被点击侦听器接口
 */
public interface OnWheelClickedListener {
	
    /**
     * Callback method to be invoked when current item clicked
     * 当点击当前项时要调用的回调方法
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
