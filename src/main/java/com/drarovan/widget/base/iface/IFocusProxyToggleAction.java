package com.drarovan.widget.base.iface;

/**
 * An action that can also be a toggle
 * 
 */
public interface IFocusProxyToggleAction extends com.drarovan.widget.base.iface.IFocusProxyToggleActionBase {
}
