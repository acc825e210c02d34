/*
 * Narrows IStyles so that its definition and its overridden getStyles list use knob size style
 * types.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IKnobSizeStylesBase extends IStyles
{
    ObjectClassDefinition< ? extends IKnobSizeStyles> getDefinition();
    
    @Override
    List<? extends IKnobSizeStyle> getStyles();
    
}
