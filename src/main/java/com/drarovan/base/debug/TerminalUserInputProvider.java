/*
 * Asks a question on a text terminal: it prints a title, a message and numbered options, reads a
 * line, and repeats until the answer picks an option. SYSTEM_IN_OUT connects this to standard
 * output and input. Any I/O error, including end of input, ends the loop and returns the caller's
 * default choice.
 */
package com.drarovan.base.debug;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;

public class TerminalUserInputProvider implements UserInputProvider {

  public static final TerminalUserInputProvider SYSTEM_IN_OUT =
      new TerminalUserInputProvider(new OutputStreamWriter(System.out), new InputStreamReader(System.in));

  public TerminalUserInputProvider(final Writer terminalOutput, final Reader terminalInput) {
    mTerminalOutput = terminalOutput;
    // A reader that is already a BufferedReader is used as is, so no second buffer is stacked on
    // it.
    if (terminalInput instanceof BufferedReader) {
      mTerminalInput = (BufferedReader)terminalInput;
    } else {
      mTerminalInput = new BufferedReader(terminalInput);
    }
  }

  @Override
  public int askUser(final String title, final String message, final String[] options, final int defaultChoice) {
    try {
      for (;;) {
        // The prompt looks like "Title\n\nProceed? [Yes(1)/No(2)]: ". The flush is needed so the
        // prompt shows before readLine blocks.
        mTerminalOutput.write(title);
        mTerminalOutput.write("\n\n");
        mTerminalOutput.write(message);
        mTerminalOutput.write(" [");
        for (int i = 0; i < options.length; ++i) {
          final String option = options[i];
          if (i > 0) {
            mTerminalOutput.write("/");
          }
          mTerminalOutput.write(option);
          mTerminalOutput.write("(");
          mTerminalOutput.write(String.valueOf(i + 1));
          mTerminalOutput.write(")");
        }
        mTerminalOutput.write("]: ");
        mTerminalOutput.flush();
        String input = mTerminalInput.readLine();
        // No more input can arrive, so fall back to the default choice
        if (input == null) {
          throw new EOFException();
        }
        // An exact, case-sensitive match on option text wins. Otherwise the input is read as a
        // 1-based number, so "2" picks index 1, while "0" or "x" leaves an invalid index.
        int index = Arrays.asList(options).indexOf(input);
        if (index < 0) {
          try {
            index = Integer.parseInt(input);
            index -= 1;
          } catch (NumberFormatException ignore) {
          }
        }
        if (index >= 0 && index < options.length) {
          return index;
        }
        // After an invalid answer, "(AGAIN)" is printed and the whole prompt is shown again.
        mTerminalOutput.write("\n(AGAIN) ");
      }
    } catch (IOException e) {
      e.printStackTrace();
      // A negative default trips the assertion below; with assertions off, index 0 is returned.
      if (defaultChoice >= 0) {
        return defaultChoice;
      }
      assert false;
      return 0;
    }
  }

  private final Writer mTerminalOutput;
  private final BufferedReader mTerminalInput;

}
