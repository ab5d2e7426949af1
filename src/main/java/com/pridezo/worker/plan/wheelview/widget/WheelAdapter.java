package com.pridezo.worker.plan.wheelview.widget;

/**
 * 滚轮视图适配器接口
 */
public interface WheelAdapter {
	
	/**
	 * Gets items count
	 * 获取当前项数
	 * @return the count of wheel items
	 *
	 * 车轮项的计数
	 */
	int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * 按索引获取滚轮项
	 * @param index the item index
	 *
	 *  项目索引
	 * @return the wheel item text or null
	 *
	 * 车轮项文本或空
	 */
	String getItem(int index);
	
	/**
	 * Gets maximum item length. It is used to determine the wheel width. 
	 * If -1 is returned there will be used the default wheel width.
	 * 获取最大项长度。它用于确定车轮宽度。
	 * 如果返回-1，则将使用默认的车轮宽度。
	 *
	 *
	 * @return the maximum item length or -1
	 *
	 * 最大项目长度或-1
	 */
	int getMaximumLength();
}
