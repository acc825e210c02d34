package com.drarovan.base.io;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseIoProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * A layer on top of a {@link Writer} which keeps track of which column it has output, and can auto-indent the output
 * to certain column sizes, according to various kinds of conventions.
 */

public class IndentableOutput
{
    public IndentableOutput(Writer writer,
                            IndentationSettings settings)
    {
        mWriter = writer;
        mPosition = 1;
        mColumn = 1;
        mLine = 1;
        mMargin = 1;
        // Starting at 1 makes ensureNewLine() print nothing before any output.
        mNumBlankLines = 1;
        mSettings = settings;
    }

    public IndentableOutput(Writer writer)
    {
        this(writer, IndentationSettings.DEFAULT);
    }

    public IndentableOutput(File file, Charset encodingName) throws IOException
    {
        this(new OutputStreamWriter(new FileOutputStream(file), encodingName));
    }

    public IndentableOutput(VFSFile file, Charset encodingName) throws IOException
    {
        this(new OutputStreamWriter(file.createOutputStream(), encodingName));
    }

    /**
     * Closes the output, and also its underlying Writer.
     */
    public void close() throws IOException
    {
        mWriter.close();
    }

    public void flush() throws IOException
    {
        mWriter.flush();
    }

    public void setSettings(IndentationSettings settings)
    {
        mSettings = settings;
    }

    public IndentationSettings getSettings()
    {
        return mSettings;
    }

    /**
     * @return The position in the stream. This is the same number as the character number in the stream, as long as
     *         you didn't output characters by calling {@link #printCharacterImpl(char)}.
     */
    public int getPosition()
    {
        return mPosition;
    }

    /**
     * @return The line number at the current position. Line numbers start at line 1.
     */
    public int getLine()
    {
        return mLine;
    }

    /**
     * @return The column number of the current position. Column numbers start with numbers of 1.
     */
    public int getColumn()
    {
        return mColumn;
    }

    /**
     * Gets the left margin, that printed lines will be auto-indented to. This column number is 1-based, so the
     * first indentation column is 1.
     */
    public int getMargin()
    {
        return mMargin;
    }

    public void setMargin(int margin)
    {
        assert BaseIoProject.nick(margin >= 1);
        mMargin = margin;
    }

    /**
     * Increases the margin according to the indentation settings.
     */
    public void indentMargin()
    {
        // With indentation 4, a margin of 1 becomes 5.
        setMargin(getMargin() + getSettings().getIndentation());
    }

    /**
     * Decreases the margin by an indentation, as set in the settings, but not below 1.
     */
    public void unindentMargin()
    {
        int indentation = getSettings().getIndentation();
        int margin = this.getMargin();
        // Example with indentation 4: margin 9 becomes 5, while margin 5 or 3 becomes 1.
        if (margin > indentation)
        {
            setMargin(margin - indentation);
        }
        else
        {
            setMargin(1);
        }
    }

    /**
     * Given a column number, calculates which column we should tab to on the next Tab. The first column is 1.
     */
    public int getNextTabColumn(int currentColumn)
    {
        assert BaseIoProject.nick(currentColumn >= 1);
        int tabSize = getSettings().getTabSize();
        // Jumps to the next stop at 1 + k*tabSize. With tab size 4, column 1 goes to 5, and
        // columns 5 and 6 both go to 9.
        int nextTab = currentColumn + tabSize - ((currentColumn - 1) % tabSize);
        assert BaseIoProject.nick(nextTab > currentColumn);
        return nextTab;
    }

    public int getLastOutputPosition()
    {
        return mLastOutputPosition;
    }

    public int getLastOutputLine()
    {
        return mLastOutputLine;
    }

    public int getLastOutputColumn()
    {
        return mLastOutputColumn;
    }

    public char getLastOutputChar()
    {
        return mLastOutputChar;
    }

    /**
     * The method that all the output ends up getting written to. It has special behaviour for newlines, tabs, and
     * spaces:
     * <ul>
     * <li>For regular characters except space, tab and newline, it will call {@link #ensureIndentedToColumn(int)}
     * with the current margin, then it will call {@link #printCharacterImpl(char)}.</li>
     * <li>For newlines, it will call {@link #printCharacterImpl(char)} and then increase the line number and reset
     * the column number to 1.</li>
     * <li>For tabs, it will call {@link #printCharacterImpl(char)} and then move the column number to get to the next
     * tab stop.</li>
     * <li>For spaces, it will call {@link #printCharacterImpl(char)} and then increase the column number by 1.</li>
     * </ul>
     */
    public final void printCharacter(char ch) throws IOException
    {
        // Whitespace never triggers margin indentation. Empty lines therefore get no trailing
        // indentation, and leading spaces count toward the margin.
        if (ch == '\n')
        {
            printCharacterImpl(ch);
            mColumn = 1;
            ++mLine;
            ++mNumBlankLines;
        }
        else if (ch == '\t')
        {
            printCharacterImpl(ch);
            mColumn = getNextTabColumn(mColumn);
        }
        else if (ch == ' ')
        {
            printCharacterImpl(ch);
            mColumn += 1;
        }
        else
        {
            // The margin is filled in lazily, just before the first visible character on a line.
            ensureIndentedToColumn(mMargin);
            printCharacterImpl(ch);
            mLastOutputPosition = mPosition;
            mLastOutputLine = mLine;
            mLastOutputColumn = mColumn;
            mLastOutputChar = ch;
            ++mColumn;
            // Any visible character clears the blank-line count used by ensureNewLines().
            mNumBlankLines = 0;
        }
        ++mPosition;
    }

    /**
     * Writes a single character to the underlying Writer. It is delegated to by
     * {@link #printCharacter(char)}. Override this method to implement the low-level output of
     * characters to a Writer or whatever.
     */
    protected void printCharacterImpl(char ch) throws IOException
    {
        mWriter.write(ch);
    }

    public void printText(String text) throws IOException
    {
        for (int i = 0; i < text.length(); ++i)
        {
            printCharacter(text.charAt(i));
        }
    }

    public void printLine(String line) throws IOException
    {
        printText(line);
        printNewLine();
    }

    public void printSpace() throws IOException
    {
        printCharacter(' ');
    }

    /**
     * Outputs a space, but only if the character just before the current position was a non-whitespace character.
     */
    public void ensureSpace() throws IOException
    {
        // Before any output, the last output position of 0 would equal mPosition - 1. This case is
        // excluded so nothing is printed at the start.
        if (mPosition == 1)
        {
        }
        else if (mLastOutputPosition == mPosition - 1)
        {
            printSpace();
        }
    }

    public void printNewLine() throws IOException
    {
        printCharacter('\n');
    }

    /**
     * Prints the given number of newlines.
     */
    public void printNewLines(int num) throws IOException
    {
        assert BaseIoProject.nick(num >= 0);
        for (int i = 0; i < num; ++i)
        {
            printNewLine();
        }
    }

    /**
     * Prints enough newlines to ensure that at least the given number of line ends follow the last printed
     * non-whitespace text.
     */
    public void ensureNewLines(int num) throws IOException
    {
        // After text on the current line the count is 0, so ensureNewLines(2) prints two newlines,
        // leaving one empty line.
        if (mNumBlankLines < num)
        {
            printNewLines(num - mNumBlankLines);
        }
    }

    /**
     * Ensures that we are at the start of a line.
     */
    public void ensureNewLine() throws IOException
    {
        ensureNewLines(1);
    }

    /**
     * Prints tabs (if the settings allow them) and spaces to move the current column up to the given column number.
     * Does nothing if the current column is already at or past it.
     */
    public void ensureIndentedToColumn(int column) throws IOException
    {
        // Does nothing if the current column is already at or past the target.
        assert BaseIoProject.nick(column >= 1);
        int tabSize = mSettings.getTabSize();
        if (column > mColumn)
        {
            if (mSettings.shouldUseTabs())
            {
                // Example with tab size 4, going from column 1 to 11: tabs reach 5 and 9, and 13
                // would overshoot, so two spaces follow.
                int nextTabColumn = getNextTabColumn(mColumn);
                while (nextTabColumn <= column)
                {
                    // printCharacterImpl is called directly, so the column and position are
                    // updated here. Indentation never counts as last output for ensureSpace().
                    printCharacterImpl('\t');
                    ++mPosition;
                    mColumn = nextTabColumn;
                    nextTabColumn = getNextTabColumn(mColumn);
                }
                assert BaseIoProject.nick(column - mColumn < tabSize);
            }

            assert BaseIoProject.nick(mColumn <= column);
            while (mColumn < column)
            {
                printCharacterImpl(' ');
                ++mPosition;
                ++mColumn;
            }
            assert BaseIoProject.nick(mColumn == column);
        }
    }

    private final Writer mWriter;
    private int mPosition;
    private int mColumn;
    private int mLine;
    private int mMargin;
    private int mNumBlankLines;
    private int mLastOutputPosition;
    private int mLastOutputLine;
    private int mLastOutputColumn;
    private char mLastOutputChar;
    private IndentationSettings mSettings;
}
