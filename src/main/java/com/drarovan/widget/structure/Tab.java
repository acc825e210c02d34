/*
 * Holds one tab of a tab selector. create builds the tab, makes sure its content sits in a
 * PanelWidget, finishes construction and checks the invariant, and the tab also keeps a name and
 * an icon name that callers set freely.
 */
package com.drarovan.widget.structure;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.PanelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ITab;

public class Tab extends TabBase implements ITab
{

   private String mName;

   private String mIconName;

   /**
    * The properties are set by initTab before afterConstruction runs, and the invariant is checked
    * last, only with assertions enabled.
    */
   public static Tab create(TabSelectorWidget tab_selector_widget, Widget content_widget)
   {
      Tab object = new Tab();
      object.initTab(tab_selector_widget, content_widget);
      object.afterConstruction();
      assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
      return (object);
   }

   protected Tab()
   {
      // do nothing
   }

   protected final void initTab(TabSelectorWidget tab_selector_widget, Widget content_widget)
   {
      // Content that is not already a PanelWidget, null included, is wrapped, so initTabProperties
      // always receives a PanelWidget rather than the widget passed in.
      if (!(content_widget instanceof PanelWidget))
      {
         content_widget = PanelWidget.create(content_widget);
      }
      initTabProperties(tab_selector_widget, content_widget);
   }

   @Override
   public void requestClose()
   {
      // Only announces the request; the tab is not removed here.
      fireCloseRequested();
   }

   public String getName()
   {
      return mName;
   }

   public void setName(String name)
   {
      mName = name;
   }

   public String getIconName()
   {
      return mIconName;
   }

   public void setIconName(String iconName)
   {
      mIconName = iconName;
   }
}
