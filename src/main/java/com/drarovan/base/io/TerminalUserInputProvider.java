/*
 * Asks yes/no questions on a text terminal. It writes the prompt to one writer, reads the answer
 * as a line from a buffered reader, and repeats until the answer is exactly "yes" or "no".
 */
package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * A UserInputProvider that gets user input from a terminal console.
 * 
 * 
 */
public class TerminalUserInputProvider implements UserInputProvider {

  /**
   * Shorthand user input provider from the System IN and OUT streams.
   */
  public static final TerminalUserInputProvider SYSTEM_IN_OUT =
    new TerminalUserInputProvider(new OutputStreamWriter(System.out), new InputStreamReader(System.in));

  private final Writer mTerminalOutput;
  private final BufferedReader mTerminalInput;

  public TerminalUserInputProvider(Writer terminalOutput, Reader terminalInput) {
    mTerminalOutput = terminalOutput;

    // An existing BufferedReader is reused, so lines it has already buffered are not lost inside a
    // second buffer.
    if (terminalInput instanceof BufferedReader) {
      mTerminalInput = (BufferedReader) terminalInput;
    } else {
      mTerminalInput = new BufferedReader(terminalInput);
    }
  }

  @Override
  public boolean askYesOrNo(String question) {
    try {
      String answer;
      while (true) {
        mTerminalOutput.write(question);
        mTerminalOutput.write(" [yes/no] : ");
        mTerminalOutput.flush();
        answer = mTerminalInput.readLine();
        if (answer == null) {
          // End of input.
          return false;
        }
        // Matching is exact and case-sensitive, so "Yes" or " yes" prints "(AGAIN)" and asks the
        // question once more.
        if (answer.equals("yes")) {
          return true;
        }
        if (answer.equals("no")) {
          return false;
        }
        mTerminalOutput.write("\n(AGAIN) ");
      }
    } catch (IOException ex) {
      BaseIoProject.LOG.error(ex);
      return false;
    }
  }
}
