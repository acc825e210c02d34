/*
 * OutputStream wrapper that simulates a slow link: writes collect in memory and each flush sleeps
 * for the latency plus the transfer time of the collected bytes before passing them on in one
 * write and flushing the wrapped stream. Any overshoot or shortfall between the measured and
 * planned time of one flush is subtracted from the next flush's wait, so delays do not accumulate
 * error. Bandwidth and latency may be changed between flushes and take effect at the next one.
 */
package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ThrottlingOutputStream extends OutputStream {
   public ThrottlingOutputStream(final OutputStream other,
      final double bandwidthInKbPerSecond, final double latencyInMs) {
      mOther = other;
      mBandwidthInKbs = bandwidthInKbPerSecond;
      mLatencyInMs = latencyInMs;
   }

   @Override
   public void write(final int b) throws IOException {
      // Bytes reach the wrapped stream only on flush. close flushes and then closes the wrapped
      // stream.
      mByteArrayOutputStream.write(b);
   }

   @Override
   public void close() throws IOException {
      try {
         flush();
      } finally {
         mOther.close();
      }
   }

   @Override
   public void flush() throws IOException {
      final byte[] data = mByteArrayOutputStream.toByteArray();

      // Treating a kilobyte as 1000 bytes, 1 KB per second is 1 byte per millisecond, so ms per
      // byte is the reciprocal; a bandwidth of 2 gives 0.5 ms per byte.
      final double msPerByte = (1 / mBandwidthInKbs);
      // Example: latency 10 ms, 100 bytes at 0.5 ms per byte and 3 ms overshoot from the previous
      // flush give 10 + 50 - 3 = 57 ms.
      final double expectedSendTimeInMs =
         mLatencyInMs + msPerByte * data.length - mExtraTimeWaitedInMs;

      final long startSendTime = System.nanoTime();

      if (expectedSendTimeInMs > 0) {
         // The wait is split into whole milliseconds and a nanosecond remainder for Thread.sleep:
         // 57.25 ms becomes 57 ms plus 250000 ns.
         final long waitTimeInMs = (long) Math.floor(expectedSendTimeInMs);
         final long waitTimeInNanos =
            Math.round((expectedSendTimeInMs - waitTimeInMs) * 1000000);

         assert BaseIoProject.nick(waitTimeInNanos >= 0);
         assert BaseIoProject.nick(waitTimeInNanos <= Integer.MAX_VALUE);
         if ((waitTimeInMs > 0) || (waitTimeInNanos > 0)) {
            try {
               Thread.sleep(waitTimeInMs, (int) waitTimeInNanos);
            } catch (final InterruptedException ex) {
               BaseIoProject.LOG.error(ex);
            }
         }
      }

      mOther.write(data, 0, data.length);
      mOther.flush();

      // The measured time includes the write and flush of the wrapped stream, not only the sleep.
      final double actualSendTimeInMs = (System.nanoTime() - startSendTime) / 1000000.0;
      // A negative plan that skipped sleeping still yields a difference here, and it carries into
      // the next flush's calculation.
      mExtraTimeWaitedInMs = actualSendTimeInMs - expectedSendTimeInMs;

      // Clearing the buffer only after a successful write keeps the bytes for a later flush if the
      // wrapped stream throws.
      mByteArrayOutputStream.reset();
   }

   public double getBandwidth() {
      return mBandwidthInKbs;
   }

   public void setBandwidth(final double bandwidthInKbPerSecond) {
      mBandwidthInKbs = bandwidthInKbPerSecond;
   }

   public double getLatency() {
      return mLatencyInMs;
   }

   public void setLatency(final double latency) {
      mLatencyInMs = latency;
   }

   private final OutputStream mOther;

   private final ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
   private double mLatencyInMs;
   private double mBandwidthInKbs;
   private double mExtraTimeWaitedInMs;
}
