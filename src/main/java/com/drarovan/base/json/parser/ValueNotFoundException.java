/*
 * Reports that a named value was not found in an object element. It keeps both the object and the
 * name so the message can give the missing name and where the object starts.
 */
package com.drarovan.base.json.parser;

import com.drarovan.projects.BaseJsonParserProject;

public class ValueNotFoundException extends JSONSemanticException
{
   public ValueNotFoundException(ObjectElement object, String name)
   {
      // These checks run only with assertions enabled. Without them, a null or empty name is
      // stored as given, and a null object fails later in getMessageParams.
      assert BaseJsonParserProject.nick((object != null));
      assert BaseJsonParserProject.nick((name != null));
      assert BaseJsonParserProject.nick((!name.isEmpty()));

      mObjectElement = object;
      mName = name;
   }

   public ObjectElement getObjectElement()
   {
      return mObjectElement;
   }

   public String getName()
   {
      return mName;
   }

   @Override
   protected Object[] getMessageParams()
   {
      // The message formatting receives the name first, then the object's start location.
      return new Object[]{mName, mObjectElement.getStartLocationString()};
   }

   private final ObjectElement mObjectElement;
   private final String mName;

   private static final long serialVersionUID = -5116836312612571911L;
}
