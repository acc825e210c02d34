/*
 * Registers the SF2 format as a singleton multi-sample and container file type, and maps sub paths
 * inside a soundfont to presets or samples. Presets are addressed as "presets/" plus an index,
 * samples as "samples/" plus a trimmed name and ".wav". extractContents loads the file and asks
 * each preset to write its samples, so the sample sub path built here also decides where each
 * extracted file lands.
 */
package com.drarovan.soundfont2;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.container.ExtractableContainerFileType;
import com.drarovan.base.file_type.multisample.MultiSampleFileType;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.soundfont2.Soundfont2FileInfo.Sample;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Soundfont2FileType extends MultiSampleFileType implements ExtractableContainerFileType
{
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static Soundfont2FileType getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes()
    {
        return MIME_TYPES;
    }

    @Override
    public String getLocalizedType()
    {
        return "Soundfont 2";
    }

    @Override
    protected void listResourceLookupKeys(List<String> result)
    {
        result.add("soundfont_patch");
        super.listResourceLookupKeys(result);
    }

    @Override
    protected void addSearchKeywords(List<String> keywords)
    {
        super.addSearchKeywords(keywords);
        keywords.add("soundfont");
    }

    /**
     * For example index 3 gives "presets/3"; the index is not range-checked.
     */
    public String getPresetSubPath(int index)
    {
        return PRESETS_SUB_PATH + index;
    }

    public boolean isSubPathToPreset(String subPath)
    {
        return subPath.startsWith(PRESETS_SUB_PATH);
    }

    /**
     * Inverse of getPresetSubPath: "presets/3" yields 3, while a wrong prefix or a non-numeric
     * rest such as "presets/x" becomes an IOException.
     */
    public int getPresetIndexFromSubPath(String subPath) throws IOException
    {
        if (!isSubPathToPreset(subPath))
            throw new IOException("Sub path does not refer to a preset in the soundfont file: " + subPath);

        final String presetIndexString = subPath.substring(PRESETS_SUB_PATH.length());

        try {
            return StringUtilities.parseInt(presetIndexString);
        }
        catch (final ParseException e) {
            throw new IOException("Invalid preset index in sub path", e);
        }
    }

    public boolean isSubPathToSample(String subPath)
    {
        return subPath.startsWith(SAMPLES_SUB_PATH);
    }

    /**
     * For a sample named "Piano 1  " this gives "samples/Piano 1.wav"; inner spaces and leading
     * whitespace are kept.
     */
    public String getSampleSubPath(Sample sample)
    {
        // Trailing whitespace of the sample name is dropped from the file name
        return SAMPLES_SUB_PATH + sample.getName().replaceAll("\\s+$", "") + ".wav";
    }

    /**
     * Presets resolve to this type, samples to whatever type their extension maps to, and any
     * other sub path yields null.
     */
    @Override
    public FileType getFileTypeForSubPath(String subPath)
    {
        if (isSubPathToPreset(subPath))
            return this;

        if (isSubPathToSample(subPath))
            return FileType.getForUnixPath(subPath);

        return null;
    }
    /**
     * Presets sharing a sample get it written once, since extractSamples skips files that already
     * exist.
     */
    @Override
    public void extractContents(File file, File extractionDir) throws IOException
    {
        final Soundfont2FileInfo fileInfo = Soundfont2FileInfo.load(file);

        List<Preset> presets = fileInfo.getPresets();

        for (Preset preset : presets) {
            preset.extractSamples(extractionDir);
        }
    }

    private Soundfont2FileType()
    {
    }

    private static final String[] EXTENSIONS = { "sf2" };

    private static final String[] MIME_TYPES = { "audio/soundfont2" };
    private static final Soundfont2FileType INSTANCE = new Soundfont2FileType();
    private static final String PRESETS_SUB_PATH = "presets/";
    private static final String SAMPLES_SUB_PATH = "samples/";

}
