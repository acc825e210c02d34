/*
 * Declares read access to an enum definition's owning module and model, its numeric id, and its
 * value definitions, listed, counted, or fetched by position, id or name, plus a value's index by
 * id or name.
 */
package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.EnumType;

import java.util.List;

/**
 * <p>
 * Common interface for enum definitions.
 * </p>
 */
public interface IEnumDefinition extends IMainDefinition {
    /**
     * Narrows the inherited type to EnumType.
     */
    @Override
    EnumType getType();

    IModuleDefinition getModuleDefinition();

    IModel getModel();

    int getId();

    List<? extends IEnumValueDefinition> getValueDefinitions();

    int getValueCount();

    IEnumValueDefinition getValueDefinitionAt(int index);
    
    IEnumValueDefinition getValueDefinition(final int id);

    IEnumValueDefinition getValueDefinition(final String name);

    int getValueIndex(final int id);

    int getValueIndex(final String name);
}
