package com.drarovan.widget.menu.iface;

/**
 * A PullDownMenu is an item, for example within a {@link IMenuBarWidget}.<br>
 * It has a nested {@link IMenuWidget} that is displayed when the user clicks or hovers over this item widget.
 */
public interface IPullDownMenuWidget extends IPullDownMenuWidgetBase {

}
