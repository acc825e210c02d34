/*
 * Locates, reads and writes localization resource files, which are UTF-8 properties files on a
 * virtual file system. File names join a resource name with optional language, country and variant
 * parts separated by underscores. findResourceFiles collects the existing files from most to least
 * specific, and loadResourceFiles merges them in reverse so that specific values override default
 * ones. Targeted edits go through PropertiesFileEditor, which rewrites the file only when a key
 * actually changed, while whole-file saves write the keys sorted by name. The class also converts
 * between locales and underscore tags and builds undo/redo action names.
 */
package com.drarovan.base.localization;

import static com.drarovan.base.descriptions.CommonDescribableActionTypes.REDO_ACTION;
import static com.drarovan.base.descriptions.CommonDescribableActionTypes.UNDO_ACTION;
import static com.drarovan.projects.BaseLocalizationProject.LOG;
import static com.drarovan.projects.BaseLocalizationProject.nick;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.properties_file.PropertiesFileEditor;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public final class LocalizationUtilities
{
   /**
    * Splits on underscores rather than hyphens. For example, "pt_BR" becomes language "pt" and
    * country "BR", and any parts after the third are dropped. Null is returned only when the split
    * yields no parts, such as for a tag made entirely of underscores.
    */
   public static Locale createForLanguageTag (final String languageTag)
   {
      final String[] parts = languageTag.split("_");
      if (parts.length >= 3)
         return new Locale(parts[0], parts[1], parts[2]);
      if (parts.length >= 2)
         return new Locale(parts[0], parts[1]);
      if (parts.length >= 1)
         return new Locale(parts[0]);
      return null;
   }

   /**
    * Produces the inverse of createForLanguageTag. The variant is included only when a country is
    * present, so a locale with a language and a variant but no country yields just the language.
    */
   public static String getLanguageTag (final Locale locale)
   {
      final String language = locale.getLanguage();
      final String country = locale.getCountry();
      if (country != null && !country.isEmpty())
      {
         final String variant = locale.getVariant();
         if (variant != null && !variant.isEmpty())
            return language + "_" + country + "_" + variant;
         return language + "_" + country;
      }
      return language;
   }

   /**
    * Makes three passes in the collection's iteration order: exact match, then language and
    * country ignoring the variant, then language alone. For example, a desired en_US_x with
    * candidates [en_GB, en_US] returns en_US from the second pass. Locale.ENGLISH is returned even
    * when it is not among the candidates.
    */
   public static Locale getBestLocale (final Locale desired, final Collection<Locale> possibleLocales)
   {
      for (final Locale possible : possibleLocales)
      {
         if (possible.equals(desired))
            return possible;
      }

      for (final Locale possible : possibleLocales)
      {
         if (possible.getLanguage().equals(desired.getLanguage()) && possible.getCountry().equals(desired.getCountry()))
            return possible;
      }

      for (final Locale possible : possibleLocales)
      {
         if (possible.getLanguage().equals(desired.getLanguage()))
            return possible;
      }

      return Locale.ENGLISH;
   }

   /**
    * Expects the files ordered most specific first, as findResourceFiles produces them. Iterating
    * from the end lets earlier files overwrite later ones; for [app_de, app], the default map is
    * loaded first and then the German values replace it. The first loaded map becomes the result
    * itself. With assertions off, an empty list returns null.
    */
   public static Map<String, String> loadResourceFiles (final List<VFSFile> files) throws IOException
   {
      assert nick(!files.isEmpty());

      Map<String, String> result = null;

      for (int i = files.size() - 1; i >= 0; i--)
      {
         final VFSFile file = files.get(i);
         final Map<String, String> fileContents = loadResourceFile(file);
         if (result == null)
            result = fileContents;
         else
            result.putAll(fileContents);
      }

      return result;
   }

   public static Map<String, String> loadResourceFile (final VFSFile file) throws IOException

   {
      final Reader reader = TextDecodingUtilities.createReader(file, StandardCharsets.UTF_8, LineEndingStyle.SAME);
      final Properties properties = new Properties();
      try
      {
         properties.load(reader);
         // The raw cast is sound because Properties.load stores only String keys and values.
         return new HashMap<>((Map) properties);
      }
      finally
      {
         reader.close();
      }
   }

   /**
    * The anonymous subclass overrides all three key views that store might iterate, so the written
    * file lists keys in sorted order. Null values cannot be stored in Properties, so callers must
    * remove them first.
    */
   public static void saveResourceFile (final VFSFile file, final Map<String, String> contents) throws IOException
   {
      final Properties sortedProperties = new Properties()
      {
         @Override
         public Set<Map.Entry<Object, Object>> entrySet ()
         {
            final Set<Map.Entry<Object, Object>> sortedSet = new TreeSet<>(Comparator.comparing(o -> o.getKey()
               .toString()));
            sortedSet.addAll(super.entrySet());
            return sortedSet;
         }

         @Override
         public Set<Object> keySet ()
         {
            return new TreeSet<>(super.keySet());
         }
         
         @Override
         public synchronized Enumeration<Object> keys() 
         {
            return Collections.enumeration(new TreeSet<>(super.keySet()));
         }
      };

      sortedProperties.putAll(contents);

      // Closing the writer in the finally block also flushes the encoded text and closes the
      // file's output stream.
      final Writer out = new OutputStreamWriter(file.createOutputStream(), StandardCharsets.UTF_8);
      try
      {
         sortedProperties.store(out, null);
      }
      finally
      {
         out.close();
      }
   }

   /**
    * A null value is how editKeys recognises a deletion. The assertion detects duplicates in the
    * collection, which would collapse into one map entry.
    */
   public static void deleteKeys (final VFSFile file, final Collection<String> keys) throws IOException
   {
      final HashMap<String, String> keysToEdit = new HashMap<>();
      for (final String key : keys)
         keysToEdit.put(key, null);
      assert nick(keysToEdit.size() == keys.size());
      editKeys(file, keysToEdit);
   }

   /**
    * Applies each entry as a set, or as a delete when the value is null.
    */
   public static void editKeys (final VFSFile file, final Map<String, String> keysToEdit) throws IOException
   {
      // With no existing file, a fresh file is written containing only the non-null entries.
      // Deletions have nothing to remove, and saveResourceFile cannot store nulls.
      if (!file.isFile())
      {
         final Map<String, String> newContents = new HashMap<>(keysToEdit);
         newContents.values().removeIf(value -> value == null);
         saveResourceFile(file, newContents);
         return;
      }

      // The file is read with Unix line endings and written back the same way, so the editor sees
      // only "\n".
      final String contents = TextDecodingUtilities.readText(file, StandardCharsets.UTF_8, LineEndingStyle.UNIX);
      final PropertiesFileEditor editor = new PropertiesFileEditor(contents);

      boolean madeChanges = false;
      final ArrayList<String> keyNames = new ArrayList<>(keysToEdit.keySet());
      // Sorting the keys makes the order of edits, and so the resulting text, independent of the
      // map's iteration order.
      Collections.sort(keyNames);
      try
      {
         for (final String key : keyNames)
         {
            final String newValue = keysToEdit.get(key);
            if (newValue == null)
            {
               if (editor.deleteKey(key))
                  madeChanges = true;
            }
            else
            {
               if (editor.setKeyValue(key, newValue))
                  madeChanges = true;
            }
         }
      }
      catch (final ParseException e)
      {
         throw new IOException("Could not editor localization file", e);
      }
      
      // Skipping the write when nothing changed leaves an untouched file exactly as it was.
      if (madeChanges)
      {
         final String newContents = editor.toString();
         FileUtilities.writeText(newContents, file, StandardCharsets.UTF_8, LineEndingStyle.UNIX);
      }
   }

   /**
    * When there are several resource names, each name's files are appended in turn. After the
    * reverse merge, files of earlier names override files of later names.
    */
   public static Map<String, String> loadResourceFiles (final Locale locale, final FileSystem fileSystem,
      final List<String> resourceNames) throws IOException
   {
      final List<VFSFile> files = findResourceFiles(locale, fileSystem, resourceNames);
      return loadResourceFiles(files);
   }

   public static List<VFSFile> findResourceFiles (final Locale locale, final FileSystem fileSystem,
      final List<String> resourceNames)
   {
      final List<VFSFile> files = new ArrayList<>(4);
      findResourceFiles(locale, fileSystem, resourceNames, files);
      return files;
   }

   public static void findResourceFiles (final Locale locale, final FileSystem fileSystem,
      final List<String> resourceNames, final List<VFSFile> files)
   {
      for (final String name : resourceNames)
         findResourceFiles(locale, fileSystem, name, files);
   }

   /**
    * Only files that exist are appended, from most specific to default. For example, locale de_CH
    * with resource "app" checks "app-resources_de_CH.properties", then
    * "app-resources_de.properties", then "app-resources.properties". An empty language, as in
    * Locale.ROOT, checks only the default file.
    */
   public static void findResourceFiles (final Locale locale, final FileSystem fileSystem, final String resourceName,
      final List<VFSFile> files)
   {
      final String language = locale.getLanguage();
      if (!language.isEmpty())
      {
         final String country = locale.getCountry();
         if (!country.isEmpty())
         {
            final String variant = locale.getVariant();
            if (!variant.isEmpty())
            {
               VFSFile file = new VFSFile(fileSystem, getResourceFileName(resourceName, language, country, variant));
               if (file.isFile())
                  files.add(file);
            }

            VFSFile file = new VFSFile(fileSystem, getResourceFileName(resourceName, language, country));
            if (file.isFile())
               files.add(file);
         }

         VFSFile file = new VFSFile(fileSystem, getResourceFileName(resourceName, language));
         if (file.isFile())
            files.add(file);
      }

      VFSFile file = new VFSFile(fileSystem, getDefaultResourceFileName(resourceName));
      if (file.isFile())
         files.add(file);
   }

   /**
    * Unlike findResourceFiles, this adds each name's default file without checking that it exists.
    */
   public static List<VFSFile> findDefaultResourceFiles (final FileSystem fileSystem,
      final List<String> resourceNames) throws IOException
   {
      final List<VFSFile> files = new ArrayList<>(4);
      findDefaultResourceFiles(fileSystem, resourceNames, files);
      return files;
   }

   public static void findDefaultResourceFiles (final FileSystem fileSystem, final List<String> resourceNames,
      final List<VFSFile> files)
   {
      for (final String name : resourceNames)
         files.add(new VFSFile(fileSystem, getDefaultResourceFileName(name)));
   }

   public static void findAllResourceFiles (final FileSystem fileSystem, final List<String> resourceNames,
      final List<VFSFile> files) throws IOException
   {
      for (final String name : resourceNames)
         findAllResourceFiles(fileSystem, name, files);
   }

   /**
    * Scans only the root directory and picks up every name that starts with the base file name and
    * ends in ".properties". That covers the default file and all locale files for the resource.
    */
   public static void findAllResourceFiles (final FileSystem fileSystem, final String resourceName,
      final List<VFSFile> files) throws IOException
   {
      final String baseFileName = getBaseFileName(resourceName);
      final List<VFSFile> contents = fileSystem.getRoot().getChildren();
      for (final VFSFile file : contents)
      {
         final String fileName = file.getName();
         if (fileName.startsWith(baseFileName) && fileName.endsWith(FILE_EXTENSION))
            files.add(file);
      }
   }

   /**
    * Returns English first, followed by each locale found from the file names, with duplicates
    * skipped.
    */
   public static List<Locale> findAllSupportedLocales (final FileSystem fileSystem, final List<String> resourceNames)
   {
      final List<Locale> locales = new ArrayList<>();

      locales.add(Locale.ENGLISH); // English is always supported as the default locale

      for (final String name : resourceNames)
         findAllSupportedLocales(fileSystem, name, locales);

      return locales;
   }

   /**
    * If listing fails, the error is logged and this resource name contributes nothing.
    */
   private static void findAllSupportedLocales (final FileSystem fileSystem, final String resourceName,
      final List<Locale> locales)
   {
      // The trailing underscore makes only locale files match, never the default file.
      final String baseFileName = getBaseFileName(resourceName) + "_";
      List<VFSFile> files;
      try
      {
         files = fileSystem.getRoot().getChildren();
      }
      catch (final IOException e)
      {
         LOG.error("Could not list files in localization file system to determine supported locales", e);
         return;
      }
      
      for (final VFSFile file : files)
      {
         final String fileName = file.getName();
         if (fileName.startsWith(baseFileName) && fileName.endsWith(FILE_EXTENSION))
         {
            // The tag lies between the prefix and the extension. For example,
            // "app-resources_pt_BR.properties" yields "pt_BR", which becomes locale pt_BR. A bare
            // "app-resources_.properties" leaves an empty range and is skipped.
            final int languageTagStart = baseFileName.length();
            final int languageTagEnd = fileName.length() - FILE_EXTENSION.length();
            if (languageTagStart < languageTagEnd)
            {
               final String languageTag = fileName.substring(languageTagStart, languageTagEnd);
               final Locale locale = LocalizationUtilities.createForLanguageTag(languageTag);
               assert nick(locale != null);
               if (locale != null && !locales.contains(locale))
                  locales.add(locale);
            }
         }
      }
   }
   
   public static String getDefaultResourceFileName (final String resourceName)
   {
      return getBaseFileName(resourceName) + FILE_EXTENSION;
   }

   public static String getResourceFileName (final String resourceName, final String languageCode)
   {
      assert nick(!languageCode.isBlank());
      return getBaseFileName(resourceName) + "_" + languageCode + FILE_EXTENSION;
   }

   public static String getResourceFileName (final String resourceName, final String languageCode,
      final String countryCode)
   {
      assert nick(!languageCode.isBlank());
      assert nick(!countryCode.isBlank());
      return getBaseFileName(resourceName) + "_" + languageCode + "_" + countryCode + FILE_EXTENSION;
   }

   public static String getResourceFileName (final String resourceName, final String languageCode,
      final String countryCode, final String variant)
   {
      assert nick(!languageCode.isBlank());
      assert nick(!countryCode.isBlank());
      assert nick(!variant.isBlank());
      return getBaseFileName(resourceName) + "_" + languageCode + "_" + countryCode + "_" + variant + FILE_EXTENSION;
   }

   /**
    * The empty resource name maps to "resources", and any other name gets a suffix; for example,
    * "app" becomes "app-resources".
    */
   private static String getBaseFileName (final String resourceName)
   {
      if (resourceName.isEmpty())
         return "resources";
      return resourceName + "-resources";
   }

   /**
    * Matches only default files of non-empty resource names. Because of the dash,
    * "resources.properties" does not match, and neither do locale files.
    */
   public static boolean isDefaultResourceName (final String fileName)
   {
      final String suffix = "-resources" + FILE_EXTENSION;
      return fileName.endsWith(suffix);
   }

   /**
    * Returns the text before the first "-resources". For example, "app-resources_de.properties"
    * gives "app", while "resources.properties" gives null.
    */
   public static String getResourceNameFromFileName (final String fileName)
   {
      final int i = fileName.indexOf("-resources");
      if (i < 0)
         return null;
      return fileName.substring(0, i);
   }

   /**
    * A null or blank name falls back to the plain undo name. Blank names fail the assertion when
    * assertions are enabled, but are still handled when they are off.
    */
   public static String getNamedUndoOperation (final String name)
   {
      if (name != null)
      {
         assert nick(!name.isBlank());
         if (!name.isBlank())
         {
            return UNDO_ACTION.getActionNameWhenOperatingOn(name);
         }
      }
      return getUndoName();
   }

   public static String getUndoName ()
   {
      return UNDO_ACTION.getActionName();
   }

   public static String getNamedRedoOperation (final String name)
   {
      if (name != null)
      {
         assert nick(!name.isBlank());
         if (!name.isBlank())
         {
            return REDO_ACTION.getActionNameWhenOperatingOn(name);
         }
      }
      return getRedoName();
   }

   public static String getRedoName ()
   {
      return REDO_ACTION.getActionName();
   }

   /**
    * This extension is shared by every resource file name that is built or matched above.
    */
   private static final String FILE_EXTENSION = ".properties";
}
