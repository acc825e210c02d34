/*
 * Adapts a DescribableObject to DescriptionProvider. For each key the object visits, it rewrites
 * the shared key builder as prefix plus key and hands the visitor the matching localization
 * provider. It collects the object's parameters once and caches them.
 */
package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds the localization keys from a key prefix and the keys visited by the {@link DescribableObject},
 * and takes the localization parameters from that object.
 */
class DescribableObjectDescriptionProvider extends DescriptionProvider
{
   public DescribableObjectDescriptionProvider(DescribableObject object, String keyPrefix)
   {
      mObject = object;
      mKeyPrefix = keyPrefix;
   }

   @Override
   protected String getMissingLocalizedText(DescriptionFieldKind kind)
   {
      // The same fixed fallback text is returned for every field kind.
      return "localization missing";
   }

   @Override
   protected void visitKeys(
      StringBuilder keyBuilder, DescriptionFieldKind kind,
      Consumer<LocalizationProvider> visitor)
   {
      mObject.visitLocalizationKeys((localizationProvider, key) ->
      {
         // The builder is cleared for each visited key, so the visitor must use the key before
         // returning. For example, prefix "menu." and key "open" give "menu.open".
         keyBuilder.setLength(0);
         keyBuilder.append(mKeyPrefix);
         keyBuilder.append(key);
         visitor.accept(localizationProvider);
      });
   }

   @Override
   protected Object[] getLocalizationParams()
   {
      // Parameters are gathered on the first call only. Later calls return the cached array, so
      // changes in what the object lists are not seen.
      if (mLocalizationParams == null)
      {
         List<Object> params = new ArrayList<>(2);

         mObject.listLocalizationParams((param) ->
         {
            assert BaseLocalizationProject.nick(param != null);
            params.add(param);
         });

         mLocalizationParams = params.toArray(new Object[params.size()]);
      }

      return mLocalizationParams;
   }

   private final DescribableObject mObject;
   private final String mKeyPrefix;
   private Object[] mLocalizationParams;
}
