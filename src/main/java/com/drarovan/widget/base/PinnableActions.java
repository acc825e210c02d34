/*
 * Collects actions into named groups of pinnable actions and keeps their pinned flags in step with
 * a shared PinnedActionsState, in both directions. Local pin changes reach the state through
 * actionPinned and actionUnpinned, and external state changes come back through a listener that
 * re-applies the flags to every group. Two boolean flags stop each direction from echoing into the
 * other. Pinned actions are kept sorted by their position in the flattened group list. For the
 * toolbar, it builds a popup menu button listing all groups, followed by a live row of buttons for
 * the pinned actions.
 */
package com.drarovan.widget.base;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.AcceptAllFilter;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.widget.base.iface.IPinnableActions;
import com.drarovan.widget.button.ButtonContentConfigurer;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.MenuItemProvider;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.PopupMenuButtonWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.prefs.PinnedActionsPreferences;
import com.drarovan.widget.prefs.PinnedActionsState;
import com.drarovan.widget.structure.AutoHidingSectionWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.PushToggleButtonStyle;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

public final class PinnableActions extends PinnableActionsBase
    implements IPinnableActions, MenuItemProvider {

   /**
    * Construction runs in a fixed order: the state is stored and the listener registered before
    * afterConstruction. The invariant is checked only when assertions are enabled.
    */
   public static PinnableActions create(PinnedActionsState pinnedActionsState)
   {
      PinnableActions object = new PinnableActions();
      object.initPinnableActions(pinnedActionsState);
      object.afterConstruction();
      assert nick(object.isInvariantValid());
      return object;
   }

   /**
    * Fetches the state stored under preferenceKey, handing defaultPinnedActions to the preferences
    * object, then builds the instance from that state.
    */
   public static PinnableActions create(PinnedActionsPreferences pinnedActionsPreferences,
      String preferenceKey, ActionType[] defaultPinnedActions)
   {
      return create(pinnedActionsPreferences.getPinnedActionsState(preferenceKey,
         defaultPinnedActions));
   }

   protected PinnableActions()
   {
   }

   /**
    * Registering the listener here means later external edits to the pinned ids are mirrored into
    * this object's actions; dispose removes it again.
    */
   protected final void initPinnableActions(PinnedActionsState pinnedActionsState)
   {
      initPinnableActionsProperties(pinnedActionsState);
      pinnedActionsState.addPinnedActionIdsListener(mPinnedActionIdsChangedListener);
   }

   @Override
   public void dispose()
   {
      // Unregistering before the base dispose keeps the shared state from calling back into a
      // disposed object.
      mPinnedActionsState.removePinnedActionIdsListener(mPinnedActionIdsChangedListener);
      super.dispose();
   }

   /**
    * Each action gets its own PinnableAction wrapper. A null action is caught only when assertions
    * are enabled.
    */
   public final void addGroup(String name, Action... actions)
   {
      PinnableActionGroup group = PinnableActionGroup.create(name);

      for (Action action: actions) {
         assert nick(action != null);
         group.addPinnableAction(PinnableAction.create(action));
      }

      addGroup(group);
   }

   public final void addGroup(Action... actions)
   {
      addGroup("", actions);
   }

   public final PinnableActionGroup addGroup(String name, PanelWidget panel,
      Collection<ActionType> actionTypes)
   {
      // The array keeps the collection's iteration order, which becomes the group's action order
      // and so the flattened order that pinned buttons are sorted by.
      ActionType[] array = new ActionType[actionTypes.size()];
      actionTypes.toArray(array);

      return addGroup(name, panel, array);
   }

   public final PinnableActionGroup addSubGroup(String keyname, PanelWidget panel,
      Collection<ActionType> actionTypes)
   {
      ActionType[] array = new ActionType[actionTypes.size()];
      actionTypes.toArray(array);

      // The display name comes from the key prefixed with "action_group.", so keyname "edit" looks
      // up "action_group.edit".
      PinnableActionGroup group = addGroup(GUIApplication.i18n("action_group." + keyname), panel,
         array);
      // Flags the group so that menus show its actions in a submenu rather than inline.
      group.setShouldCreateSubMenu(true);
      return group;
   }

   public final PinnableActionGroup addSubGroup(String keyname, PanelWidget panel,
      ActionType... actionTypes)
   {
      PinnableActionGroup group =
         addGroup(GUIApplication.i18n("action_group." + keyname), panel, actionTypes);
      group.setShouldCreateSubMenu(true);
      return group;
   }

   public final PinnableActionGroup addGroup(String name, PanelWidget panel,
                                             ActionType... actionTypes)
   {
      PinnableActionGroup group = PinnableActionGroup.create(name);

      for (ActionType actionType: actionTypes) {
         assert nick(actionType != null);
         // If the panel has no action for a type, a focus proxy action is added to the panel and
         // used instead, so every type yields a pinnable action.
         Action action = panel.getAction(actionType);
         assert nick(action != null);
         if (action == null) {
            action = panel.addFocusProxyAction(actionType);
         }
         assert nick(action != null);
         group.addPinnableAction(PinnableAction.create(action));
      }

      addGroup(group);
      return group;
   }

   public final void addGroup(PanelWidget panel, ActionType... actionTypes)
   {
      addGroup("", panel, actionTypes);
   }

   /**
    * Receives an action already flagged as pinned. The state is written only when the pin did not
    * come from the state itself. The surrounding flag lets the listener ignore the change event
    * that this write raises.
    */
   protected void actionPinned(PinnableAction pinnedAction)
   {
      assert nick(pinnedAction != null);
      assert nick(pinnedAction.isPinned());
      assert nick(!mIsUpdatingPinnedActionState);

      if (!mIsUpdatingPinnedActionsFromState) {
         mIsUpdatingPinnedActionState = true;
         mPinnedActionsState.setIsActionTypePinned(pinnedAction.getAction().getActionType(), true);
         mIsUpdatingPinnedActionState = false;
      }

      // Runs in both cases, so pins applied from the state also enter the pinned list.
      addPinnedAction(pinnedAction);
   }

   /**
    * Mirror of actionPinned for an action that has just been unpinned: writes false to the state
    * unless the state caused it, then drops the action from the pinned list.
    */
   protected void actionUnpinned(PinnableAction pinnedAction)
   {
      assert nick(pinnedAction != null);
      assert nick(!pinnedAction.isPinned());
      assert nick(!mIsUpdatingPinnedActionState);

      if (!mIsUpdatingPinnedActionsFromState) {
         mIsUpdatingPinnedActionState = true;
         mPinnedActionsState.setIsActionTypePinned(pinnedAction.getAction().getActionType(), false);
         mIsUpdatingPinnedActionState = false;
      }

      removePinnedAction(pinnedAction);
   }

   /**
    * Indexes must be refreshed before pin flags are applied, because applying a pin inserts the
    * action into the pinned list by flattened index through mComparator. The flag stops
    * actionPinned from writing those flags back to the state.
    */
   @Override
   public void doAddGroup(PinnableActionGroup group, int index)
   {
      assert nick(group != null);
      assert nick(group.getPinnableActionCount() > 0);

      super.doAddGroup(group, index);

      updateFlattenedListIndexes();

      assert nick(!mIsUpdatingPinnedActionsFromState);
      mIsUpdatingPinnedActionsFromState = true;
      updatePinnedActionsFromState(group);
      mIsUpdatingPinnedActionsFromState = false;
   }

   @Override
   protected void doRemoveGroup(PinnableActionGroup group, int index, boolean isDeleting)
   {
      assert nick(false, "Should not get called");
      super.doRemoveGroup(group, index, isDeleting);
   }

   @Override
   public void doAddPinnedAction(PinnableAction pinnedAction, int index)
   {
      // The index argument is ignored. For an absent element, binarySearch returns minus the
      // insertion point minus one, so negating and subtracting one gives the sorted position.
      // Example: pinned indexes 2, 5 and 9, new index 6; the search returns -3, giving position 2.
      // A null list gives 0. An element with an equal flattened index would make the result
      // negative and fail the assertion.
      int newIndex = (mPinnedActions != null) ?
                     -Collections.binarySearch(mPinnedActions, pinnedAction, mComparator) - 1 : 0;

      assert nick(newIndex >= 0);

      super.doAddPinnedAction(pinnedAction, newIndex);
   }

   /**
    * Numbers every action consecutively from 0 across all groups in group order. For example,
    * groups of 2 and 3 actions get 0, 1 and then 2, 3, 4. The whole list is renumbered each time
    * because a group inserted at an index can shift later actions.
    */
   private void updateFlattenedListIndexes()
   {
      int index = 0;
      for (PinnableActionGroup group: getPinnableActionGroups()) {
         for (PinnableAction pinnableAction: group.getPinnableActions()) {
            pinnableAction.setFlattenedListIndex(index);
            ++index;
         }
      }
   }

   /**
    * MenuItemProvider implementation.
    */
   @Override
   public void addMenuItems(final MenuWidget menu)
   {
      // Passes this object with a filter that accepts every action, so the menu lists all groups.
      menu.addPinnableMenuItems(this, true, true, true, AcceptAllFilter.getInstance());
   }

   /**
    * Returns null when there are no groups. Otherwise it returns a hard-cornered horizontal box
    * holding the menu button first and the pinned-button row after it.
    */
   public Widget createPinnablePopupMenuButtonWidget(Describable shortDescription,
       String iconName, boolean hasImportantIconColor, boolean shouldHideDisabledActions)
   {
      if (getGroupCount() == 0) {
         return null;
      }

      HardCornerBoxWidget hardboxWidget = HardCornerBoxWidget.createHorizontal();
      Widget prefixWidget =
         createPopupMenuButtonWidget(iconName, hasImportantIconColor, shortDescription, this);
      hardboxWidget.addChildWidget(prefixWidget);
      hardboxWidget.addChildWidget(createPinnedButtonsWidget(shouldHideDisabledActions));
      return hardboxWidget;
   }

   private Widget createPinnedButtonsWidget(boolean shouldHideDisabledActions)
   {
      // The factory turns each element of the pinned actions relationship into a button, so the
      // row follows pins as they are added or removed. shouldHideDisabledActions is captured by
      // the lambda for every button it creates.
      DynamicBoxWidget dynamicBoxWidget = DynamicBoxWidget.createHorizontal();

      dynamicBoxWidget.setGap(-1);
      dynamicBoxWidget.setInnerChildrenHaveHardCorners(true);
      dynamicBoxWidget.setWidgetFactory((WidgetFactory<PinnableAction>)
         pinnedAction -> createPinnedActionButton(pinnedAction, shouldHideDisabledActions));
      dynamicBoxWidget.setDataModel(getPinnedActionsRelationship());

      return dynamicBoxWidget;
   }

   /**
    * Layers the bordered label and icon content under a dropdown marker at the bottom right, then
    * wraps the stack in a popup menu button whose menu is filled by menuProvider.
    */
   private PopupMenuButtonWidget createPopupMenuButtonWidget(
      String iconName, boolean hasImportantIconColor,
      Describable shortDescription, MenuItemProvider menuProvider)
   {
      TextLabelWidget labelWidget = TextLabelWidget.createLocalized(shortDescription);
      labelWidget.setFontStyle("Bold Smaller");
      labelWidget.setAlignment(CornerEdgeOrCenter.CENTER);

      IconWidget dropdownIconWidget = IconWidget.create("dropdown_bottom_right.svg");
      BorderedCellWidget dropDownIconBorder = BorderedCellWidget.create(dropdownIconWidget, 1);
      dropDownIconBorder.setAlignment(CornerEdgeOrCenter.BOTTOM_RIGHT);

      IconWidget iconWidget = IconWidget.create(iconName);
      iconWidget.setAlignment(CornerEdgeOrCenter.CENTER);
      if (hasImportantIconColor) {
         iconWidget.setIconColorStyle(ColorStyle.IMAGE_SOURCE);
      }

      BoxWidget contentBoxWidget = BoxWidget.wrapInHorizontalBox(0, labelWidget, iconWidget);
      contentBoxWidget.setAlignment(CornerEdgeOrCenter.CENTER);

      BorderedCellWidget contentBorderWidget = BorderedCellWidget.create(contentBoxWidget,
         4, 4, 0, 0);
      contentBorderWidget.setIsHorizExpandable(true);
      contentBorderWidget.setIsVertExpandable(true);

      StackWidget stackWidget = StackWidget.create(contentBorderWidget, dropDownIconBorder);

      // Only colour calls from the button styling take effect. Text colour goes to the label, and
      // icon and frame colours go to the dropdown marker, and to the main icon only when
      // hasImportantIconColor is false, so that icon keeps its source colours. Text, icon name,
      // scale and font calls are ignored, leaving the content fixed.
      ButtonContentConfigurer<StackWidget> configurer =
         new ButtonContentConfigurer<StackWidget>() {
            @Override
            public void setText(StackWidget buttonWidget, String text)
            {
            }

            @Override
            public void setIconName(StackWidget buttonWidget, String iconName)
            {
            }

            @Override
            public void setTextColor(StackWidget buttonWidget, ColorStyle textColorStyle)
            {
               labelWidget.setTextColorStyle(textColorStyle);
            }

            @Override
            public void setIconColor(StackWidget buttonWidget,
                                     ColorStyle iconColorStyle)
            {
               dropdownIconWidget.setIconColorStyle(iconColorStyle);
               if (!hasImportantIconColor) {
                  iconWidget.setIconColorStyle(iconColorStyle);
               }
            }

            @Override
            public void setIconFrameColor(StackWidget buttonWidget,
                                          ColorStyle iconFrameColorStyle)
            {
               dropdownIconWidget.setIconFrameColorStyle(iconFrameColorStyle);
               if (!hasImportantIconColor) {
                  iconWidget.setIconFrameColorStyle(iconFrameColorStyle);
               }
            }

            @Override
            public void setIconScale(StackWidget buttonWidget, double scale)
            {
            }

            @Override
            public void setTextStyle(StackWidget buttonWidget, FontStyle textStyle)
            {
            }
         };

      PopupMenuButtonWidget buttonWidget =
         PopupMenuButtonWidget.create(stackWidget, configurer);

      buttonWidget.setStyle(getToolbarToggleButtonStyle());
      buttonWidget.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
      // The popup is positioned relative to this button, start-aligned and opening after it.
      buttonWidget.setPopupMenuPositioner(
         new WidgetRelativePopupPositioner(buttonWidget, PopupAlignment.START_ALIGNED,
            PopupAlignment.AFTER, 0L, -2L));
      buttonWidget.setMenuItemProvider(menuProvider);
      return buttonWidget;
   }

   private Widget createPinnedActionButton(PinnableAction pinnedAction,
                                           boolean shouldHideDisabledActions)
   {
      // Every pinned button uses double height, whatever its action.
      final ResizePolicy buttonHeightResizePolicy = CommonLengths.BUTTON_HEIGHT_DOUBLE;

      PushButtonWidget buttonWidget = PushButtonWidget.create();
      Action action = pinnedAction.getAction();
      buttonWidget.setAction(action);

      buttonWidget.setIconName(action.getIconName());

      buttonWidget.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
      buttonWidget.setHeightResizePolicy(buttonHeightResizePolicy);
      buttonWidget.setStyle("Transport toolbar action");

      buttonWidget.setShouldHaveNoTooltipDelay(true);
      // Binds the tooltip to the action's menu item text, so it changes along with the text.
      PushButtonWidget.automate(buttonWidget.getTooltipTextAttribute(),
                                action.getMenuItemTextAttribute());

      // When hiding is requested, the button's visibility is tied to its action's enabled state,
      // and the button is wrapped in a CellWidget before going into the auto-hiding section.
      if (shouldHideDisabledActions) {
         PushButtonWidget.automate(buttonWidget.getIsVisibleAttribute(),
                                   action.getIsEnabledAttribute());
         return AutoHidingSectionWidget.create(CellWidget.create(buttonWidget));
      } else {
         return AutoHidingSectionWidget.create(buttonWidget);
      }
   }

   private static PushToggleButtonStyle getToolbarToggleButtonStyle()
   {
      return GUIApplication.getInstance().getWidgetTheme().getPushToggleButtonStyles()
         .getStyleWithName("Toolbar Action Menu");
   }

   /**
    * Re-applies pin flags to every group from the state. Setting the flag first makes actionPinned
    * and actionUnpinned skip writing those same flags back.
    */
   private void updatePinnedActionsFromState()
   {
      assert nick(!mIsUpdatingPinnedActionState);
      assert nick(!mIsUpdatingPinnedActionsFromState);
      mIsUpdatingPinnedActionsFromState = true;
      for (PinnableActionGroup group: getPinnableActionGroups()) {
         updatePinnedActionsFromState(group);
      }
      mIsUpdatingPinnedActionsFromState = false;
   }

   /**
    * Callers must have set mIsUpdatingPinnedActionsFromState; it is asserted here but never set.
    */
   private void updatePinnedActionsFromState(PinnableActionGroup group)
   {
      assert nick(group != null);
      assert nick(mIsUpdatingPinnedActionsFromState);

      for (PinnableAction pinnedAction: group.getPinnableActions()) {
         pinnedAction.setIsPinned(mPinnedActionsState
            .isActionTypePinned(pinnedAction.getAction().getActionType()));
      }
   }

   /**
    * Orders actions by flattened index, so the pinned buttons appear in the same order as the
    * actions in the groups. Both indexes must already have been assigned.
    */
   private final Comparator<PinnableAction> mComparator = new Comparator<PinnableAction>() {
      @Override
      public int compare(PinnableAction o1, PinnableAction o2)
      {
         assert nick(o1.getFlattenedListIndex() >= 0);
         assert nick(o2.getFlattenedListIndex() >= 0);
         return Integer.compare(o1.getFlattenedListIndex(), o2.getFlattenedListIndex());
      }
   };

   /**
    * Ignores events raised while this object is itself writing to the state; any other change
    * re-syncs all groups.
    */
   private final ValueChangedListener<String> mPinnedActionIdsChangedListener =
      new ValueChangedListener<String>() {
         @Override
         public void eventOccurred(ValueChangedEvent<? extends String> event)
         {
            if (!mIsUpdatingPinnedActionState) {
               updatePinnedActionsFromState();
            }
         }
      };

   /**
    * True only while actionPinned or actionUnpinned is writing to the state.
    */
   private boolean mIsUpdatingPinnedActionState;
   /**
    * True only while pin flags are being copied from the state into actions.
    */
   private boolean mIsUpdatingPinnedActionsFromState;

   /**
    * Accepts every action, whatever its type.
    */
   public boolean shouldIncludeActionInMenu(Action action) {
      ActionType type = action.getActionType();

      return true;
   }
}
