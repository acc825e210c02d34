package com.drarovan.samplefile;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

/**
 * Immutable. Instances come only from parseFromComment, because the constructor is private.
 */
public class SerumWavetableInfo {
    private final int mWaveSizeInCycles;
    private final int mMode;
    private final boolean mIsInSerumsLibrary;

    /**
     * Parses Serum wavetable data from the unstructured text of
     * a Serum WAV file's comment chunk, which is used to store
     * the info in the Serum wave-table format:
     * <p>
     * <tt>
     * &lt;!&gt;124 02<br>
     * <br>
     * 124 wave size in cycles<br>
     * 0 interpolation mode<br>
     * 2 library flag (1 if in Serum's library)<br>
     * </tt>
     *
     * @throws ParseException if the provided String has some incorrect formatting
     */
    public static SerumWavetableInfo parseFromComment(String comment) throws ParseException {
        /*
         * Let's expect a very specific chunk, starting with <!>
         * followed immediately by two space-separated numbers:
         */
        if (!comment.substring(0, 3).equals("<!>"))
            throw new ParseException(0, "Chunk must start with <!>");

        // A comment shorter than three characters fails above with StringIndexOutOfBoundsException
        // rather than ParseException. Tokens after the second are ignored: "<!>124 02" gives "124"
        // and "02".
        final String[] spaceSeparated = comment.substring(3).split(" ");
        if (spaceSeparated.length < 2)
            throw new ParseException(0, "not enough spaces");

        final String wavetableSizeString = spaceSeparated[0];
        final String flagsString = spaceSeparated[1];

        final int waveSizeInCycles;
        try {
            waveSizeInCycles = StringUtilities.parseInt(wavetableSizeString);
        } catch (ParseException e) {
            throw new ParseException(0, "Could not parse wave-table size", e);
        }

        final int mode;
        final boolean isInSerumsLibrary;

        try {
            // The first character of the flags token is the mode and the second is the library
            // flag, so "02" gives mode 0 and false. A one-character token throws
            // StringIndexOutOfBoundsException, which this catch does not cover.
            mode = StringUtilities.parseInt(flagsString.substring(0, 1));
            // Any value other than 1 counts as not in the library.
            isInSerumsLibrary = StringUtilities.parseInt(flagsString.substring(1, 2)) == 1;
        } catch (ParseException e) {
            throw new ParseException(0, "Could not parse wave-table flags", e);
        }

        return new SerumWavetableInfo(waveSizeInCycles, mode, isInSerumsLibrary);
    }

    private SerumWavetableInfo(int waveSizeInCycles, int mode, boolean isInSerumsLibrary) {
        mWaveSizeInCycles = waveSizeInCycles;
        mMode = mode;
        mIsInSerumsLibrary = isInSerumsLibrary;
    }

    /**
     * Returns the size of an individual cycle in this wave-table.
     */
    public int getWaveSizeInCycles() {
        return mWaveSizeInCycles;
    }

    /**
     * Returns the interpolation mode for this wave-table.
     */
    public int getInterpolationMode() {
        return mMode;
    }

    /**
     * Returns true if this wave-table is a factory preset provided with Serum
     * (you probably won't need this info ever)
     */
    public boolean isInSerumsLibrary() {
        return mIsInSerumsLibrary;
    }
}
