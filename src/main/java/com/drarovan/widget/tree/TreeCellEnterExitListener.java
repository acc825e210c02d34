package com.drarovan.widget.tree;

import com.drarovan.widget.base.Widget;

/**
 * Listener interface for {@link TreeCellWidget} mouse enter / exit events.
 */
public interface TreeCellEnterExitListener
{
   /** 
    * Called when the mouse is moved into the area that is covered by
    * the specified tree cell.
    * 
    * @param  treePath  The tree path that corresponds to the tree cell that
    *                    has been entered by the mouse.
    * @param  cell      The tree cell widget, which was entered by
    *                    the mouse.   
    */
   public void mouseEnteredCell(
      TreePath treePath,
      Widget cell);

   /**   
    * Called when the mouse is moved out of the area that is covered by the
    * specified tree cell.
    * 
    * @param  treePath  The tree path that corresponds to the tree cell that
    *                   the mouse has exited.
    * @param  cell      The tree cell widget, which was exited by
    *                   the mouse. 
    */
   public void mouseExitedCell(
      TreePath treePath,
      Widget cell);
}
