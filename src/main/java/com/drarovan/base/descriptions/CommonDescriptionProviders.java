/*
 * Shared description providers for a generic item noun, singular and plural, looked up in the base
 * localization project.
 */
package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.projects.BaseLocalizationProject;

@SuppressWarnings("JavadocReference")
public final class CommonDescriptionProviders
{
   // a generic item and its plural
   public static final DescriptionProvider ITEM = new LocalizationKeyDescriptionProvider(
      BaseLocalizationProject.INSTANCE, "item");
   /**
    * The plural is looked up under its own key, "items". It is not derived from the singular.
    */
   public static final DescriptionProvider ITEMS = new LocalizationKeyDescriptionProvider(
      BaseLocalizationProject.INSTANCE, "items");
}
