package com.drarovan.widget.base.iface;

/**
 * An action that proxies another action. Whenever the proxy is active
 * the inner proxied action is also marked to be active.
 * 
 */
public interface IFocusProxyAction extends com.drarovan.widget.base.iface.IFocusProxyActionBase {
}
