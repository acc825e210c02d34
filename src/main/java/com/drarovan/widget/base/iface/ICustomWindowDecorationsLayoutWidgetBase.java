/*
 * Widget contract whose only addition is a definition narrowed to
 * ICustomWindowDecorationsLayoutWidget types.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ICustomWindowDecorationsLayoutWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends ICustomWindowDecorationsLayoutWidget> getDefinition();
}
