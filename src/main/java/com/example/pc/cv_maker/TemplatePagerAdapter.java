/*
 * Serves drawable resource ids as pages: the count is the array length, and each page is an
 * ImageView showing the id at its position.
 */
package com.example.pc.cv_maker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The template pages: one ImageView page per drawable.
 */
public class TemplatePagerAdapter extends BaseAdapter {
    private final Context context;
    private final int[] drawables;

    /**
     * The array is kept as given, not copied, so later changes to it show in the pages.
     */
    public TemplatePagerAdapter(Context context, int[] drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    @Override
    public Object getItem(int position) {
        return drawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is made on every call; convertView is not used.
        ImageView page = new ImageView(context);
        page.setImageResource(drawables[position]);
        return page;
    }
}
