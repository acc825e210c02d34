/*
 * Concrete proxy action type; its members come from IProxyActionBase.
 */
package com.drarovan.widget.base.iface;

public interface IProxyAction extends IProxyActionBase {}
