package com.drarovan.widget.tree;

import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

import java.util.List;

/**
 * canDragSelection gates the drag. addDragData writes into the supplied clipboard contents instead
 * of returning data.
 */
public interface TreeDragHandler {
    /**
     * Whether or not dragging can proceed with the given selection of TreePaths.
     * @param pathsInDrag       A list of paths currently selected in the tree.
     * @return True to allow dragging to continue with selected paths.
     */
    boolean canDragSelection (List<TreePath> pathsInDrag);
    
    /**
     * Extracts data from the selected paths of a tree and adds them to the given clipboard contents.
     * @param selectedPaths  The selected TreePaths of the widget.
     * @param dataContainer  Where the data is to be placed.
     */
    void addDragData (List<TreePath> selectedPaths, LocalClipboardContents dataContainer);
}
