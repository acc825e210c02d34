/*
 * Declares the accordion style contract: a class definition typed to the final interface, plus
 * read access to the title's toggle-button style.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAccordionStyleBase extends IStyle {
    @Override
    ObjectClassDefinition<? extends IAccordionStyle> getDefinition();
    IPushToggleButtonStyle getTitleStyle();
    OneToOneRelationship<? extends IPushToggleButtonStyle> getTitleStyleRelationship();
}
