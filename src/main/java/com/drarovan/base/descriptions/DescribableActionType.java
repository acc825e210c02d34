package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseLocalizationProject;

/**
 * Describes an operation/action that can be performed on named objects, for example "insert" an
 * object, or "delete" an object. To describe an action use the {@link #getActionName()} method. If
 * there is an object involved that should also appear in the action's name, use
 * {@link #getActionNameWhenOperatingOn(String)} to create a suitable description instead, for example
 * "inserting the file".
 *
 */
@SuppressWarnings("JavadocReference")
public class DescribableActionType extends DescribableUseCase implements Describable
{
   public DescribableActionType(String id, LocalizationProvider localizationProvider)
   {
      super(id);

      mLocalizationProvider = localizationProvider;
   }

   /**
    * Returns a description of this action where {@code localizedObjectName} is passed as format
    * argument to the localized text stored under the action's id plus "_named". If no such text
    * exists, or the object name is null or blank, {@link #getActionName()} is returned.
    *
    * @param localizedObjectName the object's localized noun phrase
    * @return the localized action name
    *
    * @see DescribableUseCase#lookupWhenUseCaseNotFound(StringBuilder, DescriptionProvider, DescriptionField, String)
    */
   public String getActionNameWhenOperatingOn(String localizedObjectName)
   {
      // Callers must pass a non-blank name. With assertions off, a null or blank name still falls
      // back to getActionName().
      assert BaseLocalizationProject.nick(localizedObjectName != null && !localizedObjectName.isBlank());

      if (localizedObjectName != null && !localizedObjectName.isBlank())
      {
         // Example: for DELETE_ACTION the key is "delete_named" and the object name is the only
         // format argument.
         String localizedText = mLocalizationProvider.getLocalizedText(
            mId + "_named", false, new Object[] {localizedObjectName});

         if (localizedText != null)
            return localizedText;
      }

      return getActionName();
   }

   /**
    * Returns a localized description of this action.
    *
    * @return the localized action name
    *
    * @see DescriptionField#NAME
    */
   public String getActionName()
   {
      return ObjectLocalizer.DEFAULT.getLocalizedName(this);
   }

   @Override
   public DescriptionProvider getDescriptionProvider()
   {
      // A new provider on every call. When no text exists under the id, the id is shown in
      // human-friendly form instead.
      return new LocalizationKeyDescriptionProvider(true, mLocalizationProvider, mId)
      {
         @Override
         protected String getMissingLocalizedText(DescriptionFieldKind kind)
         {
            return StringUtilities.underscoreNameToHumanFriendlyName(DescribableActionType.this.mId);
         }
      };
   }

   /**
    * Used when no text exists for this use case. For name-kind fields the object's name is looked
    * up and combined with the action through id + "_named"; fields of other kinds return null.
    */
   @Override
   protected String lookupWhenUseCaseNotFound(
      StringBuilder keyName, DescriptionProvider descriptionProvider, DescriptionField field,
      String whereHint)
   {
      if (field.getKind() == DescriptionFieldKind.NAME)
      {
         String localizedObjectName = ObjectLocalizer.DEFAULT.getLocalizedText(
            descriptionProvider, field, whereHint, false);

         // An empty name means the object has no text. A blank one is asserted against and also
         // falls back to the plain action name.
         if (!localizedObjectName.isEmpty())
         {
            assert BaseLocalizationProject.nick(!localizedObjectName.isBlank());

            if (!localizedObjectName.isBlank())
               return getActionNameWhenOperatingOn(localizedObjectName);
         }

         return getActionName();
      }

      return null;
   }

   private final LocalizationProvider mLocalizationProvider;
}
