package com.drarovan.graphics;

import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.List;
import java.util.PrimitiveIterator;
import java.util.function.IntPredicate;

/**
 * A named, ordered list of font sources. Order matters: lookups take the first source that accepts
 * a code point, and index 0 is the fallback.
 */
public class FontSet {
    private final String mName;

    public FontSet(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addFontSource(String location, IntPredicate shouldUseForCharPredicate) {
        // Uses a relative scale of 1.0, so the source renders at the requested size.
        addFontSource(location, shouldUseForCharPredicate, 1.0);
    }

    public void addFontSource(String location, IntPredicate shouldUseForCharPredicate,
    double relativeScale) {
        mFontSources.add(new FontSource(location, shouldUseForCharPredicate, relativeScale));
    }

    public int getFontSourceCount() {
        return mFontSources.size();
    }

    public FontSource getFontSourceAt(int index) {
        return mFontSources.get(index);
    }

    /**
     * First match wins. With sources [latin, symbols], where only symbols accepts an arrow, an
     * arrow gives 1. A code point that no source accepts falls back to 0, so callers always get a
     * valid index.
     */
    public int getFontSourceIndexForCodePoint(int codePoint) {
        assert GraphicsCoreProject.nick(Character.isDefined(codePoint));
        for (int i = 0; i < mFontSources.size(); i++) {
            if (mFontSources.get(i).shouldUseForCodePoint(codePoint)) {
                return i;
            }
        }
        assert GraphicsCoreProject.nick("No font found containing codepoint 0x" + Integer.toHexString(codePoint) + " for font set "
                + mName);
        return 0;
    }

    /**
     * Searches for a font source that can handle all of the Unicode
     * code points in the specified string, and returns its index, if
     * any.
     *
     * Note that a mixed character set including both Latin and more
     * exotic symbols likely fails this, because for the Latin
     * symbols, only the first set of fonts containing that
     * character is returned, and once lookup passes beyond the font
     * having taken those symbols (often defined as first in this
     * list), the Latin font no longer is considered.
     *
     * @param string
     *            Unicode string to inspect for code points. If this
     *            string is empty, index 0 is returned, i.e. the first
     *            font in this font set.
     *
     * @return the index of the font that handles all codepoints in
     *         the specified string, or -1, if no single font could
     *         be found.
     */
    public int getFontSourceIndexForAllCodePoints(String string) {
        if (string.isEmpty()) {
            return 0;
        }

        int lastIndex = -1;
        // Iterates over code points rather than chars, so a surrogate pair is tested as one
        // character.
        final PrimitiveIterator.OfInt i = string.codePoints().iterator();
        while (i.hasNext()) {
            final int codePoint = i.nextInt();

            // The first code point picks the candidate source; every later code point must fit
            // that same source.
            if (lastIndex == -1) {
                assert GraphicsCoreProject.nick(lastIndex == -1);
                lastIndex = getFontSourceIndexForCodePoint(codePoint);
                assert GraphicsCoreProject.nick(lastIndex >= 0);
            } else {
                // Example with sources [latin, symbols]: "→a" picks 1 from the arrow, then 'a' is
                // accepted by source 0, so the result is -1 even if source 1 could also draw 'a'.
                if (lastIndex != 0 && mFontSources.get(0)
                    .shouldUseForCodePoint(codePoint)) {
                    // language dependent characters like combining
                    // diacritical marks are carried by the first
                    // font (under this assumption). Thus, as soon as
                    // these code points are passed,the combined index
                    // can find any characters.
                    return -1;
                } else {
                    // Example: "a→" picks 0 from 'a', then latin rejects the arrow, giving -1.
                    if (!mFontSources.get(lastIndex)
                        .shouldUseForCodePoint(codePoint)) {
                        return -1;
                    }
                }
            }
        }

        // whole string is consistent with at least one font source,
        // lastIndex denotes that one:
        assert GraphicsCoreProject.nick(lastIndex >= 0);
        return lastIndex;
    }

    public static class FontSource {
        private final String mLocation;
        private final double mRelativeScale;
        private final IntPredicate mShouldUseForCharPredicate;

        public FontSource(String location, IntPredicate shouldUseForCharPredicate, double relativeScale) {
            mLocation = location;
            mShouldUseForCharPredicate = shouldUseForCharPredicate;
            mRelativeScale = relativeScale;
        }

        public String getLocation() {
            return mLocation;
        }

        public double getRelativeScale() {
            return mRelativeScale;
        }

        public boolean shouldUseForCodePoint(int codePoint) {
            return mShouldUseForCharPredicate.test(codePoint);
        }
    }

    /**
     * Declared last but initialised before any constructor body runs, so the list exists before
     * addFontSource can be called.
     */
    private final List<FontSource> mFontSources = new ArrayList<>();
}
