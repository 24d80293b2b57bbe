/*
 * Callback taking an item's content string and its current position.
 */
package com.velneria.view;

public interface ITextBannerItemClickListener {
	void onItemClick(String content, int currentPosition);
}
