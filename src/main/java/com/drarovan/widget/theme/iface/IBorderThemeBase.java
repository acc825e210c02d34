/*
 * Collection of border styles that narrows getStyles to border styles and adds a lookup by name,
 * offered both as a method and through an Operation accessor. What the lookup returns for an
 * unknown name is left to implementations.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IBorderThemeBase extends IStyles {
    @Override
    ObjectClassDefinition<? extends IBorderTheme> getDefinition();
    @Override
    List<? extends IBorderStyle> getStyles();
    IBorderStyle getBorderByName(String name);
    Operation getGetBorderByNameOperation();
}
