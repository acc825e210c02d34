/*
 * Declares the abstract meter scale widget type, adding nothing to what
 * IAbstractMeterScaleWidgetBase declares.
 */
package com.drarovan.widget.analysis.iface;

public interface IAbstractMeterScaleWidget extends IAbstractMeterScaleWidgetBase {
}
