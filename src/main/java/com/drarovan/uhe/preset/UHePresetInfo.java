package com.drarovan.uhe.preset;

import com.drarovan.base.sound.metadata.PresetCategories;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for reading UHe preset files.
 * <p>
 * This only reads the contents of the file required for the sound management. Information known to the actual
 * U-he product such as the settings of the device is ignored.
 * </p>
 */
public class UHePresetInfo
{
    /** The device name given by the "#AM=" line of the file. */
    public String getDeviceName()
    {
        return mDeviceName;
    }

    public String getPrimaryAuthor()
    {
        // mAuthors stays null when no "Author:" label was read, hence the guard; getAuthors itself
        // can return null.
        return mAuthors != null && mAuthors.length > 0 ? mAuthors[0] : "";
    }

    public String[] getAuthors()
    {
        return mAuthors;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String[] getCategories()
    {
        return mCategories;
    }

    public String getPrimaryCategory()
    {
        return mCategories != null && mCategories.length > 0 ? mCategories[0] : "";
    }

    public String getDrarovanCategory()
    {
        return mDrarovanCategory;
    }

    public String[] getFeatures()
    {
        return mFeatures;
    }

    public String[] getCharacters()
    {
        return mCharacters;
    }
    /**
     * Gets U-he tags converted to Drarovan tag conventions.
     */
    public List<String> getDrarovanTags()
    {
        // With no features and no characters an immutable empty list is returned, so callers must
        // not add to it.
        if ((mFeatures == null || mFeatures.length == 0) && (mCharacters == null || mCharacters.length == 0))
            return Collections.emptyList();

        // Capacity is the raw tag count; splitting on '&' can make the list grow past it, and
        // dropped duplicates keep it below.
        final List<String> drarovanTags = new ArrayList<String>(
            (mFeatures != null ? mFeatures.length : 0) + (mCharacters != null ? mCharacters.length : 0));

        if (mFeatures != null)
            for (final String feature : mFeatures)
                addDrarovanTags(feature, drarovanTags);

        if (mCharacters != null)
            for (final String character : mCharacters)
                addDrarovanTags(character, drarovanTags);

        return drarovanTags;
    }

    /**
     * A value such as "Bright&Warm" is split at '&' and each part converted separately; a value
     * without '&' is converted whole. Features are handled before characters, so tag order follows
     * that order.
     */
    private void addDrarovanTags(String uheTag, List<String> drarovanTags)
    {
        if (uheTag.indexOf('&') >= 0) {
            // Multiple tags

            final String[] uheTags = StringUtilities.separateString(uheTag, "&", true);
            for (final String t : uheTags)
                addDrarovanTag(t, drarovanTags);
        }
        else
            addDrarovanTag(uheTag, drarovanTags);
    }

    /**
     * Empty results are dropped and the list check keeps each tag once, so "Pad" in features and
     * "pad" in characters add a single "pad".
     */
    private void addDrarovanTag(String uheTag, List<String> drarovanTags)
    {
        final String drarovanTag = getDrarovanTag(uheTag);
        if (!drarovanTag.isEmpty() && !drarovanTags.contains(drarovanTag))
            drarovanTags.add(drarovanTag);
    }

    /**
     * Only lowercases and swaps spaces for underscores: "Bright Pad" becomes "bright_pad"; other
     * characters pass through.
     */
    private String getDrarovanTag(String uheTag)
    {
        return uheTag.toLowerCase().replace(' ', '_');
    }

    /**
     * Delegates through a VFSFile for the same file, so the folder-based category lookup applies
     * here too.
     */
    public static UHePresetInfo read(File file) throws IOException
    {
        return read(VFSFile.get(file));
    }

    /**
     * The stream is closed in the finally block even when parsing throws; the constructor never
     * sets mDrarovanCategory, so it is always taken from the name of the folder holding the
     * preset.
     */
    public static UHePresetInfo read(VFSFile file) throws IOException
    {
        final InputStream input = file.createInputStream();

        try {
            // When no Drarovan category is set, the name of the preset's parent folder decides it.
            final UHePresetInfo presetInfo = UHePresetInfo.read(input);

            // Use folder-name translations to translate it to one of our common Drarovan categories
            if (presetInfo.getDrarovanCategory().isEmpty())
                presetInfo.mDrarovanCategory
                    = getDrarovanCategoryFromPresetFolderName(file.getFilePath().getParent().getName());

            return presetInfo;

        }
        finally {
            input.close();
        }
    }

    /**
     * Strips leading digits and whitespace, lowercases, then looks the rest up in the map, so "01
     * Leads" becomes "leads" and maps to LEAD. Failing that, the unstripped folder name is
     * compared with each of PresetCategories.ALL ignoring case, and "" means no match.
     */
    private static String getDrarovanCategoryFromPresetFolderName(String folderName)
    {
        int startOfCategory = 0;

        // Remove prefix digits of the form "01 Something"
        while (startOfCategory < folderName.length()
            && (Character.isDigit(folderName.charAt(startOfCategory))
                || Character.isWhitespace(folderName.charAt(startOfCategory))))
            startOfCategory++;

        final String normalizedFolderName = folderName.substring(startOfCategory).toLowerCase();

        // Use translation map
        final String drarovanCategory = FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.get(normalizedFolderName);

        if (drarovanCategory != null)
            return drarovanCategory;

        for (final String category : PresetCategories.ALL)
            if (folderName.equalsIgnoreCase(category))
                return category;

        return "";
    }

    /**
     * Keys must be lowercase with number prefixes removed, because lookups use the normalized
     * folder name.
     */
    private static final Map<String, String> FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP = new HashMap<String, String>();

    static {
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("leads", PresetCategories.LEAD);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("lead", PresetCategories.LEAD);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("poly leads", PresetCategories.LEAD);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("mono leads", PresetCategories.LEAD);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("drums & hits", PresetCategories.DRUMS);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("bass", PresetCategories.SYNTH_BASS);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("basses", PresetCategories.SYNTH_BASS);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("keys", PresetCategories.KEYBOARDS);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("keyboards", PresetCategories.KEYBOARDS);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("keys & classic", PresetCategories.KEYBOARDS);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("plucks & stabs", PresetCategories.PLUCKS);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("pads", PresetCategories.PAD);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("percussive", PresetCategories.PERCUSSION);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("perc loops", PresetCategories.PERCUSSION);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("fx", PresetCategories.SOUND_FX);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("fx & weird", PresetCategories.SOUND_FX);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("effects", PresetCategories.AUDIO_FX);

        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("classic delay", PresetCategories.DELAY);
        FOLDER_NAME_TO_DRAROVAN_CATEGORY_MAP.put("delay mode", PresetCategories.DELAY);
    }
    /**
     * Decodes as UTF-8 and leaves the stream open; closing it is the caller's job, as
     * read(VFSFile) does.
     */
    public static UHePresetInfo read(InputStream inputStream) throws IOException
    {
        final BufferedReader input = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        return new UHePresetInfo(input);
    }

    private UHePresetInfo(BufferedReader input) throws IOException
    {
        String s = input.readLine();

        if (s != null && s.equalsIgnoreCase("/*@meta")) {

            // Read META data
            for (s = input.readLine(); s != null; s = input.readLine()) {

                if (s.equals("*/"))
                    break;

                if (s.equals("Author:")) {

                    final String authors = input.readLine();
                    mAuthors = parseStringList(authors);

                }
                else if (s.equals("Categories:")) {

                    final String categories = input.readLine();
                    mCategories = parseStringList(categories);

                }
                else if (s.equals("Description:"))
                    mDescription = parseMultiLineString(input);

                else if (s.equals("Features:")) {

                    final String features = input.readLine();
                    mFeatures = parseStringList(features);

                }
                else if (s.equals("Character:")) {

                    final String characters = input.readLine();
                    mCharacters = parseStringList(characters);

                }
            }

            s = input.readLine();
        }

        // Read device name
        for (; s != null; s = input.readLine())
            if (s.startsWith("#AM=")) {
                // Only the first "#AM=" line counts; "#AM=Diva" gives "Diva".
                mDeviceName = s.substring(4);
                break;
            }

        // Verify all required fields are present

        if (mDeviceName == null || mDeviceName.isEmpty())
            throw new IOException("Device name not found");

        if (mDescription == null) // May be empty but not null
            mDescription = "";
    }

    /**
     * Returns the text between the first two single quotes and ignores the rest, so "'Lead, Pad'
     * x" gives "Lead, Pad"; there is no escape for a quote inside the value.
     */
    private static String parseString(String s) throws IOException
    {
        final int startOfString = s.indexOf('\'');
        if (startOfString < 0)
            throw new IOException("Not a valid string: no start ' found");

        final int endOfString = s.indexOf('\'', startOfString + 1);
        if (endOfString < 0)
            throw new IOException("Not a valid string: no end ' found");

        return s.substring(startOfString + 1, endOfString);
    }

    /**
     * Reads the line after "Description:"; a value closed on the same line is returned directly,
     * otherwise lines are joined with '\n' up to the first quote on a later line, so "'First" then
     * "second'" yields "First\nsecond". End of input before the closing quote throws EOFException.
     */
    private static String parseMultiLineString(BufferedReader input) throws IOException
    {
        String s = input.readLine();
        if (s == null)
            throw new EOFException("Expected a multi-line string");

        final int startOfString = s.indexOf('\'');
        if (startOfString < 0)
            throw new IOException("Not a valid string: no start ' found");

        int endOfString = s.indexOf('\'', startOfString + 1);
        if (endOfString >= 0)
            return s.substring(startOfString + 1, endOfString);

        final StringBuilder buffer = new StringBuilder();
        buffer.append(s.substring(startOfString + 1));
        buffer.append('\n');

        for (;;) {

            s = input.readLine();
            if (s == null)
                throw new EOFException("No ' found in multi-line string");

            endOfString = s.indexOf('\'');
            if (endOfString >= 0) {
                buffer.append(s.subSequence(0, endOfString));
                break;
            }

            buffer.append(s);
            buffer.append('\n');
        }

        return buffer.toString();
    }

    /**
     * A quoted, comma-separated value such as "'A, B'" is split at the commas; the quote rules of
     * parseString apply.
     */
    private static String[] parseStringList(String s) throws IOException
    {
        return StringUtilities.separateString(parseString(s), ",", true);
    }

    private String mDescription = "";
    /**
     * These arrays stay null unless their label appears in the meta block.
     */
    private String[] mAuthors;
    private String[] mCategories;
    private String[] mFeatures;
    private String[] mCharacters;
    /**
     * Non-empty once construction succeeds, since the constructor throws otherwise.
     */
    private String mDeviceName;
    /**
     * Never set by parsing; only read(VFSFile) fills it from the folder name.
     */
    private String mDrarovanCategory = "";

    public static final int VERSION = 2;
}
