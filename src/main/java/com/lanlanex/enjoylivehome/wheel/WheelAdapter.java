package com.lanlanex.enjoylivehome.wheel;

/**
 * Text-based adapter for a wheel. index should lie between 0 and getItemsCount() - 1.
 */
public interface WheelAdapter {
	/**
	 * 获取Item数量
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * 获取该WheelView最大长度 便于 wheel view 可以适当的控制其宽度
	 * 
	 * @return the max length of wheel items
	 */
	public int getMaximumLength();

	/**
	 * Gets a wheel item by index. Default wheel view implementation accepts
	 * CharSequence items and draw their String representation on wheel-view.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);
}
