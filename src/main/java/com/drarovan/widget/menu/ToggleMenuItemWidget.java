/*
 * Menu item that keeps its icon in step with its selected and mixed states, using three icon paths
 * supplied by subclasses. Invoking the item flips the selection only when no action is attached.
 * The item always asks for the menu to close after it is invoked.
 */
package com.drarovan.widget.menu;

import com.drarovan.widget.menu.iface.IToggleMenuItemWidget;

public abstract class ToggleMenuItemWidget extends ToggleMenuItemWidgetBase implements IToggleMenuItemWidget
{
  protected ToggleMenuItemWidget() { }

  protected void initToggleMenuItemWidget()
  {
    // Toggle items always use the normal menu item layout.
    initMenuItemWidget( MenuItemLayoutType.NORMAL );
    initToggleMenuItemWidgetProperties();
  }

  @Override
  public void afterConstruction()
  {
    super.afterConstruction();
    // Starts with the icon that matches the initial selected or mixed state.
    updateIcon();

  }

  @Override
  public boolean canInvokeMenuItemAction( double x, double y )
  {
    // The click coordinates are ignored; being enabled is the only condition.
    return isEnabled();
  }

  @Override
  public void invokeMenuItemAction()
  {
    super.invokeMenuItemAction();

    // With an attached action, selection is left unchanged here; with none, the selection flips.
    if ( getAction() == null )
    {
      setIsSelected( !isSelected() );
    }
  }

  @Override
  public boolean shouldCloseMenuWhenInvoked()
  {
    return true;
  }

  @Override
  protected void isSelectedChanged( boolean oldValue )
  {
    super.isSelectedChanged( oldValue );
    updateIcon();
  }

  @Override
  protected void isMixedChanged( boolean oldValue )
  {
    super.isMixedChanged( oldValue );
    updateIcon();
  }

  protected void updateIcon()
  {
    // Mixed takes precedence: an item that is both mixed and selected shows the mixed icon.
    setIconName( isMixed() ? getMixedIconResourcePath() :
            ( isSelected() ? getSelectedIconResourcePath() :
                    getUnselectedIconResourcePath()  )  );
    repaint();
  }


  public abstract  String getSelectedIconResourcePath();
  public abstract  String getUnselectedIconResourcePath();
  public abstract  String getMixedIconResourcePath();

}
