/*
 * Single-child widget contract exposing an orientation flag as a value and as a BoolAttribute,
 * with no setter or listener methods declared.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ISingleChildWidget;

public interface IAutoHidingSectionManagerWidgetBase extends ISingleChildWidget
{
    @Override
    ObjectClassDefinition<? extends IAutoHidingSectionManagerWidget> getDefinition ();

    boolean isHorizontal ();

    BoolAttribute getIsHorizontalAttribute ();
}
