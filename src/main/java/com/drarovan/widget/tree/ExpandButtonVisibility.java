package com.drarovan.widget.tree;

/**
 * Chosen per path by TreeWidget.getExpandButtonVisibility and read once when a main tree cell is
 * built.
 */
public enum ExpandButtonVisibility
{
    /**
     * In this mode the button will always be visible no matter the state of the row.
     */
    ALWAYS_VISIBLE,
    
    /**
     * In this mode the button will be hidden if the row has no children.
     */
    VISIBLE_WHEN_NEEDED,
    
    /**
     * In this mode the button will not be visible at all for all rows.
     */
    NEVER_VISIBLE
}
