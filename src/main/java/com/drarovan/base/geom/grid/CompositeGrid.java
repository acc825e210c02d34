package com.drarovan.base.geom.grid;

import com.drarovan.projects.BaseGeomProject;

import java.util.ArrayList;
import java.util.List;

/**
 * A Grid composed of a collection of sub grids. Exactly how the sub grids are combined is left to the implementations.
 */
public abstract class CompositeGrid<GridType extends Grid> implements Grid {

    protected CompositeGrid() {
        // empty
    }

    public final void addSubTimeGrid(final GridType g) {
        assert (BaseGeomProject.nick(g != null));
        // Duplicates are kept, and insertion order is the order sub grids are queried and searched
        // in.
        mSubGrids.add(g);
    }

    public final void removeSubTimeGrid(final GridType g) {
        assert (BaseGeomProject.nick(g != null));
        // ArrayList.remove drops only the first equal entry.
        mSubGrids.remove(g);
    }

    /**
     * This returns the backing list itself, so add and remove show up in lists already handed out.
     */
    public final List<? extends GridType> getSubGrids() {
        return mSubGrids;
    }

    public boolean containsSubTimeGrid(final GridType g) {
        return mSubGrids.contains(g);
    }

    /**
     * Sub grids.
     */
    private List<GridType> mSubGrids = new ArrayList<>();

}
