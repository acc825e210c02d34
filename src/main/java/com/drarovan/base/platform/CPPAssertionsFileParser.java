/*
 * Parses C++ assertions from a file whose path comes from the DRAROVAN_CPP_ASSERTS_FILE
 * environment variable, which is read once at class initialization into a single shared parser.
 * get() forwards to that parser and returns null when the variable is unset or blank. The parser
 * opens the file lazily and keeps its UTF-8 reader open, so each getAssertions call resumes
 * reading where the previous call left off.
 */
package com.drarovan.base.platform;

import com.drarovan.base.debug.CPPAssertions;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseIoProject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Parses C++ assertions from the file named by the DRAROVAN_CPP_ASSERTS_FILE environment variable.
 */
public class CPPAssertionsFileParser
{
   private static CPPAssertionsFileParser INSTANCE;

   static
   {
      final String assertsFilePath = System.getenv("DRAROVAN_CPP_ASSERTS_FILE");
      if (assertsFilePath != null && !assertsFilePath.isBlank())
      {
         BaseIoProject.LOG.info("C++ assertions for Java process " + ProcessHandle.current()
            + " will be parsed from " + assertsFilePath);
         // Constructing the parser does not touch the file; a missing file is only noticed in
         // getAssertions.
         INSTANCE = new CPPAssertionsFileParser(new File(assertsFilePath));
      }
   }

   public static final CPPAssertions get()
   {
      return INSTANCE == null ? null : INSTANCE.getAssertions();
   }

   private final VFSFile mFile;
   private BufferedReader mReader;

   private CPPAssertionsFileParser(final File file)
   {
      this(VFSFile.get(file));
   }

   private CPPAssertionsFileParser(final VFSFile file)
   {
      assert BaseIoProject.nick(file != null);
      mFile = file;
   }

   /**
    * Calling this more than once returns the assertions parsed in the last call, not cumulative assertions.
    */
   public synchronized CPPAssertions getAssertions()
   {
      try
      {
         // If file exists create the FileReader
         if (mReader == null)
         {
            // No reader is cached on this path, so a file that appears later is picked up by a
            // later call.
            if (!mFile.isFile())
               return null;
            mReader = new BufferedReader(
               TextDecodingUtilities.createReader(mFile.createUnbufferedInputStream(), StandardCharsets.UTF_8,
                  LineEndingStyle.SAME));
         }

         final CPPAssertions ret = new CPPAssertions();
         ret.parseAssertions(mReader);
         // Zero parsed assertions is reported as null, the same result as a missing file or an I/O
         // error.
         return ret.getAssertionCount() != 0 ? ret : null;
      }
      catch (final IOException e)
      {
         // A reader opened before the failure stays in mReader and is reused by the next call.
         BaseIoProject.LOG.error("Error parsing C++ assertions", e);
         return null;
      }
   }
}
