/*
 * Empty interface that names the IActionBase contract; action definitions are bounded by this
 * type.
 */
package com.drarovan.widget.base.iface;

public interface IAction extends IActionBase {
}
