/*
 * View holder whose protected no-argument constructor passes null to the base ViewHolder
 * constructor in place of an item view.
 */
package com.ixvivex.taxiriel.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryOldAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected HistoryOldAdapter$MyViewHolder() {
        super(null);
    }
}
