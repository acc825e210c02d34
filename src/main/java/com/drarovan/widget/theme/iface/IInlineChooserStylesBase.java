/*
 * Narrows IStyles so that its definition and its getStyles list use inline chooser style types.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IInlineChooserStylesBase extends IStyles
{
    ObjectClassDefinition< ? extends IInlineChooserStyles> getDefinition();
    
    List<? extends IInlineChooserStyle> getStyles();
    
}
