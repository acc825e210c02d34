/*
 * Concrete pinnable action type; all of its members come from IPinnableActionBase.
 */
package com.drarovan.widget.base.iface;

public interface IPinnableAction extends IPinnableActionBase {}
