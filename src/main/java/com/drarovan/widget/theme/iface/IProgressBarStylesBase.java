/*
 * A styles collection whose getStyles override narrows elements to IProgressBarStyle, with a
 * definition typed on IProgressBarStyles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IProgressBarStylesBase extends IStyles
{
    ObjectClassDefinition<? extends IProgressBarStyles> getDefinition ();


    @Override
    List<? extends IProgressBarStyle> getStyles ();

}
