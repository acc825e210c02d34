/*
 * Adds nothing to IPushButtonStyle except a definition narrowed to IPopupButtonStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupButtonStyleBase extends IPushButtonStyle
{
    ObjectClassDefinition<? extends IPopupButtonStyle> getDefinition ();

}
