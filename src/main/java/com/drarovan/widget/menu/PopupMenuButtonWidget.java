/*
 * Pairs a push-toggle button with a popup MenuWidget that the button opens. A click calls
 * setIsPopupMenuShown(true), which builds the menu through createPopupMenu and the
 * MenuItemProvider unless one is kept from before, registers mPopupMenuShownListener on it and
 * asks it to show itself via the current positioner. The menu reports its shown state back through
 * that listener, which updates the isPopupMenuShown property and, when shouldRecreateMenuOnClick
 * is set, drops the menu once it hides. The button's enabled and selected attributes are linked to
 * this widget's enabled and popup-shown attributes through PushToggleButtonWidget.automate.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonContentConfigurer;
import com.drarovan.widget.button.ButtonWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.menu.iface.IPopupMenuButtonWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.theme.PushToggleButtonStyle;

import java.util.EnumSet;

public class PopupMenuButtonWidget extends PopupMenuButtonWidgetBase implements IPopupMenuButtonWidget
{
   public PushToggleButtonStyle getStyle()
   {
      return mButtonWidget.getStyle();
   }

   public void setStyle(final PushToggleButtonStyle style)
   {
      mButtonWidget.setStyle(style);
   }

   /**
    * Replaces the popup arrow icon that initPopupMenuButtonWidget sets by default.
    */
   public void setIconName(final String iconName)
   {
      mButtonWidget.setIconName(iconName);
   }

   public void setClickDescription(final String value)
   {
      mButtonWidget.setClickDescription(value);
   }

   public PushToggleButtonWidget getButtonWidget()
   {
      return mButtonWidget;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public LongSize calculateMaximumSize()
   {
      // Reports the largest LongSize, so the maximum does not depend on the child button.
      return LongSize.max();
   }

   public PopupPositioner getPopupMenuPositioner()
   {
      return mPopupMenuPositioner;
   }

   public void setPopupMenuPositioner(final PopupPositioner positioner)
   {
      // The positioner is handed straight to the menu on every show, so null is rejected.
      assert GuiToolkitCoreProject.nick(positioner != null);
      mPopupMenuPositioner = positioner;
   }

   public MenuItemProvider getMenuItemProvider()
   {
      return mMenuItemProvider;
   }

   public void setMenuItemProvider(final MenuItemProvider menuProvider)
   {
      // Null is allowed and yields an empty menu. The provider is read only when a menu is built,
      // so with recreation off a menu already built keeps its earlier items.
      mMenuItemProvider = menuProvider;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setIsPopupMenuShown(final boolean value)
   {
      // Opening needs a displayed widget; with assertions disabled, a request to show while this
      // widget is hidden is ignored by the check below.
      assert GuiToolkitCoreProject.nick(value ? isAttachedToADisplay() : true);
      assert GuiToolkitCoreProject.nick(value ? isShown() : true);
      if (value && !isShown())
      {
         return;
      }

      // Only the show or hide is started here; mIsPopupMenuShown itself is updated by
      // mPopupMenuShownListener when the menu reports its state, which the final assertion expects
      // to have happened before this call returns.
      if (value != mIsPopupMenuShown)
      {
         if (value)
         {
            showPopupMenu();
         }
         else
         {
            hidePopupMenu();
         }
      }

      assert GuiToolkitCoreProject.nick(mIsPopupMenuShown == value);
   }

   private void showPopupMenu()
   {
      assert GuiToolkitCoreProject.nick(mShouldRecreateMenuOnClick ? mPopupMenuWidget == null : true);
      assert GuiToolkitCoreProject.nick(!mIsPopupMenuShown);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
      assert GuiToolkitCoreProject.nick(isShown());
      // With recreation off the menu built on the first show is reused; with it on the field is
      // null here and a fresh menu is built.
      if (mPopupMenuWidget == null)
      {
         mPopupMenuWidget = createPopupMenu();
      }

      // Registered before showing so the menu's shown event reaches the listener; the listener
      // removes itself on hide, so each show adds it once.
      mPopupMenuWidget.addIsPopupMenuShownListener(mPopupMenuShownListener);
      mPopupMenuWidget.showPopupMenu(mPopupMenuPositioner, mShouldRecreateMenuOnClick);

      assert GuiToolkitCoreProject.nick(isPopupMenuShown() == mPopupMenuWidget.isShown());
      assert GuiToolkitCoreProject.nick(!isPopupMenuShown() && mShouldRecreateMenuOnClick ? mPopupMenuWidget.hasBeenDisposed() : true);
      assert GuiToolkitCoreProject.nick(!isPopupMenuShown() ? mPopupMenuWidget.getWidth() == 0 || mPopupMenuWidget.getHeight() == 0 : true);

      // If the menu did not end up shown under recreation, the assertions above expect it
      // disposed, so the reference is dropped and the next click builds a new one.
      if (!isPopupMenuShown() && mShouldRecreateMenuOnClick)
      {
         mPopupMenuWidget = null;
      }
   }

   private void hidePopupMenu()
   {
      assert GuiToolkitCoreProject.nick(mPopupMenuWidget != null);
      assert GuiToolkitCoreProject.nick(mIsPopupMenuShown);
      // Hiding is left to the menu; the assertions after it expect its hidden event to have run
      // the listener already, clearing the flag and, under recreation, the reference.
      mPopupMenuWidget.hidePopupMenu();

   assert GuiToolkitCoreProject.nick(mPopupMenuWidget == null);
   assert GuiToolkitCoreProject.nick(!mIsPopupMenuShown);
   }

   protected MenuWidget createPopupMenu()
   {
      assert GuiToolkitCoreProject.nick(mPopupMenuWidget == null);
      // Nested inside another menu, the new menu is created for that enclosing MenuWidget;
      // otherwise for this button.
      MenuWidget parentMenu = getAncestorWidgetOfType(MenuWidget.class);
      MenuWidget menu = MenuPanelWidget.create(parentMenu != null ? parentMenu : this);
      // The close-on-choose setting is copied only at creation; a later change does not reach a
      // menu already built.
      menu.setShouldCloseWhenMenuItemChosen(mShouldClosePopupMenuWhenMenuItemChosen);
      addPopupMenuItems(menu);
      return menu;
   }

   /**
    * Adds the items of the menu item provider, if one is set, to the given menu.
    */
   protected void addPopupMenuItems(final MenuWidget menu)
   {
      if (mMenuItemProvider != null)
      {
         mMenuItemProvider.addMenuItems(menu);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public EnumSet<Corner> getChildHardCorners(final Widget childWidget)
   {
      EnumSet<Corner> corners = super.getChildHardCorners(childWidget);
      corners.add(Corner.BOTTOM_RIGHT);
      return corners;
   }

   /**
    * Creates a new {@link PopupMenuButtonWidget}.
    */
   public static PopupMenuButtonWidget create()
   {
      // Construction runs in a fixed order: empty constructor, initPopupMenuButtonWidget,
      // afterConstruction, then the invariant check.
      PopupMenuButtonWidget object = new PopupMenuButtonWidget();
      object.initPopupMenuButtonWidget(PushButtonWidget.createDefaultContentWidget(), ButtonWidget.DEFAULT_CONTENT_CONFIGURER );
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   /**
    * Creates a new {@link PopupMenuButtonWidget}.
    */
   public static PopupMenuButtonWidget create(final Widget buttonContentWidget, final ButtonContentConfigurer buttonContentConfigurer)
   {
      PopupMenuButtonWidget object = new PopupMenuButtonWidget();
      object.initPopupMenuButtonWidget(buttonContentWidget, buttonContentConfigurer);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   /**
    * Subclasses must call initPopupMenuButtonWidget before afterConstruction, as the factory
    * methods do.
    */
   protected PopupMenuButtonWidget()
   {
      // do nothing
   }

   protected final void initPopupMenuButtonWidget(final Widget contentWidget, final ButtonContentConfigurer buttonContentConfigurer)
   {
      super.initCellWidget();
      initPopupMenuButtonWidgetProperties();

      // Default placement relative to this widget; replaceable through setPopupMenuPositioner.
      mPopupMenuPositioner = new WidgetRelativePopupPositioner(this, PopupAlignment.START_ALIGNED, PopupAlignment.AFTER);

      // Create and add child widgets.
      mButtonWidget = PushToggleButtonWidget.create(contentWidget, buttonContentConfigurer);
      mButtonWidget.setVertAlignment(0.5f);
      mButtonWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
      mButtonWidget.setIconName("popup_arrow.svg");
      mButtonWidget.setShouldPerformClickOnPressed(true);
      // The button only ever opens the menu; a click while it is open changes nothing because the
      // flag already matches, and closing comes from the menu itself.
      mButtonWidget.setClickedRunnable(() -> setIsPopupMenuShown(true));
      PushToggleButtonWidget.automate(mButtonWidget.getIsEnabledAttribute(), getIsEnabledAttribute());
      PushToggleButtonWidget.automate(mButtonWidget.getIsSelectedAttribute(), getIsPopupMenuShownAttribute());

      setChildWidget(mButtonWidget);
   }

   private PushToggleButtonWidget mButtonWidget;
   private PopupPositioner mPopupMenuPositioner;
   private MenuItemProvider mMenuItemProvider;
   /**
    * Null before the first show, and again after each hide while shouldRecreateMenuOnClick is
    * true.
    */
   private MenuWidget mPopupMenuWidget;

   /**
    * The only path in this class that changes mIsPopupMenuShown: it runs for both the shown and
    * the hidden events of the current menu.
    */
   private final ValueChangedListener<Boolean> mPopupMenuShownListener = new ValueChangedListener<Boolean>()
   {
      @Override
      public void eventOccurred(final ValueChangedEvent<? extends Boolean> event)
      {
         boolean isShown = event.getNewValue();
         if (!isShown)
         {
            mPopupMenuWidget.removeIsPopupMenuShownListener(this);
            if (mShouldRecreateMenuOnClick)
            {
               mPopupMenuWidget = null;
            }
         }
         // Runs after the cleanup above, so listeners of isPopupMenuShown see the menu reference
         // already cleared.
         doSetIsPopupMenuShown(isShown);
      }

   };
}
