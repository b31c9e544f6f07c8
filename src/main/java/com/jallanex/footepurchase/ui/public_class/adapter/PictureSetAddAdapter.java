/*
 * Feeds an AdapterView with the chosen picture paths plus one trailing add cell, never more than
 * maxCount cells in all. getCount and getView split positions the same way: positions below
 * list.size() are pictures, and the one after them is the add cell.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

/**
 * 选图网格：已选的图片，后面跟一个"添加"格子，满maxCount张后不再显示添加格子
 */
public class PictureSetAddAdapter extends BaseAdapter {

    private final Context mContext;
    private final int maxCount;
    /**
     * Not copied: setList keeps the caller's list, so later changes to it show only after another
     * setList or notifyDataSetChanged.
     */
    private List<String> list;

    public PictureSetAddAdapter(Context context, int maxCount) {
        mContext = context;
        this.maxCount = maxCount;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = list == null ? 0 : list.size();
        // Example with maxCount 9: no pictures gives 1 cell (add only), 8 pictures give 9 cells (8
        // plus add), and 9 pictures give 9 cells with no add cell.
        return size < maxCount ? size + 1 : maxCount;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_set_add, parent, false);
        }
        ImageView imPic = convertView.findViewById(R.id.im_pic);
        if (list != null && position < list.size()) {
            GlideUtil.display(mContext, list.get(position), imPic);
        } else {
            // 添加图片：先停掉这个格子上次的图片加载，免得它盖住添加图标
            Glide.with(mContext).clear(imPic);
            imPic.setImageResource(R.drawable.icon_add_picture);
        }
        return convertView;
    }
}
