/*
 * Empty interface that names the IAutomatableBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IAutomatable extends IAutomatableBase {
}
