/*
 * Builds a browser widget that shows network services as a tree, with a name column that is always
 * visible and type and id columns whose visibility follows the two boolean properties inherited
 * from the base class. During initialisation, a tree model rooted at LocalNetworkServices is
 * expanded through RemoteServicesHierarchyProvider. Each column gets a factory that turns a node
 * into a text label, and the tree is wrapped in a scroller inside a horizontal box. Sizing and
 * layout are delegated to that box, and the two property-change hooks push each new value onto the
 * matching column.
 */
package com.drarovan.widget.network;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.tree.DefaultTreeModel;
import com.drarovan.projects.GuiToolkitNetworkProject;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.network.iface.IRemoteServicesBrowserWidget;
import com.drarovan.widget.scroller.ClassicScrollerWidget;
import com.drarovan.widget.scroller.ScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreeWidget;

public class RemoteServicesBrowserWidget extends RemoteServicesBrowserWidgetBase implements IRemoteServicesBrowserWidget {

    /**
     * Instances must come from here so that initialisation runs before afterConstruction and the
     * invariant assertion; the bare protected constructor leaves the tree, columns and box null.
     */
    public static RemoteServicesBrowserWidget create() {
       RemoteServicesBrowserWidget object = new RemoteServicesBrowserWidget();
       object.initRemoteServicesBrowserWidget();
       object.afterConstruction();
       assert GuiToolkitNetworkProject.nick(object.isInvariantValid());
       return object;
	}

	protected RemoteServicesBrowserWidget() {
	}

	/**
	 * Assigns every field that the size, layout and change hooks read, so those hooks depend on
	 * this having run first.
	 */
	protected final void initRemoteServicesBrowserWidget() {
        super.initWidget();
        initRemoteServicesBrowserWidgetProperties();
        mTreeWidget = TreeWidget.create();
        // With the root hidden, only the nodes below LocalNetworkServices appear as rows.
        mTreeWidget.setShowRoot(false);
        final DefaultTreeModel treeModel = new DefaultTreeModel(LocalNetworkServices.getInstance());
        treeModel.addHierarchyProvider(RemoteServicesHierarchyProvider.getInstance());
        mTreeWidget.setDataModel(treeModel);

       TreeColumn nameColumn = TreeColumn.create("Name", true);
       nameColumn.setViewWidgetFactory(new WidgetFactory<Object>(){
           @Override
           public Widget createWidget(final Object dataModel) {
               // A RemoteServices node shows its host attribute; every other node is cast to
               // RemoteService and shows its service name.
               if (dataModel instanceof RemoteServices) {
                   return TextLabelWidget.create(((RemoteServices)dataModel).getHostAttribute());
               }
               else {
                   return TextLabelWidget.create(((RemoteService)dataModel).getServiceNameAttribute());
               }
           }
       });
       mTreeWidget.addColumn(nameColumn);

       mTypeColumn = TreeColumn.create("Type");
       // Only the initial visibility is read here; later changes reach the column through
       // shouldShowTypeColumnChanged.
       mTypeColumn.setIsVisible(mShouldShowTypeColumn);
       mTypeColumn.setViewWidgetFactory(new WidgetFactory<Object>(){
          @Override
          public Widget createWidget(final Object dataModel) {
              if (dataModel instanceof RemoteServices) {
                  // Host rows get no widget in this column, so only service rows show a type; the
                  // id column below does the same.
                  return null;
              }
              else {
                  return TextLabelWidget.create(((RemoteService)dataModel).getServiceType());
              }
          }
       });
       mTreeWidget.addColumn(mTypeColumn);

       mIdColumn = TreeColumn.create("Id");
       mIdColumn.setIsVisible(mShouldShowIdColumn);
       mIdColumn.setViewWidgetFactory(new WidgetFactory<Object>(){
          @Override
          public Widget createWidget(final Object dataModel) {
              if (dataModel instanceof RemoteServices) {
                  return null;
              }
              else {
                  return TextLabelWidget.create(String.valueOf(((RemoteService)dataModel).getServiceId()));
              }
          }
       });
       mTreeWidget.addColumn(mIdColumn);

       // Expands every node once at build time, so services appear under their hosts without any
       // user action.
       mTreeWidget.expandAll();
       final ScrollerWidget scroller = ClassicScrollerWidget.create(
           ExpandableCellWidget.create(mTreeWidget, true, true));
       mContentWidget = BoxWidget.createHorizontal();
       mContentWidget.addChildWidget(scroller);
       addChildWidget(mContentWidget);
	}
    
    public TreeWidget getTreeWidget() {
        return mTreeWidget;
    }
    public void setTreeWidget(TreeWidget treeWidget) {
        mTreeWidget = treeWidget;
    }

    /**
     * All three sizes come straight from the content box, so this widget adds no space of its own
     * around it.
     */
    @Override
    protected LongSize calculatePreferredSize() {
        return mContentWidget.getPreferredSize();
    }
    @Override
    protected LongSize calculateMinimumSize() {
        return mContentWidget.getMinimumSize();
    }
    @Override
    protected LongSize calculateMaximumSize() {
        return mContentWidget.getMaximumSize();
    }
    @Override
    protected void layoutChildren() {
        mContentWidget.setBounds(0, 0, getWidth(), getHeight());
    }
    @Override
    protected void shouldShowTypeColumnChanged(boolean oldValue) {
        super.shouldShowTypeColumnChanged(oldValue);
        mTypeColumn.setIsVisible(mShouldShowTypeColumn);
    }
    @Override
    protected void shouldShowIdColumnChanged(boolean oldValue) {
        super.shouldShowIdColumnChanged(oldValue);
        mIdColumn.setIsVisible(mShouldShowIdColumn);
    }
    
    private TreeWidget mTreeWidget;
    private TreeColumn mTypeColumn;
    private TreeColumn mIdColumn;
    private Widget mContentWidget;
}
