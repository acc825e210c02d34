/*
 * Empty extension of ISlidingDrawerGroupBase that declares nothing itself.
 */
package com.drarovan.widget.structure.iface;

public interface ISlidingDrawerGroup extends ISlidingDrawerGroupBase {
}
