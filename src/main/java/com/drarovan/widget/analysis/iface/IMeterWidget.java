/*
 * Declares the meter widget type; every member comes from IMeterWidgetBase.
 */
package com.drarovan.widget.analysis.iface;

public interface IMeterWidget extends IMeterWidgetBase {
}
