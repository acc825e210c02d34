/*
 * Checks that a download into the cache, run to its end, leaves the bytes in the contents file and
 * the output to that file closed. A proxy implements the background task manager, reporting every
 * thread as the event dispatch thread and running async work at once. The cache executor also runs
 * tasks inline, so the whole download happens inside the DownloadingOpenState constructor.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.VFSFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DownloadIntoCacheBackgroundTaskTest {

   @TempDir
   Path mDir;

   @Test
   void aFinishedDownloadClosesTheCacheFileOutput() throws Exception {
      // Every other manager method returns null, which suits methods with void or object results.
      BackgroundTaskManager manager = (BackgroundTaskManager) Proxy.newProxyInstance(BackgroundTaskManager.class.getClassLoader(),
            new Class<?>[] { BackgroundTaskManager.class }, (proxy, method, args) -> switch (method.getName()) {
               case "isEventDispatchThread" -> true;
               case "asyncExec" -> {
                  ((Runnable) args[0]).run();
                  yield null;
               }
               default -> null;
            });
      // The partial token file holds the same single byte 9 that is passed as the third
      // FileContents argument.
      File remote = Files.write(mDir.resolve("remote.bin"), new byte[] { 1, 2, 3 }).toFile();
      File contents = mDir.resolve("cache.contents").toFile();
      File partialToken = Files.write(mDir.resolve("cache.partial"), new byte[] { 9 }).toFile();
      // The stream serves the three bytes that the download copies into the contents file.
      FileContents remoteContents = new FileContents(new ByteArrayInputStream(new byte[] { 1, 2, 3 }), new FileInfo(), new byte[] { 9 });

      // the download runs on the executor, here at once
      DownloadingOpenState state = new DownloadingOpenState(new DownloadCache(mDir.toFile(), manager, (Executor) Runnable::run),
            remote.toURI(), VFSFile.getRequired(remote), contents, mDir.resolve("cache.token").toFile(), partialToken, remoteContents,
            false, 0);

      // The contents file already holds exactly the downloaded bytes, so the copy finished before
      // the constructor returned.
      assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(contents.toPath()));
      // A write to the closed output throws IOException, which shows the output was closed once
      // the download ended.
      assertThrows(IOException.class, () -> state.mCachedContentsFileOutput.write(0));
   }
}
