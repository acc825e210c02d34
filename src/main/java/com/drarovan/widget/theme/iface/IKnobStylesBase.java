/*
 * Narrows IStyles so that its definition and its overridden getStyles list use knob style types.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IKnobStylesBase extends IStyles
{
    ObjectClassDefinition< ? extends IKnobStyles> getDefinition();
    
    @Override
    List<? extends IKnobStyle> getStyles();
    
}
