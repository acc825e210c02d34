/*
 * A widget that reports default-constructed minimum and preferred sizes and the largest maximum
 * size. It lays out each visible child either through a callback registered when the child was
 * added or through the default layout utility. Callbacks live in a map keyed by child and are
 * dropped when the child is removed.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IGlassPaneWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;

import java.util.HashMap;
import java.util.Map;

public class GlassPaneWidget extends GlassPaneWidgetBase implements IGlassPaneWidget
{
   public static GlassPaneWidget create()
   {
      final GlassPaneWidget o = new GlassPaneWidget();
   
      // Properties are initialized before afterConstruction, and the invariant is checked only
      // once both have run.
      o.initGlassPaneWidget();
      o.afterConstruction();
   
      assert GuiToolkitCoreProject.nick( o.isInvariantValid() );
      
      return o;
   }

   protected GlassPaneWidget()
   {
   }

   protected final void initGlassPaneWidget()
   {
      super.initWidget();
   
      initGlassPaneWidgetProperties();
   }

   @Override
   protected LongSize calculateMaximumSize()
   {
      return LongSize.max();
   }

   @Override
   protected LongSize calculateMinimumSize()
   {
      return new LongSize();
   }

   @Override
   protected LongSize calculatePreferredSize()
   {
      return new LongSize();
   }

   public static interface LayoutCallback
   {
      /**
       * Called to lay out a child widget.
       * 
       * The correct bounds for the child widget must be set when this function
       * returns.
       * 
       * @param pChild
       */
      void layout(Widget pChild);
   }

   public void addChildWidget(Widget pWidget, LayoutCallback pLayoutCallback)
   {
      addChildWidget(pWidget);
      
      // A null callback stores nothing, leaving the child to the default layout.
      if (pLayoutCallback != null)
      {
         mLayoutCallbackMap.put(pWidget, pLayoutCallback);
      }
   }
   
   @Override
   protected void doRemoveChildWidget(Widget pChild, int pOldIndex)
   {
      super.doRemoveChildWidget(pChild, pOldIndex);
      
      // Removing the entry keeps a removed child from being held by, or laid out with, its old
      // callback.
      mLayoutCallbackMap.remove( pChild );
   }

   @Override
   protected void layoutChildren()
   {
      for (Widget lWidget : mChildWidgets)
      {
         // Invisible children are skipped and keep their current bounds.
         if( !lWidget.isVisible() )
            continue;
         
         final LayoutCallback lCallback = mLayoutCallbackMap.get(lWidget);

         if (lCallback != null)
         {
            lCallback.layout(lWidget);
         }
         else
         {
            WidgetLayoutUtilities.layout( lWidget );
         }
      }
   }

   private final Map<Widget, LayoutCallback> mLayoutCallbackMap = new HashMap<Widget, LayoutCallback>();
}
