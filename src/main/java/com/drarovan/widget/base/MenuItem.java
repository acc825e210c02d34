package com.drarovan.widget.base;

/**
 * An item of a {@link Menu}.
 */
public interface MenuItem {

  /**
   * Return {@code true} if this menu item is currently highlighted.
   */
  boolean isMenuItemHighlighted();

  /**
   * @see #isMenuItemHighlighted()
   */
  void setIsMenuItemHighlighted(boolean isHighlighted);

  /**
   * Return {@code false} if this menu item may not be selected right now.
   */
  boolean isEnabled();

  /**
   * Return {@code true} if {@link #invokeMenuItemAction} may be called for
   * the specified location.
   */
  boolean canInvokeMenuItemAction(double x, double y);

  /**
   * Invoke the action associated with this menu item. This method should only
   * be called when {@link #canInvokeMenuItemAction(double, double)} returns
   * {@code true}.
   */
  void invokeMenuItemAction();

  /**
   * Return {@code true} when this menu item, when invoked, should request that
   * the menu to which it is bound gets closed.
   */
  boolean shouldCloseMenuWhenInvoked();

  /**
   * Return {@code true} when this menu item, when invoked, should request that
   * the specified menu to which it is bound gets closed.
   *
   * <p>Default implementation returns {@code true}.</p>
   */
  default boolean shouldCloseMenuWhenInvoked(Menu menu) {
    // The menu argument is ignored, so by default an item closes every menu it is bound to.
    // Implementations override this to keep a particular menu open.
    return true;
  }

}
