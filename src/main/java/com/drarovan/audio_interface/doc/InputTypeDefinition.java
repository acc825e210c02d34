/*
 * Registers the InputType enum with the ramona reflection layer, supplying its constants through
 * getValues and storing a given value definition on its constant so the constant can look up its
 * own definition.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * This class defines a metamodel-based enum class
 */
public class InputTypeDefinition extends EnumDefinition<InputType> {
    private InputTypeDefinition() {
        super("input_type", 5121);
    }

    @Override
    public InputType[] getValues() {
        return InputType.values();
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<InputType> valueDefinition) {
        valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
    }

    public static final InputTypeDefinition ENUM_DEFINITION = new InputTypeDefinition();
}
