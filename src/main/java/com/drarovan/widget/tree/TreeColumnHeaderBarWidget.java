package com.drarovan.widget.tree;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.tree.iface.ITreeColumnHeaderBarWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.List;

/**
 * Implements the horizontal bar containing all
 * {@link TreeColumnHeaderWidget}s for a {@link TreeWidget}. <p>
 *
 * There is one TreeColumnHeaderWidget for each {@link TreeColumnWidget}.
 * <p>
 * 
 * <h2>Layout</h2>
 *
 * The bar is layed out horizontally. The default <em>recommended</em>
 * resize policy of this bar is "preferred length" along the vertical
 * axis.
 *
 */

public class TreeColumnHeaderBarWidget extends TreeColumnHeaderBarWidgetBase
    
							 implements ITreeColumnHeaderBarWidget {

   /**
    * Runs init, then afterConstruction, then checks the invariant, in that order.
    */
   public static TreeColumnHeaderBarWidget create(TreeWidget treeWidget) {
      
      TreeColumnHeaderBarWidget object = new TreeColumnHeaderBarWidget();
      object.initTreeColumnHeaderBarWidget(treeWidget);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());

      return(object);
   }

   protected TreeColumnHeaderBarWidget() {}

   /**
    * treeWidget must be non-null before the context menu is opened, since the menu lists its
    * columns.
    */
   protected final void initTreeColumnHeaderBarWidget(TreeWidget treeWidget) {
      super.initWidget();
      initTreeColumnHeaderBarWidgetProperties();
      
      // The container is added to the bar on construction.
      // The tree column headers will be added to the hbox.
      mTreeWidget = treeWidget;
      // The container is this bar's only child. Headers are added to and removed from the
      // container, never the bar.
      addChildWidget(mHeaderContainer);
      // Puts one unit of space between neighbouring headers.
      mHeaderContainer.setGap(1);
   }
   
   
   /** Adds the header widget of the specified column widget to the header
    * container at the specified index.
    *
    * @param treeColumnWidget The column widget whose header widget is added.
    * @param index The index where to add the header widget.
    */
   void addColumnHeader(TreeColumnWidget treeColumnWidget,
		   int index) {
	   TreeColumnHeaderWidget headerWidget
	   				= treeColumnWidget.getHeaderWidget();	   
	   
	   // index must be a valid insert position in the container.
	   mHeaderContainer.addChildWidget(headerWidget, index);
   }
   
   
   void removeColumnHeader(TreeColumnWidget treeColumnWidget) {
	   TreeColumnHeaderWidget headerWidget 
	   				= treeColumnWidget.getHeaderWidget();

	   mHeaderContainer.removeChildWidget(headerWidget);

	   // Detach the label widget from the removed header.
	   headerWidget.setHeaderLabelWidget(null); 
   }
   
   //-------------------------------------------------------------------
   // Resize policy
   //-------------------------------------------------------------------
   
   @Override
   public ResizePolicy getRecommendedHeightResizePolicy() {
      // The bar takes its preferred height rather than stretching.
      return(PreferredLengthPolicy.getInstance());
   }
   
   //-------------------------------------------------------------------
   // Measurement
   //-------------------------------------------------------------------
   // These methods simply redirect to the box container.
   
   @Override
   protected LongSize calculatePreferredSize() {
      // All three sizes come from the container, so the bar always measures exactly as its headers
      // do.
      return(mHeaderContainer.getEffectivePreferredSize());
   }   
   
   @Override
   protected LongSize calculateMinimumSize() {
      return(mHeaderContainer.getEffectiveMinimumSize());
   }

   @Override
   protected LongSize calculateMaximumSize() {
      return(mHeaderContainer.getEffectiveMaximumSize());
   }
   
   
   @Override
   protected void layoutChildren() {
      // The container fills the bar on both axes: 0..width horizontally, then 0..height
      // vertically.
      WidgetLayoutUtilities.layout(mHeaderContainer, 0, getWidth(), 
                                   Orientation.HORIZONTAL);

      WidgetLayoutUtilities.layout(mHeaderContainer, 0, getHeight(), 
                                   Orientation.VERTICAL);
   }
   
   //----------------------------------------------------------------------
   // Context menu support 
   //----------------------------------------------------------------------
   //
   // The context menu offers a visibility toggle for each column.
   //   
   @Override
   protected boolean wantsContextMenu() {
      return(true);
   }   
   
   @Override
   protected void addContextMenuItems(MenuWidget menu,
		   double x, double y, Modifiers mods) {
	  super.addContextMenuItems(menu, x, y, mods);
      
	  // Hidden columns are listed too, so they can be shown again. Each toggle is bound to the
	  // column's visibility attribute, whose changes TreeColumn handles in isVisibleChanged by
	  // showing or hiding the column.
	  List<? extends TreeColumn> treeColumns = mTreeWidget.getColumns();

	  for (TreeColumn column : treeColumns) {
	      menu.addToggleMenuItem(column.getName(), column.getIsVisibleAttribute());
	  }    
   }
   
   //----------------------------------------------------------------------
   // Representation
   //----------------------------------------------------------------------
   
   private final BoxWidget mHeaderContainer = BoxWidget.createHorizontal();

   
   private TreeWidget mTreeWidget;

}
