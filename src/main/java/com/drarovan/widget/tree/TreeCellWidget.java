package com.drarovan.widget.tree;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.tree.iface.ITreeCellWidget;

/**
 * Contains the visual representation of a tree cell.<p>
 *
 * A tree cell widget contains a child {@link #mCellContents} widget that is
 * supplied by a {@link TreeColumn}. The
 * {@link #mCellContents} widget visually represents a column field value.
 *
 * @see  TreeColumn
 */
class TreeCellWidget extends TreeCellWidgetBase implements ITreeCellWidget {

   /**
    * Order matters: fields are set by init before afterConstruction runs, and the invariant is
    * checked only once both are done.
    */
   public static TreeCellWidget create(Widget cellContents, 
		   				TreePath path, long row,
		   				EvaluationContext rowContext)
   {
      TreeCellWidget object = new TreeCellWidget();
      object.initTreeCellWidget(cellContents, path, row, rowContext);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return(object);
   }

   protected TreeCellWidget() {}

   /**
    * Requires a non-null path and row context and row >= 0. cellContents may be null, which leaves
    * the cell without a child.
    */
   protected final void initTreeCellWidget(Widget cellContents, 
		   				TreePath path, long row, EvaluationContext rowContext) {
      assert GuiToolkitCoreProject.nick(path != null);
      assert GuiToolkitCoreProject.nick(row >= 0);
      assert GuiToolkitCoreProject.nick(rowContext != null);
      
      super.initWidget();
      initTreeCellWidgetProperties();
      mCellContents = cellContents;
      mTreePath = path;
      mRow = row;
      mRowContext = rowContext;
      
      // Only non-null contents become a child, so layoutChildren must also allow null.
      if (cellContents != null)
    	  addChildWidget(mCellContents);
   }
   
   /**
    * 
    * @return the TreeWidget holding this cell widget, or null if this cell
    * widget is not assigned to a TreeWidget.
    */
   public TreeWidget getTreeWidget() {
	   // Climbs three parents: cell, then column widget, then column container, then tree widget.
	   // Returns null while detached at either of the first two levels. The cast throws if the
	   // third ancestor is not a TreeWidget.
	   Widget treeColumWidget = this.getParentWidget();
	   
	   // The cell widget is not yet added to a tree column widget.
	   if (treeColumWidget == null)
		   return null;
	   
	   Widget treeColumnContainerWidget = treeColumWidget.getParentWidget();
	   if (treeColumnContainerWidget == null)
		   return null;
	  
	   return (TreeWidget)treeColumnContainerWidget.getParentWidget();
   }
   
   /**
    * 
    * @return the zero-based row index of this cell widget.
    */
   public long getRow() {
	   return mRow;
   }
   
   /**
    * 
    * @param row the zero-based row index of this cell widget.
    */
   public void setRow(long row) {
	   mRow = row;
   }
   
   
   
   /**
    * 
    * @return the path associated with this box. The path contains the
    * value to fill out in the row grid corresponding to this tree-box.
    */
   public TreePath getTreePath() {
	 return mTreePath;
   }
   
 
   @Override
   protected LongSize calculateMinimumSize() {
	   // An empty minimum lets the cell shrink to nothing. The contents are pinned to their own
	   // limits in layoutChildren instead.
	   return new LongSize();
   }

   @Override
   protected LongSize calculateMaximumSize() {
    return(LongSize.max());
   }
   
   @Override
   public boolean isLayoutRoot() {
	   return true;
   }
   

   @Override
   protected void layoutChildren() {
	   if (mCellContents != null) {
		   // The contents get the cell size clamped to their own min/max. They are left-aligned
		   // and centred vertically. For a cell 20 high with contents at most 12, y = (20-12)/2 =
		   // 4. If the contents need at least 14 in a cell 10 high, y = -2, so they overflow
		   // equally above and below.
		   long width = MathUtils.pinToRange(getWidth(),
				   mCellContents.getMinimumWidth(),
				   mCellContents.getMaximumWidth());
	   
		   long height = MathUtils.pinToRange(getHeight(),
				   mCellContents.getMinimumHeight(),
				   mCellContents.getMaximumHeight());
		
		   mCellContents.setBounds(0, 
 				  (getHeight()-height)/2,
 				  width, height);	
   }
}
   
   @Override
   protected boolean providesVariables() {
	   return true;
   }
   
   @Override
   public EvaluationContext getEvaluationContextForDescendants() {
	   // Descendants evaluate expressions against this row's context rather than the inherited
	   // one.
	   return mRowContext;
   }   

   @Override
   public boolean wantsMouseEnterExitEvents() {
    return(true);
   }

   @Override
   protected void mouseEntered(MouseEnteredEvent event) {
	   // Enter notifies after the base handling and exit notifies before it, so listener callbacks
	   // nest inside the base enter/exit pair.
	   super.mouseEntered(event);
	   
	   TreeWidget treeWidget = getTreeWidget();
	   // An unattached cell fails the assertion. With assertions off, it just sends no
	   // notification.
	   assert GuiToolkitCoreProject.nick(treeWidget != null);
	   if (treeWidget != null) {
		   treeWidget.mouseEnteredCell(mTreePath, this);
	   }
   }

   @Override
   protected void mouseExited(MouseExitedEvent ev) {
	   TreeWidget treeWidget = getTreeWidget();
	   assert GuiToolkitCoreProject.nick(treeWidget != null);
	   if (treeWidget != null) {
		   treeWidget.mouseExitedCell(mTreePath, this);
	   }
      super.mouseExited(ev);
   }


   /** The widget that visually represents the field value, or null.
    */
   protected Widget mCellContents;

   /**
    * The path of this box. The {@link TreePath#getLastPathElement
    * last path element} corresponds  to the field value that is visually
    * represented by the contents of this tree box.
    */
   protected TreePath mTreePath;

   /**
    * Invariant: row >= 0
    */
   protected long mRow;

   private EvaluationContext mRowContext;

}
