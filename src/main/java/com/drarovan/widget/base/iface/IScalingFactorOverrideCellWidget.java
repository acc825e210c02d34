/*
 * Concrete scaling-factor override cell type; its members come from the base interface.
 */
package com.drarovan.widget.base.iface;

public interface IScalingFactorOverrideCellWidget extends IScalingFactorOverrideCellWidgetBase {}
