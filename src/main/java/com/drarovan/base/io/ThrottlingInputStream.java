/*
 * InputStream wrapper that slows single-byte reads by sleeping 1 ms each time its counter reaches
 * the bandwidth value. With a bandwidth of 1000, every 1000th read pauses before passing through;
 * an interrupted sleep is logged and the read continues.
 */
package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.IOException;
import java.io.InputStream;

public class ThrottlingInputStream extends InputStream {
   public ThrottlingInputStream(final InputStream other, final int bandwidth) {
      mOther = other;
      mBandwidth = bandwidth;
   }

   @Override
   public int read() throws IOException {
      // The counter is incremented before delegating and reset on a match, so the pause happens
      // just before the bandwidth-th byte is read.
      ++mNumBytesRead;
      if (mNumBytesRead == mBandwidth) {
         mNumBytesRead = 0;

         try {
            Thread.sleep(1);
         } catch (final InterruptedException ex) {
            BaseIoProject.LOG.error(ex);
         }
      }
      return mOther.read();
   }

   @Override
   public void close() throws IOException {
      mOther.close();
   }

   public int getBandwidth() {
      return mBandwidth;
   }

   public void setBandwidth(final int bandwidth) {
      mBandwidth = bandwidth;
   }

   private final InputStream mOther;
   private int mBandwidth;
   private int mNumBytesRead;
}
