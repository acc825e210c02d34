/*
 * Terminal widget type; all of its members come from ITerminalWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface ITerminalWidget extends ITerminalWidgetBase {}
