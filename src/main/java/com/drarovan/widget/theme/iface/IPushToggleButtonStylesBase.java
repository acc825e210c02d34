/*
 * Specializes a style collection to push toggle button styles through covariant return types.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IPushToggleButtonStylesBase extends IStyles
{
    @Override
    public ObjectClassDefinition<? extends IPushToggleButtonStyles> getDefinition ();


    /**
     * Callers can read this list's elements as push toggle button styles without casting.
     */
    @Override
    public List<? extends IPushToggleButtonStyle> getStyles ();

}
