/*
 * Narrows the stack contract's definition type and redeclares its child list, adding no data model
 * of its own.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

public interface IDynamicStackWidgetBase extends IStackWidget
{
    @Override
    ObjectClassDefinition<? extends IDynamicStackWidget> getDefinition ();

    @Override
    List<? extends IWidget> getChildWidgets ();

}
