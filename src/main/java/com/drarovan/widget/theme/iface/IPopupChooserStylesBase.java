/*
 * A styles collection whose getStyles override narrows elements to IPopupChooserStyle, with a
 * definition typed on IPopupChooserStyles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IPopupChooserStylesBase extends IStyles
{
    ObjectClassDefinition<? extends IPopupChooserStyles> getDefinition ();


    @Override
    List<? extends IPopupChooserStyle> getStyles ();

}
