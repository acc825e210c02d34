/*
 * Builds one column of the shortcut mappings editor tree for a single ShortcutPreferencesSettings
 * and its shortcut kind. The constructor creates a TreeColumn titled with the kind's name. It
 * installs a view factory that turns each ActionType row into a horizontally scrolling strip of
 * shortcut pills plus an add button, both bound to that action's ShortcutMapping. Pressing the add
 * button opens the kind's add-shortcut dialog, shown from that button. The header widget is
 * created last, and the filter value is exposed through its getter.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.scroller.ButtonScrollableViewportWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.theme.ShortcutMappingsEditorStyle;
import com.drarovan.widget.tree.TreeColumn;

public class ShortcutMappingsEditorColumn
{
   protected ShortcutMappingsEditorColumn(ShortcutMappingsEditorWidget shortcutMappingsEditorWidget, ShortcutPreferencesSettings shortcutPreferencesSettings)
   {
      mShortcutMappingsEditorWidget = shortcutMappingsEditorWidget;
      mShortcutPreferencesSettings = shortcutPreferencesSettings;
      // The kind is read once and cached here. The column title and the pill factory use this
      // cached value, whereas addShortcut asks the settings for the kind again.
      mShortcutKind = mShortcutPreferencesSettings.getShortcutKind();
      mTreeColumn = TreeColumn.create(mShortcutKind.getName());
      mTreeColumn.setViewWidgetFactory(new WidgetFactory<Object>()
      {
         @Override
         public Widget createWidget(Object item)
         {
            // Any item that is not an ActionType gets an empty ExpandableCellWidget, so only
            // action rows show shortcuts.
            if(item instanceof ActionType)
            {
               ActionType actionType = (ActionType) item;
               ShortcutMappings shortcutMappings = mShortcutPreferencesSettings.getShortcutMappings();
               ShortcutMapping shortcutMapping = shortcutMappings.getShortcutMapping(actionType);
               // Actions without a mapping get an empty one so shortcuts can be added to it
               if(shortcutMapping == null)
               {
                  // Building the row's widget therefore changes the model: the first time an
                  // unmapped action is shown, an empty mapping is added to the settings'
                  // ShortcutMappings.
                  shortcutMapping = shortcutMappings.createEmptyShortcutMapping(actionType);
                  shortcutMappings.addShortcutMapping(shortcutMapping);
               }
               return createShortcutsWidget(shortcutMapping);
            }
            else
            {
               return ExpandableCellWidget.create();
            }
         }
      });
      // Created after the other final fields are assigned, so any of this column's getters the
      // header calls already return their values.
      mColumnHeaderWidget = ShortcutMappingsEditorColumnHeaderWidget.create(this);
   }
   
   public ShortcutMappingsEditorWidget getShortcutMappingsEditorWidget()
   {
      return mShortcutMappingsEditorWidget;
   }
   
   public ShortcutKind getShortcutKind()
   {
      return mShortcutKind;
   }
   
   protected Widget createShortcutsWidget(ShortcutMapping shortcutMapping)
   {
      BoxWidget mainBox = BoxWidget.createHorizontal();
      // For a horizontal box the secondary axis is vertical, so 0.5 places each child midway in
      // height.
      mainBox.setDefaultSecondaryAxisAlignment(0.5f);
      
      DynamicBoxWidget shortcutsBox = DynamicBoxWidget.createHorizontal();
      shortcutsBox.setDefaultSecondaryAxisAlignment(0.5f);
      ButtonScrollableViewportWidget shortcutsScroller = ButtonScrollableViewportWidget.create(shortcutsBox);
      // Scrolling is horizontal only, so a long run of pills stays on one row and is scrolled
      // sideways.
      shortcutsScroller.setIsHorizScrollable(true);
      shortcutsScroller.setIsVertScrollable(false);
      mainBox.addChildWidget(shortcutsScroller);
      
      shortcutsBox.setWidgetFactory((WidgetFactory<Shortcut>) shortcut -> mShortcutKind.createShortcutPillWidget(shortcut));
      // Each shortcut in the mapping's shortcuts relationship is shown through the pill factory
      // set on the line above.
      shortcutsBox.setDataModel(shortcutMapping.getShortcutsRelationship());
      
      ShortcutMappingsEditorStyle style = GUIApplication.getInstance().getWidgetTheme().getShortcutMappingsEditorStyle();
      
      PushButtonWidget addShortcutButton = PushButtonWidget.create();
      mainBox.addChildWidget(addShortcutButton);
      // The preferred length policy on both axes keeps the button at its natural size beside the
      // scroller.
      addShortcutButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
      addShortcutButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
      addShortcutButton.setStyle(style.getAddShortcutButtonStyle());
      // The lambda captures this row's mapping and button, so the dialog targets the right action
      // and is shown from the button that was clicked.
      addShortcutButton.setClickedRunnable(() -> addShortcut(shortcutMapping, addShortcutButton));
      
      return mainBox;
   }
   
   private void addShortcut(ShortcutMapping shortcutMapping, Widget owningWidget)
   {
      // A new dialog is created on each click, for the mapping passed in.
      AddShortcutDialogWidget dialog = mShortcutPreferencesSettings.getShortcutKind().createAddShortcutDialogWidget(shortcutMapping);
      dialog.show(owningWidget);
   }

   public ShortcutPreferencesSettings getShortcutPreferencesSettings() { return mShortcutPreferencesSettings; }
   public ShortcutMappingsEditorColumnHeaderWidget getColumnHeaderWidget() { return mColumnHeaderWidget; }
   public TreeColumn getTreeColumn() { return mTreeColumn; }
   public SimpleObjectValue<Filter> getFilterValue() { return mFilterValue; }
   
   private final ShortcutMappingsEditorWidget mShortcutMappingsEditorWidget;
   private final ShortcutPreferencesSettings mShortcutPreferencesSettings;
   private final ShortcutKind mShortcutKind;
   private final ShortcutMappingsEditorColumnHeaderWidget mColumnHeaderWidget;
   private final TreeColumn mTreeColumn;
   private final SimpleObjectValue<Filter> mFilterValue = new SimpleObjectValue<>();
}
