package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A terminal widget is a widget which cannot hold any children of any
 * type. It is the terminal node in the widget tree, so to say.
 * 
 * 
 */
public interface ITerminalWidgetBase extends IPanelWidget
{
    /**
     * Narrows the inherited definition to terminal widget classes. This compiles only because
     * ITerminalWidget is itself an IPanelWidget.
     */
    ObjectClassDefinition<? extends ITerminalWidget> getDefinition ();
}
