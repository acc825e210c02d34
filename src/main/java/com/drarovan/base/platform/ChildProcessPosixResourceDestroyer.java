/*
 * Gives each launched child process its own POSIX resource folder under this process's folder and
 * removes the folder when the child ends. beforeLaunchChildProcess must run before launch, since
 * it writes the folder path into the child's environment map; childProcessTerminated is called on
 * the returned object after the child exits. It returns null when POSIX resource management is not
 * needed or no parent folder exists, so callers must check for null.
 */
package com.drarovan.base.platform;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BasePlatformProject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ChildProcessPosixResourceDestroyer
{
   private static final AtomicInteger NEXT_CHILD_PROCESS_NUMBER = new AtomicInteger(1);

   private final File mChildProcessResourcesDir;

   public static ChildProcessPosixResourceDestroyer beforeLaunchChildProcess(final String childTypeName,
      final Map<String, String> childEnvironment)
   {
      if (!PosixUtilities.needsPosixResourceManagement())
         return null;

      final File parentProcessDir = PosixUtilities.getPosixResourceFolder();
      if (parentProcessDir == null)
         return null;

      // One counter serves all child types, so names are unique within the process, for example
      // worker-1 followed by render-2.
      final String childDirName = childTypeName + "-" + NEXT_CHILD_PROCESS_NUMBER.getAndIncrement();
      final File childDir = new File(parentProcessDir, childDirName);

      childEnvironment.put("DRAROVAN_PROCESS_POSIX_RESOURCE_FOLDER", childDir.getAbsolutePath());
      childDir.mkdirs();

      return new ChildProcessPosixResourceDestroyer(childDir);
   }

   private ChildProcessPosixResourceDestroyer(final File childProcessResourcesDir)
   {
      mChildProcessResourcesDir = childProcessResourcesDir;
   }

   public void childProcessTerminated()
   {
      PosixUtilities.cleanUpPosixResources(mChildProcessResourcesDir);

      try
      {
         VFSFile.getRequired(mChildProcessResourcesDir).deleteDirectory();
      }
      catch (IOException e)
      {
         // A failed deletion is only logged, and the caller is not told.
         BasePlatformProject.LOG.error("Error cleaning up child process POSIX resources");
      }
   }
}
