/*
 * A marker interface that adds no members of its own to IWidget.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.base.iface.IWidget;

public interface PopupInsertOverlayBlocker extends IWidget {

}
