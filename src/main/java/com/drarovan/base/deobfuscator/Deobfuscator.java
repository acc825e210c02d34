package com.drarovan.base.deobfuscator;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.log.LogMessageWriter;
import com.drarovan.base.log.LogOutput;
import com.drarovan.base.log.QueuedLogMessageWriter;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseDeobfuscatorProject;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("JavadocReference")
public class Deobfuscator
{
   public static File getDefaultDeobfuscatorJarFileLocation()
   {
      String deobfuscatorPath = System.getProperty("deobfuscator");

      if ((deobfuscatorPath != null) && !deobfuscatorPath.isEmpty())
         return new File(deobfuscatorPath);

      deobfuscatorPath = System.getenv("DEOBFUSCATOR_JAR");

      if ((deobfuscatorPath != null) && !deobfuscatorPath.isEmpty())
         return new File(deobfuscatorPath);

      return new File(FileUtilities.getUserHomeDir(),
         ".obfuscation" + File.separator + "deobfuscator.jar");
   }

   /**
    * Returns the default deobfuscator JAR file. Default means, if you use one of the static methods to
    * deobfuscate stack traces, this is the JAR file used. The JAR file contains a Java class that is
    * loaded by the following method:
    * <code>
    * URLClassLoader classLoader =
    * new URLClassLoader(new URL[]{getDefaultDeobfuscatorJarFile().toURL()},
    * Deobfuscator.class.getClassLoader());
    * Class<?> c = Class.forName("com.drarovan.base.deobfuscator.jar.Deobfuscator", true, classLoader);
    * Constructor<?> constructor = c.getConstructor(File.class);
    * Object deobfuscator = constructor.newInstance(getDefaultMappingFile());
    * Method method = c.getMethod("deobfuscate", String.class);
    * return (String)method.invoke(deobfuscator, input);
    * </code>
    *
    * @return the deobfuscator jar file
    */
   public static File getDefaultDeobfuscatorJarFile()
   {
      return DEOBFUSCATOR_JAR;
   }

   /**
    * Returns the default mapping file. Default means, if you use one of the static methods to deobfuscate
    * stack traces, this is the mapping file used to deobfuscate the stack trace with. It is passed to the
    * constructor of the class loaded from the file returned by {@link #getDefaultDeobfuscatorJarFile()}.
    *
    * @see #getDefaultDeobfuscatorJarFile()
    */
   public static File getDefaultMappingFile()
   {
      return MAPPING_FILE;
   }

   public static boolean init(File deobfuscatorJarFile, File mappingFile,
      boolean shouldDeobfuscateTheFlyLogOutput, boolean withLazyInit)
   {
      assert BaseDeobfuscatorProject.nick(DEFAULT == null);
      assert BaseDeobfuscatorProject.nick(deobfuscatorJarFile != null);
      assert BaseDeobfuscatorProject.nick(mappingFile != null);

      DEOBFUSCATOR_JAR = deobfuscatorJarFile;
      MAPPING_FILE = mappingFile;

      // Wraps the writer of every log output that becomes active. The previous writer stays
      // innermost, so output still reaches it.
      if (shouldDeobfuscateTheFlyLogOutput)
         LogOutput.addActiveLogOutputsListener((LogOutput logOutput) ->
         {
            LogMessageWriter logMessageWriter = logOutput.getLogMessageWriter();
            logOutput.setLogMessageWriter(
               new QueuedLogMessageWriter(new DeobfuscatingLogMessageWriter(logMessageWriter), 100));
         });

      if (!withLazyInit)
         return init();

      return true;
   }

   /**
    * HAS_INITED is set before the attempt, so a JAR that fails to load is tried only once. After a
    * failure DEFAULT stays null and the static methods return their input in plain form.
    */
   private static boolean init()
   {
      assert BaseDeobfuscatorProject.nick(DEFAULT == null);
      assert BaseDeobfuscatorProject.nick(!HAS_INITED);
      assert BaseDeobfuscatorProject.nick(DEOBFUSCATOR_JAR != null);
      assert BaseDeobfuscatorProject.nick(MAPPING_FILE != null);

      HAS_INITED = true;

      try
      {
         // The default instance does not cache, so every call reaches the loaded class.
         DEFAULT = new Deobfuscator(DEOBFUSCATOR_JAR, MAPPING_FILE, false);
         return true;
      }
      catch (CannotDeobfuscateException e)
      {
         return false;
      }
   }

   /**
    * From now on the static methods return plain text. HAS_INITED is not reset, so a default that
    * was already created is never recreated.
    */
   public static void stopDeobfuscation()
   {
      DEFAULT = null;
   }

   /**
    * Returns the default Deobfuscator, if a deobfuscator JAR file was installed when the application ran, or
    * null if no deobfuscator JAR file was installed.
    *
    * @return the default deobfuscator
    */
   private static Deobfuscator getDefaultDeobfuscator()
   {
      // The class lock makes concurrent first calls create the default only once.
      synchronized (Deobfuscator.class)
      {
         // Lazy creation needs both files stored by init(File, File, boolean, boolean).
         if ((!HAS_INITED) && (DEOBFUSCATOR_JAR != null) && (MAPPING_FILE != null))
            init();

         return DEFAULT;
      }
   }

   /**
    * Deobfuscates the given string. If there is a custom deobfuscation mapping JAR file available, this
    * method returns a deobfuscated variant of the stack trace, or the string itself if no deobfuscated version
    * could be created. If there is no custom deobfuscation registered or active, the string itself is
    * returned.
    *
    * @param stackTrace the stack trace that's to be deobfuscated
    * @return a deobfuscated stackTrace trace, or if deobfuscation couldn't be performed, the given
    * stackTrace itself
    */
   public static String deobfuscate(String stackTrace)
   {
      Deobfuscator deobfuscator = getDefaultDeobfuscator();

      if (deobfuscator == null)
         return stackTrace;

      return deobfuscator.deobfuscateStackTrace(stackTrace);
   }

   /**
    * Deobfuscates the given stack trace. If there is a custom deobfuscation mapping JAR file available, this
    * method returns a deobfuscated variant of the stack trace, or the dumped stack trace itself if no
    * deobfuscated version could be created. If there is no custom deobfuscation registered or active, the
    * stack trace is simply dumped and returned.
    *
    * @param stackTrace the stack trace that's to be deobfuscated
    * @return a deobfuscated stackTrace trace, or if deobfuscation couldn't be performed, the given
    * stackTrace itself
    */
   public static String deobfuscate(StackTraceElement[] stackTrace)
   {
      Deobfuscator deobfuscator = getDefaultDeobfuscator();

      // Even without an instance, the array and Throwable overloads return formatted stack trace
      // text rather than their raw input.
      if (deobfuscator == null)
         return ExceptionUtilities.getStackTrace(stackTrace);

      return deobfuscator.deobfuscateStackTrace(stackTrace);
   }

   /**
    * Deobfuscates the given exception. If there is a custom deobfuscation mapping JAR file available, this
    * method returns a deobfuscated variant of the exception, or the dumped stack trace itself if no
    * deobfuscated version could be created. If there is no custom deobfuscation registered or active, the
    * stack trace of the exception is simply dumped and returned.
    *
    * @param stackTrace the stack trace that's to be deobfuscated
    * @return a deobfuscated stackTrace trace, or if deobfuscation couldn't be performed, the stack trace of
    * the given exception itself
    */
   public static String deobfuscate(Throwable stackTrace)
   {
      Deobfuscator deobfuscator = getDefaultDeobfuscator();

      if (deobfuscator == null)
         return ExceptionUtilities.getStackTrace(stackTrace);

      return deobfuscator.deobfuscateStackTrace(stackTrace);
   }


   // *******************************************************************************************************
   // * PRIVATE STATIC FIELDS
   // *******************************************************************************************************

   private static Deobfuscator DEFAULT;
   private static File DEOBFUSCATOR_JAR;
   private static File MAPPING_FILE;
   /**
    * Set on the first creation attempt, whether it succeeds or fails.
    */
   private static boolean HAS_INITED;


   // *******************************************************************************************************
   // * INITIALIZATION API USAGE
   // *******************************************************************************************************

   /**
    * Creates a deobfuscator for deobfuscating stack traces. The given deobfuscator jar file must contain the
    * class com.drarovan.base.deobfuscator.jar.Deobfuscator that implements a constructor taking a mapping File
    * as parameter, and having a method named deobfuscate accepting a string and returning a string.
    *
    * @param deobfuscatorJarFile     the JAR file containing the deobfuscator. Must not be null
    * @param mappingFile             the mapping file passed to the deobfuscator. Must not be null
    * @param cacheDeobfuscatedValues whether deobfuscated stack traces are cached
    * @throws CannotDeobfuscateException the given deobfuscator file couldn't be used
    */
   public Deobfuscator(File deobfuscatorJarFile, File mappingFile, boolean cacheDeobfuscatedValues)
      throws CannotDeobfuscateException
   {
      BaseDeobfuscatorProject.LOG.info(
         "Initializing deobfuscator with jar file " + deobfuscatorJarFile.getAbsolutePath()
            + " and mapping file " + mappingFile.getAbsolutePath());

      mDeobfuscatorJarFile = deobfuscatorJarFile;
      mMappingFile = mappingFile;

      if (cacheDeobfuscatedValues)
         mDeobfuscationCache = new HashMap<>();
      else
         mDeobfuscationCache = null;

      try
      {
         // The JAR's loader asks this class's loader first, so classes also found on the
         // application path resolve to the same types. Closing the loader would stop the loaded
         // class from loading further classes from the JAR later.
         @SuppressWarnings("resource")
         URLClassLoader classLoader =
            new URLClassLoader(new URL[] {deobfuscatorJarFile.toURL()},
               Deobfuscator.class.getClassLoader());

         Class<?> c = Class.forName("com.drarovan.base.deobfuscator.jar.Deobfuscator", true, classLoader);
         Constructor<?> constructor = c.getConstructor(File.class);
         mDeobfuscator = constructor.newInstance(mappingFile);
         mDeobfuscateMethod = c.getMethod("deobfuscate", String.class);

         BaseDeobfuscatorProject.LOG.info("Successfully setup deobfuscator");
      }
      catch (Throwable e)
      {
         BaseDeobfuscatorProject.LOG.error("Error setting up deobfuscator", e);
         throw new CannotDeobfuscateException(e);
      }
   }

   /**
    * Returns the deobfuscator jar file used to create this deobfuscator.
    *
    * @return the deobfuscator jar file
    */
   public File getDeobfuscatorJarFile()
   {
      return mDeobfuscatorJarFile;
   }

   /**
    * Returns the mapping file.
    *
    * @return the mapping file
    */
   public File getMappingFile()
   {
      return mMappingFile;
   }


   // *******************************************************************************************************
   // * PUBLIC API
   // *******************************************************************************************************

   /**
    * Deobfuscates the given stack trace.
    *
    * @return the deobfuscated stack trace from using the {@link #getMappingFile()} mapping file and the
    * {@link #getDeobfuscatorJarFile} deobfuscator, or the given stack trace if deobfuscation failed or is
    * already in progress on the current thread.
    */
   public String deobfuscateStackTrace(String stackTrace)
   {
      // A per-thread flag against re-entry. If the loaded code causes logging that comes back here
      // on the same thread, the nested call returns its input unchanged instead of recursing.
      DeobfuscationState state = mState.get();

      if (state.isDeobfuscating)
         return stackTrace;

      state.isDeobfuscating = true;

      try
      {
         // The lock is released between lookup and store, so two threads may both call the loaded
         // method for the same text; the later put wins.
         if (mDeobfuscationCache != null)
         {
            synchronized (mDeobfuscationCache)
            {
               String previous = mDeobfuscationCache.get(stackTrace);

               if (previous != null)
                  return previous;
            }
         }

         // Exceptions thrown by the loaded code arrive wrapped by reflection. They, like a failed
         // cast, end in the catch below, which returns the input.
         Object resultObj = mDeobfuscateMethod.invoke(mDeobfuscator, stackTrace);
         String result = (String)resultObj;

         if (mDeobfuscationCache != null)
         {
            synchronized (mDeobfuscationCache)
            {
               mDeobfuscationCache.put(stackTrace, result);
            }
         }

         return result;
      }
      catch (Throwable e)
      {
         // ignore, just return the stack trace as-is, it's better to get something wrong than no message at
         // all
         return stackTrace;
      }
      finally
      {
         // Reset on every path, cache hits included; otherwise this thread would skip all later
         // calls.
         state.isDeobfuscating = false;
      }
   }

   /**
    * Deobfuscates the given exception.
    *
    * @return the deobfuscated stack trace from using the {@link #getMappingFile()} mapping file and the
    * {@link #getDeobfuscatorJarFile} deobfuscator.
    */
   public String deobfuscateStackTrace(Throwable e)
   {
      // The formatted text is what gets cached and passed to the loaded code.
      return deobfuscateStackTrace(ExceptionUtilities.getStackTrace(e));
   }

   /**
    * Deobfuscates the given stack trace elements.
    *
    * @return the deobfuscated stack trace from using the {@link #getMappingFile()} mapping file and the
    * {@link #getDeobfuscatorJarFile} deobfuscator.
    */
   public String deobfuscateStackTrace(StackTraceElement[] stackTrace)
   {
      return deobfuscateStackTrace(ExceptionUtilities.getStackTrace(stackTrace));
   }


   // *******************************************************************************************************
   // * PRIVATE IMPLEMENTATION
   // *******************************************************************************************************

   private static class DeobfuscationState
   {
      public boolean isDeobfuscating;
   }

   /**
    * Each thread gets its own flag on first access, so re-entry on one thread never blocks
    * another.
    */
   private final ThreadLocal<DeobfuscationState> mState = new ThreadLocal<DeobfuscationState>()
   {
      @Override
      protected DeobfuscationState initialValue()
      {
         return new DeobfuscationState();
      };
   };

   private final Object mDeobfuscator;
   private final File mDeobfuscatorJarFile;
   private final File mMappingFile;
   private Method mDeobfuscateMethod = null;
   /**
    * Null when caching is off. Otherwise guarded by locking the map itself; entries are never
    * removed.
    */
   private final Map<String, String> mDeobfuscationCache;
}
