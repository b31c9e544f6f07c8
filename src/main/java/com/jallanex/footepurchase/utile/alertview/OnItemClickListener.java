package com.jallanex.footepurchase.utile.alertview;

/**
 * AlertView button click. position: -1 is the cancel button, then the destructive buttons, then
 * the other buttons, counted from 0.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
