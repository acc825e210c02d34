package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.Menu;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.iface.ISubMenuItemWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;

import java.util.TimerTask;

/**
 * A menu item providing a sub-menu, referenced by the submenu
 * attribute, which gets shown after a short hover delay.
 */
public class SubMenuItemWidget extends SubMenuItemWidgetBase implements ISubMenuItemWidget
{
    //--------------------------------------------------------------------------------

    private static final long SHOW_SUB_MENU_DELAY = 300L;

    //--------------------------------------------------------------------------------

    /**
     * Static create method which creates a fully initialized object.
     */
    public static SubMenuItemWidget create()
    {
        // The order matters: construct, initialise layout and properties, then afterConstruction,
        // which creates the arrow icon. The invariant is checked last.
        SubMenuItemWidget lObject = new SubMenuItemWidget();
        lObject.initSubMenuItemWidget();
        lObject.afterConstruction();
        assert GuiToolkitCoreProject.nick(lObject.isInvariantValid());
        return lObject;
    }

    protected final void initSubMenuItemWidget()
    {
        initMenuItemWidget(MenuItemLayoutType.NORMAL);
        initSubMenuItemWidgetProperties();
    }

    protected SubMenuItemWidget()
    {
    }

    //--------------------------------------------------------------------------------

    @Override
    public void afterConstruction()
    {
        // The base construction finishes first; the arrow is then added as a right-aligned widget.
        super.afterConstruction();

        // Arrow icon on the right side marking the item as a sub-menu entry.
        mSubMenuIcon = IconWidget.create();
        mSubMenuIcon.setIconName("sub_menu_arrow.svg");
        addRightAlignedWidget(mSubMenuIcon);
    }

    //--------------------------------------------------------------------------------

    @Override
    protected void updateTextAndIconColor()
    {
        super.updateTextAndIconColor();
        // Keeps the arrow colour in step with the item's text and icon colour.
        mSubMenuIcon.setIconColorStyle(getIconColorStyle());
    }

    //--------------------------------------------------------------------------------

    @Override
    public boolean canInvokeMenuItemAction(double menuAbsoluteX, double menuAbsoluteY)
    {
        // Nothing happens if a sub-menu item is clicked.
        return false;
    }

    //--------------------------------------------------------------------------------

    @Override
    protected void isHighlightedChanged(boolean wasHighlighted)
    {
        super.isHighlightedChanged(wasHighlighted);

        // When a sub-menu item is highlighted, a timer is
        // started which shows the sub-menu after SHOW_SUB_MENU_DELAY.

        // When it's no longer highlighted, the timer is cancelled
        // and, if the sub-menu is already shown, it's hidden again.

        if (isHighlighted())
        {
            // A timer is scheduled only when the sub-menu is hidden and none is pending, so
            // repeated highlight changes do not stack timers.
            if ( !mIsSubMenuShown && (mShowSubMenuTimerTask == null))
                mShowSubMenuTimerTask = GUIApplication.getInstance().scheduleTimerTask(mShowSubMenuRunnable, SHOW_SUB_MENU_DELAY);
        }
        else
        {
            // The pending timer is cancelled first so it cannot open the sub-menu after the
            // highlight is gone.
            cancelShowSubMenuTimerTask();
            if (mIsSubMenuShown)
                hideSubMenu();
        }
    }

    //--------------------------------------------------------------------------------

    protected void showSubMenu()
    {
        assert GuiToolkitCoreProject.nick( !mIsSubMenuShown);

        // Clears any pending timer, since this may also be called directly.
        cancelShowSubMenuTimerTask();

        // If the menu item is still shown, the sub-menu is shown at the right border of it; otherwise, nothing happens
        if (isShown())
        {
            mSubMenu.showPopupMenu(
                new WidgetRelativePopupPositioner(this, PopupAlignment.AFTER, PopupAlignment.START_ALIGNED, -1, -3),
                false);
            // The flag is set only when the menu was really opened. If the item was hidden, a
            // later highlight can schedule the timer again.
            mIsSubMenuShown = true;
        }
    }

    //--------------------------------------------------------------------------------

    private void cancelShowSubMenuTimerTask()
    {
        if (mShowSubMenuTimerTask != null)
        {
            mShowSubMenuTimerTask.cancel();
            mShowSubMenuTimerTask = null;
        }
    }

    //--------------------------------------------------------------------------------

    protected void hideSubMenu()
    {
        assert GuiToolkitCoreProject.nick(mIsSubMenuShown);

        cancelShowSubMenuTimerTask();

        Menu subMenu = mSubMenu;

        // The sub-menu is closed through the display rather than disposed; it stays owned by this
        // item.
        getDisplay().deactivateMenu(subMenu);

        mIsSubMenuShown = false;
    }

    //--------------------------------------------------------------------------------

    @Override
    public void dispose()
    {
        // Requires a sub-menu to be set. It is disposed before this item's own disposal.
        mSubMenu.dispose();
        super.dispose();
    }

    // Run by the timer to show the sub-menu if the item is still highlighted.
    private Runnable mShowSubMenuRunnable =
        new Runnable()
        {
            @Override
            public void run()
            {
                // The timer may fire after the highlight is lost or the menu was opened another
                // way, so both conditions are checked again.
                if ( !mIsSubMenuShown && isHighlighted())
                {
                    showSubMenu();
                }
            }
        };

    private boolean mIsSubMenuShown;

    private TimerTask mShowSubMenuTimerTask;

    private IconWidget mSubMenuIcon;

    /**
     * Static create method which creates a fully initialized object.
     */
    public static SubMenuItemWidget create(String pText, MenuWidget subMenu)
    {
        // The sub-menu must be non-null here; setSubMenu itself would accept null.
        assert GuiToolkitCoreProject.nick(subMenu != null);
        assert GuiToolkitCoreProject.nick(subMenu instanceof Menu);
        // Text and sub-menu are applied after full construction through create().
        SubMenuItemWidget lObject = SubMenuItemWidget.create();
        lObject.setText(pText);
        lObject.setSubMenu(subMenu);
        return lObject;
    }

    /**
     * Static create method which creates a fully initialized object.
     */
    public static SubMenuItemWidget create(Widget pChildWidget, MenuWidget subMenu)
    {
        assert GuiToolkitCoreProject.nick(subMenu != null);
        assert GuiToolkitCoreProject.nick(subMenu instanceof Menu);
        SubMenuItemWidget lObject = SubMenuItemWidget.create();
        lObject.setChildWidget(pChildWidget);
        lObject.setSubMenu(subMenu);
        return lObject;
    }

}
