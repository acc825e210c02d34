/*
 * A single-child widget type that only narrows getDefinition to its own concrete type.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IQuantizedVertClippingWidgetBase extends ISingleChildWidget {
    @Override
    ObjectClassDefinition<? extends IQuantizedVertClippingWidget>
    getDefinition();
}
