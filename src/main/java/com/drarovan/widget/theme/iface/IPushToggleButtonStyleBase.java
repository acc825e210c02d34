/*
 * A toggle style whose overridden selected and unselected states are narrowed to IPushButtonStyle
 * and whose definition is typed on IPushToggleButtonStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPushToggleButtonStyleBase extends IToggleButtonStyle
{
    ObjectClassDefinition<? extends IPushToggleButtonStyle> getDefinition ();


    @Override
    IPushButtonStyle getSelectedState ();


    @Override
    IPushButtonStyle getUnselectedState ();

}
