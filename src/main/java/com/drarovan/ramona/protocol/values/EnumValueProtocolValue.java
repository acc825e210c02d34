/*
 * Carries an enum value across the protocol as an enum name plus a numeric value id, and turns it
 * back into the live enum value on the receiving side. create copies both fields from an
 * EnumValue, then runs afterConstruction and checks the invariant. getValueAsObject resolves the
 * name through the receiving side's model.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.Model;

public class EnumValueProtocolValue extends EnumValueProtocolValueBase implements IEnumValueProtocolValue
{


   static public EnumValueProtocolValue create(final EnumValue enumNameValue)
   {
      EnumValueProtocolValue object = new EnumValueProtocolValue();

      // Only the name and the id are sent, so the receiving model must define an enum under the
      // same name with the same ids.
      object.initEnumValueValue(enumNameValue.getEnumName(), enumNameValue.getId());

      object.afterConstruction();

      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

      return object;
   }



   protected EnumValueProtocolValue()
   {
   }



   protected final void initEnumValueValue(
         final String enumName,
         final int enumValueId
                                            )
   {
      super.initProtocolValue();
   
      initEnumValueProtocolValueProperties(enumName, enumValueId);
   }



   @Override
   public EnumValue getValueAsObject(final ClientOrServer clientOrServer)
   {
      final Model model = clientOrServer.getModel();
      // Lookup is by name alone, so an enum renamed on one side no longer resolves; the assert
      // below catches that only when assertions are enabled.
      final EnumDefinition<? extends EnumValue> definition = model.getEnumDefinition(mEnumName);
      assert RamonaClientServerJavaProject.nick(definition != null);
      // The id is interpreted by the found definition, so the result depends on that side's
      // numbering of the enum's values.
      return definition.getValue(mEnumValueId);
   }

}
