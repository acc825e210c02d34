/*
 * Loads font faces from the virtual file system through the graphics system for the resource
 * cache. A path that maps to a real file is loaded from that file; otherwise the file is read as a
 * stream named by the path. Any I/O failure while loading is logged and answered with the graphics
 * system's default font face, so loadResource never throws IOException.
 */
package com.drarovan.widget.base;

import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class FontFaceLoadCache extends ResourceLoadCache<FontFace> {
   
   public FontFaceLoadCache(FileSystem fileSystem, GraphicsSystem graphicsSystem) {
      super();
      mFileSystem = fileSystem;
      mGraphicsSystem = graphicsSystem;
   }
   
   
   @Override
   public FontFace getResource(FilePath resourcePath) {
      try {
         return super.getResource(resourcePath);
      }
      catch (IOException e) {
         // Cannot happen
         throw new IllegalStateException(e);
      }
   }
   
   
   @Override
   protected FontFace loadResource(FilePath resourcePath) {
      final VFSFile file = new VFSFile(mFileSystem, resourcePath);
      final File f = file.asFile();
      // Once a real file exists, the stream path is skipped, even if loading from the file fails.
      if (f != null) {
         try {
            return mGraphicsSystem.loadFontFace(f);
         }
         catch (IOException e) {
            GuiToolkitCoreProject.LOG.error("Error loading font: " + resourcePath, e);
            return mGraphicsSystem.getDefaultFontFace();
         }
      }
      
      final InputStream inputStream;
      try {
         inputStream = file.createInputStream();
      }
      catch (IOException e) {
         GuiToolkitCoreProject.LOG.error("Error loading font: " + resourcePath, e);
         return mGraphicsSystem.getDefaultFontFace();
      }
      try
      {
         return mGraphicsSystem.loadFontFace(resourcePath.toString(), inputStream);
      }
      catch (IOException e)
      {
         GuiToolkitCoreProject.LOG.error("Error loading font: " + resourcePath, e);
         return mGraphicsSystem.getDefaultFontFace();
      }
      finally
      {
         // The stream is closed whether loading succeeded or not, and a failure to close is
         // ignored so it cannot replace the returned font.
         try {
            inputStream.close();
         }
         catch (IOException ignored) {
         }
      }
      
   }
   
   private final FileSystem mFileSystem;
   private final GraphicsSystem mGraphicsSystem;
   
   
}
