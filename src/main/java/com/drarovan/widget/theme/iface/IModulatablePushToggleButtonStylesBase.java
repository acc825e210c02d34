/*
 * A styles collection whose getStyles override narrows the IStyles list to
 * IModulatablePushToggleButtonStyle elements, with a definition typed on
 * IModulatablePushToggleButtonStyles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IModulatablePushToggleButtonStylesBase extends IStyles
{
    ObjectClassDefinition<? extends IModulatablePushToggleButtonStyles> getDefinition ();


    @Override
    List<? extends IModulatablePushToggleButtonStyle> getStyles ();

}
