/*
 * A styles collection whose getStyles override narrows elements to IPushButtonStyle, with a
 * definition typed on IPushButtonStyles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IPushButtonStylesBase extends IStyles
{
    ObjectClassDefinition<? extends IPushButtonStyles> getDefinition ();


    @Override
    List<? extends IPushButtonStyle> getStyles ();

}
