package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.util.Disposable;

/**
 * A menu made of {@link MenuItem}s. Supports callbacks when the menu is
 * activated, deactivated or canceled, look-up of menu items at a position
 * and navigation between its items.
 */
public interface Menu extends Disposable {

  /**
   * Return the widget that presents this menu.
   */
  Widget getMenuWidget();

  /**
   * Return the widget that owns this menu.
   */
  Widget getOwningWidget();

  /**
   * Return the {@link MenuItem} at the specified location in this menu. The
   * returned item may be {@code null} since some parts of the menu will not
   * contain menu items.
   *
   * @param x The horizontal location in this menu.
   * @param y The vertical location in this menu.
   */
  MenuItem getMenuItemAt(double x, double y);

  /**
   * Return the position of the specified menu item.
   *
   * @param menuItem the menu item whose location is to be returned
   */
  LongPoint getMenuItemPosition(MenuItem menuItem);

  /**
   * Return whether the specified menu item may be selected on a pointer
   * press at the specified location.
   *
   * @param menuItem The menu item to check.
   * @param x The x coordinate of the pointer press
   * @param y The y coordinate of the pointer press
   * @param paddingRect The padding area used for the check.
   */
  boolean canSelectMenuItemWithPointerPressAt(
          MenuItem menuItem, double x, double y, DoubleRectangle paddingRect);

  /**
   * Return the currently selected menu item in this menu or {@code null} if
   * no {@link MenuItem} is currently selected.
   */
  MenuItem getSelectedMenuItem();

  /**
   * Set the specified menu item as the currently selected item in this menu.
   *
   * @param selectedMenuItem the menu item to make the currently selected menu
   *                         item
   */
  void setSelectedMenuItem(MenuItem selectedMenuItem);

  /**
   * Return the first menu item of this menu.
   */
  MenuItem getFirstMenuItem();

  /**
   * Return the last menu item of this menu.
   */
  MenuItem getLastMenuItem();

  /**
   * Return the menu item that comes after the specified menu item under this
   * menu.
   *
   * @param menuItem The menu item.
   */
  MenuItem getNextMenuItem(MenuItem menuItem);

  /**
   * Return the menu item that comes before the specified menu item under this
   * menu.
   *
   * @param menuItem The menu item.
   */
  MenuItem getPreviousMenuItem(MenuItem menuItem);

  /**
   * Return {@code true} if the menu should get closed when one of its menu
   * items is chosen.
   */
  boolean shouldCloseWhenMenuItemChosen();

  /**
   * Notify this menu that it has become the active menu.
   */
  void menuActivated();

  /**
   * Notify this menu that it has stopped being the active menu.
   */
  void menuDeactivated();

  /**
   * Notify this menu that its presentation has been canceled.
   */
  void menuCanceled();

  /**
   * Return {@code true} if this menu is presented vertically.
   */
  boolean isMenuVertical();

}
