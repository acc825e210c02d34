package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * An action that proxies another action. Whenever the proxy is active
 * the inner proxied action is also marked to be active.
 * 
 */
public interface IFocusProxyActionBase extends com.drarovan.widget.base.iface.IProxyAction {
  /**
   * Adds no members to IProxyAction beyond narrowing the definition type.
   */
  @Override
	public ObjectClassDefinition<? extends IFocusProxyAction> getDefinition();
}
