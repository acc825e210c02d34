package com.drarovan.widget.tree;

/**
 * Handler for handling drag and hover behavior.
 */
public interface TreeDragAndHoverHandler {
    /**
     * Returns whether or not the handler wants to handle drag and hover behavior for the given
     * TreePath.
     * 
     * @param path   The path
     * @param widget The TreeWidget where the hover is happening.
     * @return true to handle drag and hover behavior for the TreePath.
     */
    boolean canDragAndHover (TreePath path, TreeWidget widget);
    
    /**
     * The duration of time needed to hover over an element to handle drag and hover behavior. This
     * value is ignored if canDragAndHover returns false for the TreePath.
     * 
     * @param path   The path
     * @param widget The TreeWidget where the hover is happening.
     * @return The duration of time needed to hover over an element to handle drag and hover behavior.
     */
    int getDragAndHoverDelay (TreePath path, TreeWidget widget);
    
    /**
     * Called when the drag and hover condition is reached for the path. The prerequisite to call this method
     * include:
     * a drag is in progress.
     * the handler has been registered on the widget.
     * canDragAndHover has been called and returned true for the path
     * hovering has been done for the number of milliseconds indicated by the handler's getDragAndHoverDelay method.
     * 
     * @param path   The path
     * @param widget The TreeWidget where the hover is happening.
     */
    void dragAndHovered (TreePath path, TreeWidget widget);

}
