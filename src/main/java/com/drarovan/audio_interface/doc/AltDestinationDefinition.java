/*
 * Singleton definition that registers the AltDestination enum with the reflection layer under a
 * name and numeric id. It supplies the enum's values and links each constant back to its own
 * definition.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class AltDestinationDefinition extends EnumDefinition<AltDestination> {

    public static final AltDestinationDefinition ENUM_DEFINITION = new AltDestinationDefinition();

    private AltDestinationDefinition() {
        super("alt_destination", 5123);
    }

    @Override
    protected void linkEnumValueToDefinition(EnumValueDefinition<AltDestination> enumValueDef) {
        // Gives each AltDestination constant a back-reference to its definition object.
        enumValueDef.getEnumValue().setEnumValueDefinition(enumValueDef);
    }

    @Override
    public AltDestination[] getValues() {
        return AltDestination.values();
    }
}
