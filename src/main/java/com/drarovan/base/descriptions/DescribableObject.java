/*
 * Base for objects that describe themselves. It either builds a provider from a key prefix plus
 * the keys and parameters a subclass supplies through its two callbacks, or reuses the provider of
 * another describable.
 */
package com.drarovan.base.descriptions;

import com.drarovan.projects.BaseLocalizationProject;

import java.util.function.Consumer;

@SuppressWarnings("JavadocReference")
public abstract class DescribableObject implements Describable
{
   /**
    * The provider only stores this object. The subclass callbacks run later, when keys or
    * parameters are requested.
    */
   protected DescribableObject(String keyPrefix)
   {
      mDescriptionProvider = new DescribableObjectDescriptionProvider(this, keyPrefix);
   }

   protected DescribableObject(Describable describable)
   {
      mDescriptionProvider = describable.getDescriptionProvider();

      assert BaseLocalizationProject.nick(mDescriptionProvider != null);
   }

   @Override
   public DescriptionProvider getDescriptionProvider()
   {
      return mDescriptionProvider;
   }

   protected abstract void visitLocalizationKeys(LocalizationKeyVisitor visitor);
   /**
    * The default lists nothing, so the provider ends up with an empty parameter array.
    */
   protected void listLocalizationParams(Consumer<Object> visitor) { }

   private final DescriptionProvider mDescriptionProvider;
}
