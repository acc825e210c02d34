/*
 * Creates one child widget per data-model item through a widget factory and keeps those widgets as
 * children of a fixed parent widget. Widgets are inserted at the item's index and removed by
 * widget. Replacing the factory rebuilds every item widget.
 */
package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.descriptions.DescribableHints;
import com.drarovan.base.values.ListValue;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.util.WidgetUtilities;

public class SimpleItemWidgetCreator<DataModelItemType>
   extends ItemWidgetCreator<DataModelItemType>
{

   public SimpleItemWidgetCreator(final Widget parentWidget)
   {
      // Starts without a factory; one can be supplied later through setWidgetFactory.
      this(null, parentWidget);
   }

   public SimpleItemWidgetCreator(
         final WidgetFactory< ? super DataModelItemType> widgetFactory,
         final Widget parentWidget)
   {
      assert nick(parentWidget != null);
      mWidgetFactory = widgetFactory;
      mParentWidget = parentWidget;
   }

   public WidgetFactory< ? super DataModelItemType> getWidgetFactory() {
      return mWidgetFactory;
   }



   public void
   setWidgetFactory(final WidgetFactory< ? super DataModelItemType> widgetFactory)
   {
      assert nick(widgetFactory != null);

      // Setting the same factory again does nothing.
      if (widgetFactory != mWidgetFactory) {
         // The model is saved before detaching so that the same model is reattached afterwards,
         // and the factory is swapped while no model is attached.
         final ListValue< ? extends DataModelItemType> dataModel = getDataModel();

         // This is the simplest way to ensure that all item widgets correspond to the
         // new factory.
         setDataModel(null);
         mWidgetFactory = widgetFactory;
         setDataModel(dataModel);
      }
   }

   public Widget getParentWidget() { return mParentWidget; }

   @Override
   protected Widget
   createItemWidget(final DataModelItemType item)
   {
      // Creation runs with the parent's where-hint in effect through DescribableHints.
      final Widget widget = DescribableHints.runWithWhereHint(mParentWidget.getWhereHint(),
                                                              () -> WidgetUtilities
                                                                 .createAndConnectWidget(item,
                                                                                         mWidgetFactory));
      assert nick(widget != null);

      return widget;
   }



   @Override
   protected void
   insertItemWidget(final Widget widget,
                    final DataModelItemType item,
                    final int index)
   {
      mParentWidget.addChildWidget(widget, index);
   }

   @Override
   protected void
   removeItemWidget(final Widget widget,
                    final DataModelItemType item,
                    final int index)
   {
      assert alex(widget != null);
      // The index and item are unused here; the widget alone identifies the child to remove.
      mParentWidget.removeChildWidget(widget);
   }	


   private WidgetFactory< ? super DataModelItemType> mWidgetFactory;

   private final Widget mParentWidget;

}
