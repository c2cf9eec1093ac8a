/*
 * Callback that a selector calls with an item's type string and its position.
 */
package com.bramevia.malls.business.view;

/**
 * 选择器条目点击接口
 *
 */
public interface OnSelectItemListener {
	void selectItem(String typeType, int position);
}
