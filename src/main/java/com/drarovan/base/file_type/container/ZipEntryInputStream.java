/*
 * Wraps the stream of one zip entry together with the ZipFile it came from, so closing the stream
 * also closes the archive. Reads, skips, availability and mark/reset calls go straight to the
 * entry stream, and close is the only method that touches the ZipFile.
 */
package com.drarovan.base.file_type.container;

import com.drarovan.projects.BaseFileTypeProject;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

class ZipEntryInputStream extends InputStream {
  
  private final ZipFile mZipFile;
  private final InputStream mEntryInputStream;
  
  
  /**
   * Takes over the ZipFile: the caller must not close it while this stream is in use, since close
   * releases it.
   */
  public ZipEntryInputStream(final ZipFile zipFile, final InputStream entryInputStream) {
    assert BaseFileTypeProject.nick(zipFile != null);
    assert BaseFileTypeProject.nick(entryInputStream != null);
    mZipFile = zipFile;
    mEntryInputStream = entryInputStream;
  }
  
  @Override
  public int read() throws IOException {
    return mEntryInputStream.read();
  }
  
  @Override
  public int read(final byte[] b, final int off, final int len) throws IOException {
    return mEntryInputStream.read(b, off, len);
  }
  
  @Override
  public int read(final byte[] b) throws IOException {
    return mEntryInputStream.read(b);
  }
  
  @Override
  public long skip(final long n) throws IOException {
    return mEntryInputStream.skip(n);
  }
  
  @Override
  public int available() throws IOException {
    return mEntryInputStream.available();
  }
  
  @Override
  public void close() throws IOException {
    mEntryInputStream.close();
    mZipFile.close();
  }
  
  @Override
  public synchronized void reset() throws IOException {
    mEntryInputStream.reset();
  }
  
  @Override
  public synchronized void mark(final int readlimit) {
    mEntryInputStream.mark(readlimit);
  }
  
  @Override
  public boolean markSupported() {
    return mEntryInputStream.markSupported();
  }
  
  
}
