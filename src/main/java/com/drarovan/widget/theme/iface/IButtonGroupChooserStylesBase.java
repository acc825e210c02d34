/*
 * Collection of button group chooser styles; the overridden getStyles returns a list whose
 * elements are typed as those styles.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IButtonGroupChooserStylesBase extends IStyles {
    @Override
    ObjectClassDefinition<? extends IButtonGroupChooserStyles> getDefinition();
    @Override
    List<? extends IButtonGroupChooserStyle> getStyles();
}
