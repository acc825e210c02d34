package com.drarovan.widget.tree;

import com.drarovan.windowing_system.DropAction;

/**
 * An insertion drop point within a TreeWidget.
 */
public abstract class TreeDropInsertionPoint
    extends TreeInsertionPoint
{
    /**
     * Constructor for an insert point.
     * @param path       The path prior to (before) the insert point.
     * @param location   The location of the insert point within the row at the given path.
     */
    public TreeDropInsertionPoint (
            TreePath path,
            long row,
            Location location,
            DropAction dropAction)
    {
        super (path, row, location);
        // The inherited equals and hashCode ignore both row and drop action. Two points differing
        // only in drop action compare equal.
        mDropAction = dropAction;
    }

    public DropAction getDropAction() {
        return mDropAction;
    }


    // Drop methods.
    
    /**
     * Carries out the drop, including the transfer of data.
     */
    public abstract void dropped();
    
    
    // Fields.
    
    private final DropAction mDropAction;
}
