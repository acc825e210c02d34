/*
 * Collection of accordion styles; the overridden getStyles narrows the inherited list so its
 * elements are typed as accordion styles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IAccordionStylesBase extends IStyles {
    @Override
    ObjectClassDefinition<? extends IAccordionStyles> getDefinition();
    @Override
    List<? extends IAccordionStyle> getStyles();
}
