package com.drarovan.widget.menu.iface;

/**
 * Combines the functionalities of a button and a {@link IMenuWidget}.<br/>
 * IPopupMenuButtonWidget is displayed with decorations looking like a button (semitransparent background when hovered, etc), and when clicked displays a popup menu.<br/>
 * At times the popup menu has to be recreated anew, since different menu items need to be shown depending on the state of some data (for example recent files etc).
 */
public interface IPopupMenuButtonWidget extends IPopupMenuButtonWidgetBase {

}
