/*
 * A staggered grid layout manager whose span count comes from the binding's columnCount, read once
 * when the manager is built. The binding is kept so that c() can hand back its recyclerView.
 */
package com.quarilin.ads.core.divkit;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import yads.cm1;
import yads.ha1;
import yads.uv;

/**
 * Lays out a div grid's items in the grid binding's columns, in the given orientation.
 */
public class AdsDivGridLayoutManager extends StaggeredGridLayoutManager {
    public final cm1 gridBinding;

    public AdsDivGridLayoutManager(uv divView, cm1 gridBinding, ha1 divStorageComponent, int orientation) {
        // The span count is fixed here. A later change to columnCount does not reach this manager.
        super(gridBinding.columnCount, orientation);
        this.gridBinding = gridBinding;
    }

    /**
     * The RecyclerView this manager lays out.
     */
    public final RecyclerView c() {
        return gridBinding.recyclerView;
    }
}
