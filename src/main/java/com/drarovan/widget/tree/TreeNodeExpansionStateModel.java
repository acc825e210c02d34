package com.drarovan.widget.tree;

public interface TreeNodeExpansionStateModel {
    /**
     * @param path Any tree paths.
     * @return whether the node at the path should be expanded by default
     */
    boolean shouldBeExpandedByDefault (TreePath path);

    /**
     * Callback when user expands a node.
     * @param nodePath
     */
    default void userExpandedNode (TreePath nodePath) {
        // Ignore.
    }
    
    /**
     * Optional callback. Implementations may ignore it.
     */
    default void userExpandedAllChildrenInNode(TreePath nodeToExpandBelow) {
        // Ignore.
    }
    
    /**
     * Callback when user collapses a node.
     * @param nodePath
     */
    default void userCollapsedNode (TreePath nodePath) {
        // Ignore.
    }
    
    default void userCollapsedAllChildrenInNode(TreePath nodeToExpandBelow) {
        // Ignore.
    }
    
    /**
     * A shared model that expands every node by default. Only shouldBeExpandedByDefault is
     * overridden, so all user callbacks are ignored.
     */
    TreeNodeExpansionStateModel ALL = new TreeNodeExpansionStateModel() {
        @Override
        public boolean shouldBeExpandedByDefault (final TreePath path) {
            return true;
        }
    };
    /**
     * A shared model that leaves every node collapsed by default.
     */
    TreeNodeExpansionStateModel NONE = new TreeNodeExpansionStateModel() {
        @Override
        public boolean shouldBeExpandedByDefault (final TreePath path) {
            return false;
        }
    };
}
