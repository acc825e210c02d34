/*
 * Builds a fixed registry of font sets during class initialisation. Each set gets a primary font,
 * then the same chain of script-specific fallback fonts and a math font, each source paired with a
 * scale and a codepoint predicate. The predicate comes from a precomputed ".codepoints" file
 * beside the font. It is read once per font name and cached, so the fallbacks shared by all seven
 * sets are parsed only once. Loading goes through GUIApplication.getInstance(), so the application
 * and its fonts file system must be ready before this class is first touched.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.FontSet;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;

public class FontSets {

    /**
     * Both collections must be declared above the font set constants because static initialisers
     * run in source order and createFontSet uses them.
     */
    private final static Map<String, FontCodepoints> FONT_NAME_TO_CODEPOINTS_MAP = new HashMap<>();

    private final static List<FontSet> ALL_FONT_SETS = new ArrayList<>();

    /**
     * Each constant is added to ALL_FONT_SETS as it is created, so the list order follows this
     * declaration order.
     */
    public final static FontSet LATO_LIGHT = createFontSet("Lato-Light.ttf");
    public final static FontSet LATO_REGULAR = createFontSet("Lato-Regular.ttf");
    public final static FontSet LATO_MEDIUM = createFontSet("Lato-Medium.ttf");
    public final static FontSet LATO_SEMIBOLD = createFontSet("Lato-Semibold.ttf");
    public final static FontSet LATO_ITALIC = createFontSet("Lato-Italic.ttf");
    public final static FontSet TECHNO = createFontSet("CPMono_v07_Plain.otf");
    public final static FontSet CODE = createFontSet("SourceCodePro-Regular.ttf");

    /**
     * Read-only view over the registry; the list cannot be changed through it.
     */
    public static List<FontSet> getAll() {
        return Collections.unmodifiableList(ALL_FONT_SETS);
    }

    /**
     * Linear scan comparing exact names; returns null when no set matches, a case FontStyle
     * asserts against.
     */
    public static FontSet getWithName(final String name) {
        for (final FontSet fontSet : ALL_FONT_SETS) {
            if (fontSet.getName().equals(name)) {
                return fontSet;
            }
        }
        return null;
    }

    private static FontSet createFontSet(final String name) {
        return createFontSet(name, 1);
    }

    /**
     * The primary font goes first at scale 1. The first four fallbacks take the caller's
     * adjustment, and the rest use fixed scales or 1. The assertions before and after check that
     * the name is not yet registered and that it then resolves to this set.
     */
    private static FontSet createFontSet(final String name, final double fallbackFontSizeRelativeAdjustment) {
        assert GuiToolkitCoreProject.nick(getWithName(name) == null);

        final FontSet fontSet = new FontSet(name);

        addFontSource(fontSet, name);

        final String notoCJKSCName = "NotoSansSC-Regular.otf"; // Simplified Chinese
        final String notoCJKKRName = "NotoSansKR-Regular.otf"; // Korean
        final String notoCJKJPName = "NotoSansJP-Regular.otf"; // Japanese Items
        final String notoCJKJP2Name = "NotoSansCJKjp-Regular.otf"; // Japanese Items
        final String notoArabicName = "NotoSansArabic-Regular.ttf"; // Arabic
        final String notoArmenianName = "NotoSansArmenian-Regular.ttf"; // Armenian
        final String notoBengaliName = "NotoSansBengali-Regular.ttf"; // Bengali
        final String notoCherokeeName = "NotoSansCherokee-Regular.ttf"; // Cherokee
        final String notoDevanagariName = "NotoSansDevanagari-Regular.ttf"; // Devanagari
        final String notoGeorgianName = "NotoSansGeorgian-Regular.ttf"; // Georgian
        final String notoGurmukhiName = "NotoSansGurmukhi-Regular.ttf"; // Gurmukhi
        final String notoHebrewName = "NotoSansHebrew-Regular.ttf";
        final String notoLaoName = "NotoSansLao-Regular.ttf"; // Lao
        final String notoRunicName = "NotoSansRunic-Regular.ttf"; // Runic, Ogham
        final String notoTamilName = "NotoSansTamil-Regular.ttf"; // Tamil
        final String notoTeluguName = "NotoSansTelugu-Regular.ttf";
        final String notoThaiName = "NotoSansThai-Regular.ttf";
        final float adjustment = 0.877193F;

        addFontSource(fontSet, notoCJKKRName, fallbackFontSizeRelativeAdjustment);
        addFontSource(fontSet, notoCJKSCName, fallbackFontSizeRelativeAdjustment);
        addFontSource(fontSet, notoCJKJPName, fallbackFontSizeRelativeAdjustment);
        addFontSource(fontSet, notoCJKJP2Name, fallbackFontSizeRelativeAdjustment);
        addFontSource(fontSet, notoArabicName, 0.80);
        addFontSource(fontSet, notoArmenianName);
        addFontSource(fontSet, notoBengaliName, 0.90);
        addFontSource(fontSet, notoCherokeeName, 0.85);
        addFontSource(fontSet, notoDevanagariName);
        addFontSource(fontSet, notoGeorgianName, 0.85);
        addFontSource(fontSet, notoGurmukhiName, 0.90);
        addFontSource(fontSet, notoHebrewName, 0.90);
        addFontSource(fontSet, notoLaoName, 0.90);
        addFontSource(fontSet, notoRunicName, 0.90);
        addFontSource(fontSet, notoTamilName, 0.90);
        addFontSource(fontSet, notoTeluguName);
        addFontSource(fontSet, notoThaiName, 0.90);

        addFontSource(fontSet, "NotoSansMath-Regular.ttf");


        ALL_FONT_SETS.add(fontSet);

        assert GuiToolkitCoreProject.nick(getWithName(name) == fontSet);

        return fontSet;
    }

    private static void addFontSource(final FontSet fontSet, final String fontName) {
        addFontSource(fontSet, fontName, 1);
    }

    private static void addFontSource(final FontSet fontSet, final String fontName, final double relativeScale) {
        fontSet.addFontSource(fontName, loadCodepoints(fontName), relativeScale);
    }

    /**
     * A cache hit returns the shared predicate. Otherwise the sibling file with the font's base
     * name and a ".codepoints" extension is read as little-endian 32-bit ints taken in pairs as
     * ranges. Because of that layout the size must be a positive multiple of 8; for example, a
     * 16-byte file yields 4 ints, which make 2 ranges.
     */
    private static FontCodepoints loadCodepoints(final String fontName) {
        FontCodepoints codepoints = FONT_NAME_TO_CODEPOINTS_MAP.get(fontName);
        if (codepoints != null) {
            return codepoints;
        }

        final VFSFile fontFile = new VFSFile(GUIApplication.getInstance().getFontsFileSystem(), fontName);
        final VFSFile codepointsFile = fontFile.getSibling(fontFile.getNameWithoutExtension() + ".codepoints");
        assert GuiToolkitCoreProject.nick(codepointsFile.isFile(), "codepoints file has not been generated for " + fontName
                + ": Please run the GenerateFontCodepointsFiles tool");

        long size;
        try {
            size = codepointsFile.getLength();
        } catch (final IOException e) {
            throw new IllegalStateException("Invalid codepoints file: could not determine size", e);
        }
        if (size % 8 != 0 || size == 0) {
            throw new IllegalStateException("Invalid codepoints file: Invalid file size " + size);
        }
        final int[] ranges = new int[(int) (size / 8) * 2];
        try (BinaryInputStream in = BinaryInputStream.create(codepointsFile.createInputStream(), ByteOrder.LITTLE_ENDIAN)) {
            // Each value must be at least the previous one; starting at -1 lets any first value of
            // -1 or more pass.
            int last = -1;
            for (int i = 0; i < ranges.length; i++) {
                final int value = in.readInt32();
                ranges[i] = value;
                if (value < last) {
                    throw new IllegalStateException("Invalid codepoints file: Ranges are not sorted correctly");
                }
                last = value;
            }
        } catch (final IOException e) {
            throw new IllegalStateException("Invalid codepoints file: Could not read ranges", e);
        }

        codepoints = new FontCodepoints(ranges);
        // Every failure throws before this line, so a bad file is never cached and a later call
        // reads it again.
        FONT_NAME_TO_CODEPOINTS_MAP.put(fontName, codepoints);
        return codepoints;
    }

    /**
     * Tests membership in the sorted pairs: even indices hold range starts and odd indices hold
     * range ends, with both ends inclusive.
     */
    private static class FontCodepoints implements IntPredicate {
        private final int[] mRanges;

        public FontCodepoints(final int[] ranges) {
            mRanges = ranges;
        }

        @Override
        public boolean test(final int value) {
            // An exact hit on any boundary counts as covered; otherwise the insertion point
            // decides, and an odd index means the value lies between a start and its end. With
            // ranges [32, 126, 160, 255], 65 gives insertion point 1 and is covered, 140 gives 2
            // and is not, and values below 32 or above 255 give 0 or 4 and are not.
            int index = Arrays.binarySearch(mRanges, value);

            if (index < 0) {
                index = -index - 1;

                final boolean exists = (index % 2) == 1;
                assert GuiToolkitCoreProject.nick((exists ? mRanges[index - 1] < value : true));
                assert GuiToolkitCoreProject.nick((exists ? mRanges[index] > value : true));

                return exists;
            } else {
                return true;
            }
        }
    }
}
