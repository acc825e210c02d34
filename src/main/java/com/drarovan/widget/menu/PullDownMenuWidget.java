package com.drarovan.widget.menu;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.menu.iface.IPullDownMenuWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;

/**
 * A pull-down menu widget that also behaves like a menu item.
 * When it is highlighted, its menu is shown as a popup positioned relative to this widget; when the highlight
 * is removed, the menu is hidden again.
 */
public abstract class PullDownMenuWidget
    extends PullDownMenuWidgetBase
    implements IPullDownMenuWidget, MenuItem
{
  protected PullDownMenuWidget()
  {
  }

  protected final void initPullDownMenuWidget()
  {
    // Cell widget state is initialized before this class's own properties.
    super.initCellWidget();
    initPullDownMenuWidgetProperties();
  }

  // MenuItem
  @Override
  public boolean canInvokeMenuItemAction( double xPos, double yPos )
  {
    return false;
  }

  /**
   * canInvokeMenuItemAction always returns false, so callers that check it first never reach this.
   */
  @Override
  public void invokeMenuItemAction()
  {
    // You should not get here!
    throw new IllegalStateException();
  }

  @Override
  public boolean isMenuItemHighlighted()
  {
    return isHighlighted();
  }

  @Override
  public void setIsMenuItemHighlighted( boolean value )
  {
    setIsHighlighted( value );
  }

  // MenuButton (MenuItem)
  @Override
  protected void isHighlightedChanged( boolean oldValue )
  {
    super.isHighlightedChanged( oldValue );

    // Runs only on a real change, because doSetIsHighlighted ignores a value equal to the current
    // one. The popup is therefore never shown or hidden twice for the same state.
    if( isHighlighted() )
    {
      showSubMenu();
    }
    else
    {
      hideSubMenu();
    }
    repaint();
  }

  // Sub-menu management
  protected void showSubMenu()
  {
    LongPoint menuPositionOffset = getMenuPositionOffset();
    // mMenu is dereferenced without a null check, so a menu must be set before the widget is
    // highlighted, unhighlighted or disposed.
    mMenu.showPopupMenu(
        new WidgetRelativePopupPositioner(
            this, mPopupHorizAlignment, mPopupVertAlignment,
            menuPositionOffset.getX(), menuPositionOffset.getY() ), false );
  }

  protected void hideSubMenu()
  {
    mMenu.hidePopupMenu();
  }

  protected LongPoint getMenuPositionOffset()
  {
    return new LongPoint( 0L, 0L );
  }

  // Disposer
  @Override
  public void dispose()
  {
    mMenu.dispose();
    super.dispose();
  }

  /**
   * Only showSubMenu reads these, so a popup that is already open keeps its old alignment until it
   * is shown again.
   */
  public void setPopupAlignment( PopupAlignment popupHorizAlignment, PopupAlignment popupVertAlignment )
  {
    mPopupHorizAlignment = popupHorizAlignment;
    mPopupVertAlignment = popupVertAlignment;
  }


  // Data members
  private PopupAlignment mPopupHorizAlignment = PopupAlignment.START_ALIGNED;
  private PopupAlignment mPopupVertAlignment = PopupAlignment.AFTER;
}
