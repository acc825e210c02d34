/*
 * Registry of named use cases: each instance adds itself to a shared static list, which is
 * searched by id under its lock. Localization keys can be checked for bracketed use-case ids,
 * which are then removed.
 */
package com.drarovan.base.descriptions;

import com.drarovan.projects.BaseLocalizationProject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("JavadocReference")
public class DescribableUseCase
{
   public DescribableUseCase(String id)
   {
      mId = id;

      synchronized (ALL)
      {
         // Duplicate ids are caught only with assertions enabled. Otherwise the duplicate is added
         // too, and getForId keeps returning the earlier one.
         assert BaseLocalizationProject.nick(getForId(id) == null);
         ALL.add(this);
      }
   }

   public final String getId()
   {
      return mId;
   }

   protected String getMissingLocalizedText(DescriptionProvider descriptionProvider,
      DescriptionFieldKind kind)
   {
      return descriptionProvider.getMissingLocalizedText(kind);
   }

   DescriptionProvider getUseCaseDescriptionProvider(DescriptionProvider descriptionProvider)
   {
      return new UseCaseDescriptionProvider(this, descriptionProvider);
   }

   /**
    * Hook for subclasses; the default returns null.
    */
   protected String lookupWhenUseCaseNotFound(StringBuilder keyName,
      DescriptionProvider descriptionProvider, DescriptionField field, String whereHint)
   {
      return null;
   }

   /**
    * Linear search, returning the first registered match or null.
    */
   public static DescribableUseCase getForId(String id)
   {
      synchronized (ALL)
      {
         return ALL.stream().filter(useCase -> useCase.getId().equals(id)).findFirst()
            .orElse(null);
      }
   }

   /**
    * Checks that all location keys like key.xyz[some-valid-usecase].name reference a valid {@link
    * DescribableUseCase} and, if references are missing, throws an {@link AssertionError}.
    *
    * @return the cleaned-up string without any references to {@link DescribableUseCase} keys
    */
   public static String checkAndStripUseCases(String key)
   {
      StringBuilder s = new StringBuilder(key);

      while (true)
      {
         // The search always restarts at 0 because each reference is deleted. For example,
         // "key.a[mac_arm].name" has '[' at 5 and ']' at 13, giving id "mac_arm". Deleting it
         // leaves "key.a.name", and the next pass finds no '[' and returns that string.
         int useCaseStart = s.indexOf("[", 0);

         if (useCaseStart < 0)
            return s.toString();

         int useCaseEnd = s.indexOf("]", useCaseStart);

         // With assertions disabled, an unclosed '[' leaves useCaseEnd at -1, and the substring
         // call throws.
         assert BaseLocalizationProject.nick(useCaseEnd >= 0);

         String useCaseName = s.substring(useCaseStart + 1, useCaseEnd);
         DescribableUseCase useCase = getForId(useCaseName);

         // Unknown ids fail only under assertions; otherwise they are stripped like valid ones.
         assert BaseLocalizationProject.nick(useCase != null);

         s.delete(useCaseStart, useCaseEnd + 1);
      }
   }

   // must be initialized before any use case is created
   private final static List<DescribableUseCase> ALL = new ArrayList<>();

   public static final DescribableUseCase MAC_ARM = new DescribableUseCase("mac_arm");

   protected final String mId;
}
