package com.drarovan.ramona.expression.scanner;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.RamonaExpressionScannerJavaProject;

/**
 * An immutable descriptor for a location within a character stream. It contains
 * {@link #getLine line}, {@link #getColumn column}, and character {@link #getOffset offset}.
 *
 */
public class Location {

    /**
     * All fields are final and there are no setters, so one Location can be shared by several
     * tokens and exceptions.
     */
    private final int mLine;
    private final int mColumn;
    private final int mOffset;

    /**
     * @param line The value for {@link #getLine()}
     * @param column The value for {@link #getColumn()}
     * @param offset The value for {@link #getOffset()}
     *
     * @throws AssertionError If {@code line < 1}
     * @throws AssertionError If {@code column < 1}
     * @throws AssertionError If {@code offset < 0}
     */
    public Location(int line, int column, int offset) {
        // Lines and columns count from 1 and offsets count from 0, so the first character of a
        // stream is at line 1, column 1, offset 0. These checks only run when assertions are
        // enabled.
        assert RamonaExpressionScannerJavaProject.nick(line >= 1);
        assert RamonaExpressionScannerJavaProject.nick(column >= 1);
        assert RamonaExpressionScannerJavaProject.nick(offset >= 0);

        mLine = line;
        mColumn = column;
        mOffset = offset;
    }

    /**
     * @return The line number; always greater than or equal to {@code 1}
     */
    public int getLine() {
        return mLine;
    }

    /**
     * @return The column number; always greater than or equal to {@code 1}
     */
    public int getColumn() {
        return mColumn;
    }

    /**
     * @return The character offset from the beginning of the stream; always
     * greater than or equal to {@code 0}
     */
    public int getOffset() {
        return mOffset;
    }

    /**
     * @return A nicely formatted string representation; never {@code null}
     */
    @Override
    public String toString() {
        // Passes line, column and offset, in that order, to this class's "text" resource.
        return ResourceLoader.getString(Location.class, "text", //$NON-NLS-1$
                new Object[] {Integer.valueOf(mLine), Integer.valueOf(mColumn), Integer.valueOf(mOffset)});
    }
}
