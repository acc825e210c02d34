package com.drarovan.widget.tree;

/**
 * Callback that determines the expand button visibility for a path.
 */
public interface TreeExpandButtonVisibilityCallback {
    /**
     * Whether or not the expand button should be shown for the given path.
     * @param path   The path for which the visibility of the expand button should be determined.
     * @return The expand button visibility.
     */
    ExpandButtonVisibility getExpandButtonVisibility (TreePath path);
}
