package com.drarovan.base.io;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseIoProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.Map;

/**
 * Utility methods to call external OS processes.
 * 
 */
public final class ProcessUtilities {

  /**
   * Static helpers only; no instances.
   */
  private ProcessUtilities() {}

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates.
   * 
   * @param command command to be executed as an array with the first element being the name of the program and other
   *        elements being the arguments for it.
   * @param workingDirectory working directory for the child process.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(String[] command, File workingDirectory) throws ProcessException {
    // A timeout of 0 means the process may run without a time limit.
    return exec(command, workingDirectory, 0);
  }

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates.
   * 
   * @param command command to be executed as an array with the first element being the name of the program and other
   *        elements being the arguments for it.
   * @param workingDirectory working directory for the child process.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(String[] command, File workingDirectory, String ouputEncodingName)
      throws ProcessException {
    // No time limit, no stdin input and the inherited environment.
    return exec(command, workingDirectory, 0, ouputEncodingName, null, null);
  }

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates or the
   * given timeout elapses. In the last case the process is destroyed.
   * 
   * @param command command to be executed as an array with the first element being the name of the program and other
   *        elements being the arguments for it.
   * @param workingDirectory working directory for the child process.
   * @param timeoutMillis milisecond to wait for the process to finish. Zero or a negative value means no time limit.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(String[] command, File workingDirectory, long timeoutMillis)
      throws ProcessException {
    return exec(command, workingDirectory, timeoutMillis, null, null);
  }

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates or the
   * given timeout elapses. In the last case the process is destroyed.
   * 
   * @param command command to be executed as an array with the first element being the name of the program and other
   *        elements being the arguments for it.
   * @param workingDirectory working directory for the child process.
   * @param timeoutMillis milisecond to wait for the process to finish. Zero or a negative value means no time limit.
   * @param inputMessages input for child process.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(String[] command, File workingDirectory, long timeoutMillis, String inputMessages,
      Map<String, String> environmentVariables) throws ProcessException {
    return exec(command, workingDirectory, timeoutMillis, null, inputMessages, environmentVariables);

  }

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates or the
   * given timeout elapses. In the last case the process is destroyed.
   * 
   * @param command command to be executed as an array with the first element being the name of the program and other
   *        elements being the arguments for it.
   * @param workingDirectory working directory for the child process.
   * @param timeoutMillis milisecond to wait for the process to finish. Zero or a negative value means no time limit.
   * @param encodingName encoding for reading process output.
   * @param inputMessages input for child process.
   * @param environmentVariables environment variables to set for process.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(String[] command, File workingDirectory, long timeoutMillis, String encodingName,
      String inputMessages, Map<String, String> environmentVariables) throws ProcessException {
    // The builder's environment starts as a copy of this process's environment, so entries given
    // here add to it or override it.
    ProcessBuilder processBuilder = new ProcessBuilder(command);
    if (environmentVariables != null) {
      processBuilder.environment().putAll(environmentVariables);
    }
    processBuilder.directory(workingDirectory);
    return exec(processBuilder, timeoutMillis, encodingName, inputMessages);
  }

  /**
   * A timeout of 0 or less means no limit; output is read with the platform default charset.
   */
  public static ProcessResult exec(ProcessBuilder processBuilder, long timeoutMillis) throws ProcessException {
    return exec(processBuilder, timeoutMillis, null, null);
  }

  /**
   * A null or empty encoding name means the platform default charset for stdin and for both output
   * streams.
   */
  public static ProcessResult exec(ProcessBuilder processBuilder, long timeoutMillis, String encodingName,
      String inputMessages) throws ProcessException {
    ProcessRunOptions options = new ProcessRunOptions();
    options.setMaxRunTime(timeoutMillis);
    options.setTextEncodingName(encodingName);
    options.setProcessInput(inputMessages);

    return exec(processBuilder, options);
  }

  /**
   * Runs the given command and waits for it to finish. This method will not return until the process terminates.
   * 
   * @param processBuilder command to be executed as an array with the first element being the name of the program and
   *        other elements being the arguments for it.
   * @return exit code and output streams.
   * @throws ProcessException when process cannot be started or stops, usually because of IOException or
   *         InterruptedException.
   */
  public static ProcessResult exec(ProcessBuilder processBuilder) throws ProcessException {
    return exec(processBuilder, new ProcessRunOptions());
  }

  /**
   * stdin, stdout and stderr each get their own thread. This lets a child that fills one pipe
   * while another is pending keep running instead of blocking.
   */
  public static ProcessResult exec(ProcessBuilder processBuilder, ProcessRunOptions options) throws ProcessException {

    final String processInput = options.getProcessInput();
    final String encodingName = options.getTextEncodingName();
    final long maxRunTime = options.getMaxRunTime();
    try {
      if (BaseIoProject.LOG.shouldTrace()) {
        BaseIoProject.LOG.trace("About to start process: "
            + StringUtilities.createStringWithQuotes(processBuilder.command()));
      }

      // From here on an IOException, including an unknown encoding at start-up, becomes a
      // ProcessException.
      final Process process = processBuilder.start();

      final LimitedLengthStringWriter errorMessages =
        new LimitedLengthStringWriter(50, options.getMaxStdErrLength());

      Thread inputWriter = null;
      if (processInput != null) {
        // When input is given, the stream is written on its own thread so a child that writes
        // before it reads cannot stall this method.
        inputWriter = new Thread("ProcessUtilities-stdin-writer") {
          @Override
          public void run() {
            try {
              Writer output;
              if ((encodingName != null) && !encodingName.isEmpty()) {
                output = new OutputStreamWriter(process.getOutputStream(), encodingName);
              } else {
                output = new OutputStreamWriter(process.getOutputStream());
              }

              try {
                final StringReader inputreader = new StringReader(processInput);
                for (int c; (c = inputreader.read()) != -1;) {
                  output.append((char) c);
                }
              } finally {
                // Closing the stream gives the child end-of-file on stdin, even when writing
                // failed partway.
                output.close();
              }
            } catch (IOException ignored) {
              // Errors on the process stream are ignored.
            }
          }
        };
        inputWriter.start();
      } else {
        // Without input the child gets end-of-file on stdin at once.
        try {
          process.getOutputStream().close();
        } catch (IOException ignored) {
          // Errors on the process stream are ignored.
        }
      }

      Thread errorReader = null;
      // One-element arrays let the anonymous threads set flags on captured final locals. The join
      // calls further down make their values visible here.
      final boolean[] foundInvalidCharInStderr = new boolean[] { false };
      // With redirectErrorStream set, stderr arrives on stdout, so no stderr reader runs and the
      // error text stays empty.
      if (!processBuilder.redirectErrorStream()) {
        errorReader = new Thread("ProcessUtilities-stderr-reader") {
          @Override
          public void run() {
            try {
              Reader input;
              if ((encodingName != null) && !encodingName.isEmpty()) {
                input = new InputStreamReader(process.getErrorStream(), encodingName);
              } else {
                input = new InputStreamReader(process.getErrorStream());
              }

              try {
                for (int c; (c = input.read()) != -1;) {
                  // A NUL character stops reading this stream. The flag turns into a
                  // ProcessException once the process has ended.
                  if (c == 0) {
                    // Invalid character in stderr stream.
                    foundInvalidCharInStderr[0] = true;
                    return;
                  }
                  errorMessages.write((char) c);
                }
              } finally {
                input.close();
              }
            } catch (IOException ignored) {
              // Errors on the process stream are ignored.
            }
          }
        };
        errorReader.start();
      }

      final LimitedLengthStringWriter outputMessages =
        new LimitedLengthStringWriter(50, options.getMaxStdOutLength());
      final boolean[] foundInvalidCharInStdout = new boolean[] { false };

      Thread outputReader = new Thread("ProcessUtilities-stdout-reader") {
        @Override
        public void run() {
          try {
            Reader input;
            if ((encodingName != null) && !encodingName.isEmpty()) {
              input = new InputStreamReader(process.getInputStream(), encodingName);
            } else {
              input = new InputStreamReader(process.getInputStream());
            }

            try {
              for (int c; (c = input.read()) != -1;) {
                // Same NUL rule as for stderr.
                if (c == 0) {
                  // Invalid character in stdout stream.
                  foundInvalidCharInStdout[0] = true;
                  return;
                }
                outputMessages.write((char) c);
              }
            } finally {
              input.close();
            }
          } catch (IOException ignored) {
            // Errors on the process stream are ignored.
          }
        }
      };
      outputReader.start();

      Thread destroyThread = null;
      final boolean[] processTerminated = new boolean[] { false };
      // IMPORTANT: processTerminated must only be accessed from code
      // which is inside a lock of this object.
      final Object destroyThreadSignal;
      // The timeout thread only exists for a positive maxRunTime. Otherwise destroyThreadSignal
      // stays null and is never locked.
      if (maxRunTime > 0) {
        destroyThreadSignal = new Object();
        final ProcessTimeoutHandler timeoutHandler = options.getProcessTimeoutHandler();
        // The handler is needed here because it decides whether to grant more time.
        assert BaseIoProject.nick(timeoutHandler != null);
        destroyThread = new Thread("ProcessUtilities-timeout-thread") {
          @Override
          public void run() {
            try {
              // Keep waiting as long as the timeout handler asks for additional time.
              long waitTime = maxRunTime;
              do {
                final boolean timedout;
                synchronized (destroyThreadSignal) {
                  // If termination was already signalled, this skips the wait so the thread does
                  // not sleep the full time for nothing.
                  if (!processTerminated[0]) {
                    destroyThreadSignal.wait(waitTime);

                    // Checked within the lock, see processTerminated.
                    timedout = !processTerminated[0];
                  } else {
                    timedout = false;
                  }
                }
                if (!timedout) {
                  // Process terminated in time.
                  return;
                }
                // 0 ends the loop and destroys the process; any other value waits that many more
                // milliseconds.
                waitTime = timeoutHandler.getAddidionalWaitTimeInMs();
                assert BaseIoProject.nick(waitTime >= 0);
              } while (waitTime != 0);

              process.destroy();
            } catch (InterruptedException ex) {
              BaseIoProject.LOG.error(ex);
            }
          }
        };
        destroyThread.start();
      } else {
        destroyThreadSignal = null;
      }

      try {
        // This also returns once the timeout thread has destroyed the process.
        process.waitFor();
      } catch (InterruptedException ex) {
        throw new ProcessException(processBuilder.command(), ex);
      }

      // The handler is told about termination whether or not a time limit was set.
      options.getProcessTimeoutHandler().processTerminated();

      // All joins come before the result is built, so each reader has reached end of stream and
      // both texts and flags are complete.
      if (inputWriter != null) {
        // In case the input stream wasn't completely read.
        try {
          inputWriter.join();
        } catch (InterruptedException ignored) {
        }
      }
      if (errorReader != null) {
        try {
          errorReader.join();
        } catch (InterruptedException ignored) {
        }
      }
      try {
        outputReader.join();
      } catch (InterruptedException ignored) {
      }

      // The flag is set and waiters are notified under the lock. This way the timeout thread
      // either sees termination before waiting or is woken from its wait, and never destroys a
      // process that has already ended.
      if (destroyThread != null) {
        synchronized (destroyThreadSignal) {
          processTerminated[0] = true;
          destroyThreadSignal.notifyAll();
        }

        try {
          destroyThread.join();
        } catch (InterruptedException ignored) {
        }
      }

      // NUL checks come only after the joins, once the reader threads are done writing the flags.
      if (foundInvalidCharInStderr[0]) {
        throw new ProcessException(processBuilder.command(), "Invalid character found in stderr");
      }

      if (foundInvalidCharInStdout[0]) {
        throw new ProcessException(processBuilder.command(), "Invalid character found in stdout");
      }

      // all complete
      return new ProcessResult(processBuilder.command(), process.exitValue(), outputMessages.toString(),
          errorMessages.toString());
    } catch (IOException ex) {
      throw new ProcessException(processBuilder.command(), ex);
    }
  }

  /**
   * The single string is split into program and arguments by
   * StringUtilities.separateStringWithQuotes.
   */
  public static ProcessResult exec(String command, File workingDirectory) throws ProcessException {
    return exec(StringUtilities.separateStringWithQuotes(command), workingDirectory);
  }
}
