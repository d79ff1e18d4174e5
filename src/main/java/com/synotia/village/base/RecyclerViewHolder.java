/*
 * Wraps one list row's view and finds its children by id, caching each result in a sparse array so
 * repeated binds of a recycled row skip the tree search; the setters return the holder so calls
 * chain.
 */
package com.synotia.village.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter: finds child views by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * A stored null reads back as a miss, so an id absent from the row is searched again on each
     * call and null is returned.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public RecyclerViewHolder setClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
