/*
 * Builds directly on IButtonStyle rather than IPushButtonStyle and adds only a definition narrowed
 * to IPopupColorChooserButtonStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPopupColorChooserButtonStyleBase extends IButtonStyle
{
    ObjectClassDefinition<? extends IPopupColorChooserButtonStyle> getDefinition ();

}
