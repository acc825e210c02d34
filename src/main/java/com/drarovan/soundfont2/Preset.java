/*
 * Describes a preset by name, preset number and bank, with a live, mutable list of instruments
 * whose zones point at samples. extractSamples walks instruments and zones to collect the distinct
 * samples and maps each to a sub path from Soundfont2FileType. It resolves that path under the
 * extraction directory, checks the result stays inside that directory, and writes only files that
 * do not yet exist.
 */
package com.drarovan.soundfont2;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.soundfont2.Soundfont2FileInfo.Sample;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Preset
{
    public Preset(String name, short preset, short bank)
    {
        mName = name;
        mPreset = preset;
        mBank = bank;
        mInstruments = new ArrayList<>();
    }

    public String getName()
    {
        return mName;
    }

    public short getPreset()
    {
        return mPreset;
    }

    public short getBank()
    {
        return mBank;
    }

    public List<Instrument> getInstruments()
    {
        return mInstruments;
    }

    /**
     * Extracts all samples within this preset to a directory
     *
     * @param extractionDir Directory in which samples are to be extracted (e.g. "Samples").
     */
    public void extractSamples(File extractionDir) throws IOException
    {
        // Gather samples to extract
        final Set<Sample> samplesToExtract = new HashSet<>();
        // Collecting into a set first means a sample object referenced by several zones or
        // instruments is extracted only once; zones without a sample are skipped.
        for (final Instrument instrument : getInstruments())
            for (final Zone zone : instrument.getZones()) {
                final Sample sample = zone.getSample();
                if (sample != null)
                    samplesToExtract.add(sample);
            }

        // Extract samples
        for (final Sample sampleToExtract : samplesToExtract) {
            final String subPath = Soundfont2FileType.getInstance().getSampleSubPath(sampleToExtract);
            final File sampleFile = FileUtilities.getFileFromRelativeUnixPath(extractionDir, subPath);

            // A sample name containing ".." or separators could resolve above extractionDir; such
            // a path aborts the whole extraction with an IOException, and samples written before
            // it stay on disk.
            if (!isInsideDirectory(sampleFile, extractionDir))
                throw new IOException("Sample path lies outside the extraction directory: " + subPath);

            // Extract sample
            if (!sampleFile.exists())
                sampleToExtract.extractSample(sampleFile);
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the appended separator
     * keeps "/x/Samples2/a.wav" from passing as inside "/x/Samples".
     */
    private static boolean isInsideDirectory(File file, File dir) throws IOException
    {
        final String dirPath = dir.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    // Members
    private final String mName;
    private final short mPreset;
    private final short mBank;
    private final List<Instrument> mInstruments;

}
