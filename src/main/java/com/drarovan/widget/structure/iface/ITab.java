/*
 * Adds nothing to ITabBase; other interfaces in this package name this type for tabs.
 */
package com.drarovan.widget.structure.iface;

public interface ITab extends ITabBase {

}
