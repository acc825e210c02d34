package com.drarovan.widget.tree;

import com.drarovan.projects.GuiToolkitCoreProject;

public class TreeInsertionPoint {
    /**
     * The location of the insertion point within a row in the tree.
     */
    public enum Location {
        /** The insert point is before the row at the insert point's path. */
        BEFORE,
        /** The insert point is after the row at the insert point's path. */
        AFTER,
        /** The insert point is onto the row at the insert point's path (over the row). */
        ONTO
    }

    /**
     * Computes the insertion point location for a drag and drop hovering over a row. 
     * 
     * @param yPositionInRow   The 0.0 to 1.0 Y position within the row.
     * @param allowDropsOnRow  Whether or not drops onto the row are handled by the implementation.
     * @return The insertion type.
     */
    public static Location getLocationForYPositionInRow (float yPositionInRow, boolean allowDropsOnRow) {
        // Callers must pass a value in 0..1. Values outside that range are mapped without an error
        // when assertions are off.
        assert GuiToolkitCoreProject.nick (yPositionInRow >= 0 && yPositionInRow <= 1.0);

        if (allowDropsOnRow) {
            // The boundaries are inclusive: 1/3 gives BEFORE and 2/3 gives ONTO. For example, 0.2
            // gives BEFORE, 0.5 gives ONTO, and 0.9 gives AFTER.
            if (yPositionInRow <= 1.0f / 3.0f) {
                return TreeInsertionPoint.Location.BEFORE;
            } else if (yPositionInRow <= 2.0f / 3.0f) {
                return TreeInsertionPoint.Location.ONTO;
            } else {
                return TreeInsertionPoint.Location.AFTER;
            }
        } else {
            /* Don't allow drop on row */
            if (yPositionInRow < 0.5f) {
                return TreeInsertionPoint.Location.BEFORE;
            } else {
                return TreeInsertionPoint.Location.AFTER;
            }
        }
    }
    
    /**
     * Constructor for an insert point.
     * 
     * @param path   The path prior to (before) the insert point.
     * @param row    The row for the insert point.
     * @param location The location of the insert point within the row at the given path.
     */
    public TreeInsertionPoint (
            TreePath path,
            long row,
            Location location)
    {
        // Path and location are required. equals and hashCode dereference both without null
        // checks.
        assert GuiToolkitCoreProject.nick (path != null);
        assert GuiToolkitCoreProject.nick (location != null);
        
        mPath = path;
        mRow = row;
        mLocation = location;
    }

    public TreePath getPath() {
        return mPath;
    }
    
    public long getRow() {
        return mRow;
    }
    
    public Location getLocation() {
        return mLocation;
    }
    
    @Override
    public boolean equals (Object object) {
        if (object != null) {
            if (object instanceof TreeInsertionPoint) {
                TreeInsertionPoint p = (TreeInsertionPoint) object;
                // The row is deliberately excluded, so the same path and location at different
                // rows are equal.
                return (mLocation == p.mLocation) && (mPath.equals (p.mPath));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        /*
         * Only mPath and mLocation are considered, matching equals.
         */
        return mLocation.hashCode() + mPath.hashCode();
    }

    private final TreePath mPath;
    private final long mRow;
    private final Location mLocation;
}
