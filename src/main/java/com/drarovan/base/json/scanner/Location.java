package com.drarovan.base.json.scanner;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.BaseJsonScannerProject;

/**
 * Contains the position of a character in the original source text. Lines and columns start at 1,
 * offsets start at 0.
 *
 */
public class Location {
    /**
     * Ranges are checked by assertions only, so with assertions disabled out-of-range values are
     * stored as given.
     */
    public Location(int line, int column, int offset) {
        assert BaseJsonScannerProject.nick(line >= 1);
        assert BaseJsonScannerProject.nick(column >= 1);
        assert BaseJsonScannerProject.nick(offset >= 0);

        mLine = line;
        mColumn = column;
        mOffset = offset;
    }

    /**
     * Returns the line of this location. Note that the first line is considered to be line 1.
     */
    public int getLine() {
        return mLine;
    }

    public int getColumn() {
        return mColumn;
    }

    public int getOffset() {
        return mOffset;
    }

    @Override
    public String toString() {
        // The "text" resource receives line, column and offset as {0}, {1} and {2}.
        return ResourceLoader.getString(Location.class, "text",
            new Object[] { Integer.valueOf(mLine), Integer.valueOf(mColumn), Integer.valueOf(mOffset) });
    }

    private final int mLine;

    private final int mColumn;

    private final int mOffset;
}
