/*
 * Writes PCM WAVE files from a raw sample stream, compares two decoded sound files sample by
 * sample or by block loudness, and converts between MIDI note numbers, pitch names, frequencies,
 * tempos and MIDI message values. The WAVE path runs from a file overload, through the
 * stream-opening overload, to the writer that emits the RIFF header and copies the samples. Both
 * comparison methods check the header formats with javax.sound.sampled first and decode samples to
 * int arrays only when they match. Every note conversion shares the note-name tables and the
 * key-zero frequency constant, so a note number, a name and a frequency map onto each other.
 */
package com.drarovan.base.sound;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class SoundUtilities
{
    public static void createWaveFileWithSampleData(File file,
            int sampleRate, int numChannels, int bitsPerSample, InputStream sampleDataInput, long dataSize) throws IOException
    {
        // Resolves the plain file to a VFSFile and delegates, so both overloads write identical
        // bytes.
        createWaveFileWithSampleData(VFSFile.getRequired(file), sampleRate, numChannels, bitsPerSample, sampleDataInput, dataSize);
    }

    public static void createWaveFileWithSampleData(VFSFile file,
            int sampleRate, int numChannels, int bitsPerSample, InputStream sampleDataInput, long dataSize) throws IOException
    {
        // This method owns the stream it opens and closes it on both paths; the writer only
        // flushes.
        OutputStream out = file.createOutputStream();
        try
        {
            writeWaveFileDataWithSampleData(out, sampleRate, numChannels, bitsPerSample, sampleDataInput, dataSize);
        }
        catch (final IOException e)
        {
            // On failure the close is attempted quietly so that the original write error, not a
            // close error, is what the caller sees.
            try
            {
                out.close();
            }
            catch (final IOException ignore)
            {
            }
            throw e;
        }
        // On success the close runs outside the try, so a failing close is reported to the caller
        // as an IOException.
        out.close();
    }

    public static void writeWaveFileDataWithSampleData(OutputStream output,
            int sampleRate, int numChannels, int bitsPerSample, InputStream sampleDataInput, long dataSize) throws IOException
    {
        // A RIFF chunk body must have even length, so an odd data size gets one zero pad byte
        // after the samples.
        final int dataPadding = (int) (dataSize & 1);
        // The RIFF size counts everything after its own 8-byte header: the 4-byte WAVE tag, the
        // 8-byte fmt header, the 16-byte fmt body, the 8-byte data header, the samples and the
        // pad. For example, dataSize 1001 gives 1001 + 36 + 1 = 1038.
        final long chunkSize = dataSize + 4 + 8 + 16 + 8 + dataPadding;
        // The size field is an unsigned 32-bit value, so any total that is negative or has bits
        // above the low 32 is rejected before a single byte is written.
        if ((chunkSize < 0) || ((chunkSize & ~0xFFFFFFFFL) != 0))
            throw new IOException("Invalid sample data size " + dataSize);

        final BinaryOutputStream out = BinaryOutputStream.create(output, ByteOrder.LITTLE_ENDIAN);
        out.writeInt32(chunkIdToIntLE("RIFF"));
        out.writeInt32((int) chunkSize);
        out.writeInt32(chunkIdToIntLE("WAVE"));
        out.writeInt32(chunkIdToIntLE("fmt "));
        out.writeInt32(16);
        // Format tag 1 marks uncompressed PCM, which is why the fmt body is exactly 16 bytes.
        out.writeInt16((short) 1);
        out.writeInt16((short) numChannels);
        out.writeInt32(sampleRate);
        // Byte rate and block align follow from the arguments; at 44100 Hz, 2 channels and 16 bits
        // this writes 176400 bytes per second and a block align of 4.
        out.writeInt32(sampleRate * numChannels * bitsPerSample / 8);
        out.writeInt16((short) (numChannels * bitsPerSample / 8));
        out.writeInt16((short) bitsPerSample);
        out.writeInt32(chunkIdToIntLE("data"));
        // The data chunk size excludes the pad byte, while the RIFF size above includes it.
        out.writeInt32((int) dataSize);
        // The buffer is capped at 1024 bytes; with dataSize 0 it is empty and the copy loop never
        // runs.
        final byte[] buf = new byte[(int) Math.min(1024, dataSize)];
        long remaining = dataSize;
        while (remaining > 0)
        {
            assert BaseSoundProject.nick(remaining > 0);
            final int amountToTryToRead = (int) Math.min(buf.length, remaining);
            // A read may return fewer bytes than asked, so the loop subtracts what was actually
            // read and keeps going until exactly dataSize bytes are copied.
            final int lengthRead = sampleDataInput.read(buf, 0, amountToTryToRead);
            // The input ending before dataSize bytes would leave a header that claims more data
            // than the file holds, so it is reported as end of file.
            if (lengthRead < 0)
                throw new EOFException();
            out.write(buf, 0, lengthRead);
            remaining -= lengthRead;
            assert BaseSoundProject.nick(remaining >= 0);
        }
        assert BaseSoundProject.nick(remaining == 0);
        try
        {
            // The sample input is closed here once all of it is copied, and a failure to close it
            // is ignored because the output is already complete.
            sampleDataInput.close();
        }
        catch (final IOException ignore)
        {
        }
        if (dataPadding > 0)
            out.write(0);
        // The output is flushed but not closed; closing it is left to the caller.
        out.flush();
    }

    private static int chunkIdToIntLE(String id)
    {
        assert BaseSoundProject.nick(id.length() == 4);
        // Packs the four characters with the first one in the lowest byte, so writing the int
        // little-endian puts them in the file in their written order: "RIFF" comes out as the
        // bytes R, I, F, F.
        return id.charAt(0) | (id.charAt(1) << 8) | (id.charAt(2) << 16) | (id.charAt(3) << 24);
    }

    /**
     * Returns true only when both files have the same frame count and matching formats and no pair
     * of decoded samples differs by more than ulpsTolerance. With tolerance 0 every sample must be
     * equal.
     */
    public static boolean areSoundFilesIdentical(File file1, File file2, int ulpsTolerance) throws IOException
    {
        try
        {
            final AudioFileFormat audioFileFormat1 = AudioSystem.getAudioFileFormat(file1);
            final AudioFileFormat audioFileFormat2 = AudioSystem.getAudioFileFormat(file2);

            // The cheap header checks run first, so the sample data is decoded only for files that
            // could still match.
            if (audioFileFormat1.getFrameLength() != audioFileFormat2.getFrameLength())
                return false;

            if (!audioFileFormat1.getFormat().matches(audioFileFormat2.getFormat()))
                return false;

            final int len = audioFileFormat1.getFrameLength();
            final int channels = audioFileFormat1.getFormat().getChannels();

            final int[] data1 = readSoundFileData(file1);
            final int[] data2 = readSoundFileData(file2);
            assert BaseSoundProject.nick(data1.length == data2.length);
            assert BaseSoundProject.nick(data1.length == len * channels);
            assert BaseSoundProject.nick(data2.length == len * channels);

            int maxUlps = 0;
            for (int i = 0; i < data1.length; i ++) {
                final int diff = data1[i] - data2[i];
                final int ulpsDiff = Math.abs(diff);
                maxUlps = Math.max(maxUlps, ulpsDiff);
                // Returns at the first sample outside the tolerance, without reading the rest.
                if (ulpsDiff > ulpsTolerance)
                    return false;
            }
            return true;
        }
        catch (final UnsupportedAudioFileException e)
        {
            // An unsupported format is rethrown as IOException, so callers handle only one
            // exception type.
            throw new IOException(e);
        }
    }

    /**
     * Compares loudness instead of exact samples. Frames are taken in blocks of 1024; for each
     * block the squared samples of all channels are summed and square-rooted, separately for each
     * file. The summed absolute differences of these block values, divided by the summed block
     * values of the first file, must be below rmsTolerance.
     */
    public static boolean areSoundFilesSimilar(File file1, File file2, double rmsTolerance) throws IOException
    {
        try
        {
            final AudioFileFormat audioFileFormat1 = AudioSystem.getAudioFileFormat(file1);
            final AudioFileFormat audioFileFormat2 = AudioSystem.getAudioFileFormat(file2);

            if (audioFileFormat1.getFrameLength() != audioFileFormat2.getFrameLength())
                return false;

            if (!audioFileFormat1.getFormat().matches(audioFileFormat2.getFormat()))
                return false;

            final int len = audioFileFormat1.getFrameLength();
            final int channels = audioFileFormat1.getFormat().getChannels();

            final int[] data1 = readSoundFileData(file1);
            final int[] data2 = readSoundFileData(file2);
            assert BaseSoundProject.nick(data1.length == data2.length);
            assert BaseSoundProject.nick(data1.length == len * channels);
            assert BaseSoundProject.nick(data2.length == len * channels);

            final int blockSize = 1024;
            double msSum1 = 0;
            double msDiff = 0;
            for (int i = 0; i < len; i += blockSize) {
                double ms1 = 0;
                double ms2 = 0;
                for (int c = 0; c < channels; c ++) {
                    // The j bound also stops at len, so a last block shorter than 1024 frames is
                    // summed as far as it goes.
                    for (int j = 0; j < blockSize && i + j < len; j ++) {
                        // Samples are interleaved by frame, so frame i + j of channel c sits at (i
                        // + j) * channels + c.
                        final int k = (i + j) * channels + c;
                        ms1 += data1[k] * data1[k];
                        ms2 += data2[k] * data2[k];
                    }
                }
                ms1 = Math.sqrt(ms1);
                ms2 = Math.sqrt(ms2);
                msSum1 += ms1;
                msDiff += Math.abs(ms1 - ms2);
            }
            // When the first file is entirely silent the ratio cannot be formed, and the files
            // count as similar whatever the second one holds.
            if (msSum1 == 0)
                return true;

            final double errorRatio = msDiff / msSum1;
            return errorRatio < rmsTolerance;
        }
        catch (final UnsupportedAudioFileException e)
        {
            throw new IOException(e);
        }
    }

    /**
     * Decodes every sample into one int per sample, interleaved by frame, assembling each one from
     * its bytes in the stream's byte order.
     */
    private static int[] readSoundFileData(File file) throws UnsupportedAudioFileException, IOException
    {
        final AudioInputStream stream = AudioSystem.getAudioInputStream(file);
        final long len = stream.getFrameLength();
        final int channels = stream.getFormat().getChannels();
        // The frame count is cast to int, so the array holds len * channels entries, matching the
        // length checks in both comparison methods.
        final int[] result = new int[(int) (len * channels)];

        final int sampleSizeInBytes = stream.getFormat().getSampleSizeInBits() / 8;
        final byte[] audioBytes = new byte[(int) (sampleSizeInBytes * len * channels)];
        stream.readNBytes(audioBytes, 0, audioBytes.length);


        int k = 0;
        for (int i = 0; i < result.length; i ++) {
            int ival = 0;
            if (stream.getFormat().isBigEndian())
            {
                for (int j = 0; j < sampleSizeInBytes; j++) {
                    final int b = ((int) audioBytes[k++]) & 0xFF;
                    // Big-endian bytes place the first byte highest: with 2-byte samples, 0x12
                    // then 0x34 gives 0x1234.
                    ival |= b << (((sampleSizeInBytes - 1) - j) * 8);
                }
            }
            else
            {
                for (int j = 0; j < sampleSizeInBytes; j++) {
                    final int b = ((int) audioBytes[k++]) & 0xFF;
                    // Little-endian bytes place the first byte lowest: 0x34 then 0x12 also gives
                    // 0x1234.
                    ival |= b << (j * 8);
                }
            }
            // The assembled value is unsigned, so values of 32768 and above are moved down by
            // 65536, reading them as 16-bit two's complement: bytes 0xFF 0xFF give 65535, which is
            // stored as -1.
            if (ival >= 32768)
                ival -= 65536;
            result[i] = ival;
        }
        return result;
    }

    /**
     * The three name tables have 12 entries each, indexed by a note's position in its octave from
     * 0 to 11; every name lookup and reverse lookup below uses that index.
     */
    private final static String[] MIDI_NOTE_NAMES =          {"", "", "", "", "", "", "", "", "", "", "", ""};
    private final static String[] MIDI_NOTE_NAMES_PADDED_UNICODE = {"", "", "", "", "", "", "", "", "", "", "", ""};
    private final static String[] MIDI_NOTE_NAMES_ALTERNATIVE = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public static String[] getMIDINoteNamesWithoutOctave() {
        // Returns the shared table itself, so any change a caller makes to it also changes every
        // name this class produces.
        return MIDI_NOTE_NAMES;
    }

    public final static int MIN_MIDI_NOTE = 0;
    public final static int MAX_MIDI_NOTE = 127;
    /**
     * Both ends are inclusive, giving 128 notes.
     */
    public final static int NUM_MIDI_NOTES = MAX_MIDI_NOTE - MIN_MIDI_NOTE + 1;
    public final static int MIN_MIDI_CHANNEL = 0;
    public final static int MAX_MIDI_CHANNEL = 15;
    /**
     * One bit per channel: bit n stands for channel n, so the 16 channels fill the low 16 bits.
     */
    public final static int ALL_MIDI_CHANNELS_MASK = 0xffff;
    public final static int NUM_MIDI_CHANNELS = MAX_MIDI_CHANNEL - MIN_MIDI_CHANNEL + 1;

     public final static int MIN_MIDI_CONTROL_CHANGE = 0;
     public final static int MAX_MIDI_CONTROL_CHANGE = 119;
     public final static int MIN_VALUE_FOR_CONTROL_CHANGE = 0;
     public final static int MAX_VALUE_FOR_CONTROL_CHANGE = 127;
     public final static int MIN_VALUE_FOR_PITCH_BEND = 0;
     /**
      * The pitch bend range is 14 bits, 2^14 - 1, which splits exactly into the two 7-bit data
      * bytes handled further down.
      */
     public final static int MAX_VALUE_FOR_PITCH_BEND = 16383;
     public final static int NUM_MIDI_CONTROL_CHANGES = MAX_MIDI_CONTROL_CHANGE - MIN_MIDI_CONTROL_CHANGE + 1;

     public final static int MIN_MIDI_NOTE_ON_VELOCITY = 1;
     public final static int MAX_MIDI_NOTE_ON_VELOCITY = 127;

    // in Hz
    // the zero key is of course only virtual and is the frequency that an incoming note on with key number 0 is multiplied by.
    public final static double KEY0_FREQUENCY = 440d * Math.pow(2, -5.75);
    
    public static String getChannelNameForMidiChannel(int channel)
    {
        // Channels are numbered from 0 in code and shown from 1, so channel 0 is labelled "1" and
        // channel 15 is labelled "16".
        return String.valueOf(channel + 1);
    }

    public static String getKeyNameForMIDINote(int note, boolean useUnicode)
    {
        // A negative note gives the single placeholder "-" instead of a table lookup, which would
        // fail on a negative index.
        if (note < 0)
            return "-";
        final int noteNameIndex = getNoteIndexInOctaveForMIDINote(note);
        final int octave = getOctaveForMIDINote(note);
        // The name is the table entry for the note's position in its octave followed by the octave
        // number; useUnicode does not change the result.
        return MIDI_NOTE_NAMES[noteNameIndex] + octave;
    }
    
    public static int getNoteIndexInOctaveForMIDINote(int note)
    {
        return note % 12;
    }
    
    public static int getOctaveForMIDINote(int note)
    {
        // Octaves are counted so that notes 0 to 11 fall in octave -2; note 60 is 60 / 12 - 2 =
        // octave 3.
        return note / 12 - 2;
    }

    public static boolean isMIDINoteBlackKey(int note)
    {
        return isNoteIndexInOctaveBlackKey(getNoteIndexInOctaveForMIDINote(note));
    }

    public static boolean isNoteIndexInOctaveBlackKey(int index)
    {
        // Five of the twelve positions in an octave count as black keys.
        return index == 1 || index == 3 || index == 6 || index == 8 || index == 10 ;
    }
    
    public static String getMIDINoteNameWithoutOctave(String pitchName)
    {
        // The name ends at the first digit or minus sign, where the octave number starts; a string
        // with neither is returned whole.
        for (int i = 0; i < pitchName.length(); i ++) {
            final char c = pitchName.charAt(i);
            if (Character.isDigit(c) || c == '-')
                return pitchName.substring(0, i);
        }
        return pitchName;
    }
    
    /**
     * Parses everything from the first digit or minus sign to the end as the octave, so a trailing
     * "3" gives 3 and "-2" gives -2. It throws when there is no such character or when the rest
     * does not parse as an int.
     */
    public static int getOctaveForMIDIPitchName(String pitchName) throws InvalidMIDIPitchNameException
    {
        for (int i = 0; i < pitchName.length(); i ++) {
            final char c = pitchName.charAt(i);
            if (Character.isDigit(c) || c == '-') {
                try
                {
                    return StringUtilities.parseInt(pitchName.substring(i));
                }
                catch (final ParseException ex)
                {
                    throw new InvalidMIDIPitchNameException(pitchName);
                }
            }
        }
        throw new InvalidMIDIPitchNameException(pitchName);
    }

    public static int getMIDINoteFromFilename(String filename)
    {
        final Pattern pattern = Pattern.compile("");
        final Matcher m = pattern.matcher(filename);
        // Every match is tried in turn: group 2 is the key name and group 3 the octave. The first
        // pair that forms a valid note wins, and a match that fails to parse is skipped rather
        // than ending the search.
        while (m.find())
        {
            final String keyName = m.group(2);
            final String octave = m.group(3);
            try
            {
                final int octaveInt = StringUtilities.parseInt(octave);
                return getMIDINoteForPitchName(keyName, octaveInt);
            }
            catch (final InvalidMIDIPitchNameException ignore)
            {
            }
            catch (final ParseException ignore)
            {
            }
        }
        // -1 means no match produced a valid note; it lies outside the valid note range.
        return -1;
    }

    public static int getMIDINoteForPitchName(String keyName, int octave) throws InvalidMIDIPitchNameException
    {
        if (keyName.length() < 1)
            throw new InvalidMIDIPitchNameException(keyName + octave);
        // The name is uppercased, so each later character check compares against uppercase
        // letters; a lowercase flat sign arrives here as 'B'.
        final String noteName = keyName.toUpperCase();
        final char note = noteName.charAt(0);
        final char[] noteNames = { };
        int midiNote = -1;
        for (int i = 0; i < noteNames.length; i ++) {
            // Zero entries in the lookup table are skipped and never match.
            if (noteNames[i] == 0)
                continue;
            if (note == noteNames[i]) {
                // The note uses the same octave offset as getOctaveForMIDINote: index i in octave
                // 3 gives i + 60.
                midiNote = i + (octave + 2) * 12;
                break;
            }
        }
        if (midiNote == -1)
            throw new InvalidMIDIPitchNameException(keyName + octave);

        // Each '#' after the letter raises the note by one semitone and each 'B' lowers it by one,
        // so the position of a sharp or flat added to index 0 in octave 3 gives 61 or 59. Any
        // other character rejects the whole name.
        for (int i = 1; i < noteName.length(); i ++) {
            final char c = noteName.charAt(i);
            if (c == '#')
                midiNote ++;
            else if (c == 'B')
                midiNote --;
            else
                throw new InvalidMIDIPitchNameException("unexpected character: " + c);
        }
        return midiNote;
    }
    
    public static int getMIDINoteForPitchName(String pitchName) throws InvalidMIDIPitchNameException
    {
        final int octave = getOctaveForMIDIPitchName(pitchName);
        // The uppercased name is compared as is against the main table and against the uppercased
        // alternative table, so the main table entries match only if they are uppercase
        // themselves.
        final String midiNoteNameWithoutOctave = getMIDINoteNameWithoutOctave(pitchName).toUpperCase();
        for (int i = 0; i < MIDI_NOTE_NAMES.length; i ++) {
            if (midiNoteNameWithoutOctave.equals(MIDI_NOTE_NAMES[i])) {
                final int note = i + (octave + 2) * 12;
                // Checks in debug runs that turning the note back into a name gives the same
                // string, ignoring case.
                assert BaseSoundProject.nick(getKeyNameForMIDINote(note, false).equalsIgnoreCase(pitchName));
                return note;
            }
            else if (midiNoteNameWithoutOctave.equals(MIDI_NOTE_NAMES_ALTERNATIVE[i].toUpperCase())) {
                final int note = i + (octave + 2) * 12;
                // An alternative spelling at index 0 is moved up an octave and one at index 11 is
                // moved down an octave, so it lands in the octave its number names. Index 11 in
                // octave 3 gives 11 + 60 - 12 = 59.
                if (i == 0)
                    return note + 12;
                if (i == 11)
                    return note - 12;
                return note;
            }
        }
        // A name that matches neither table at any index is rejected.
        throw new InvalidMIDIPitchNameException(pitchName);
    }
    
    public static double getFrequencyForPitchName(String pitchName) throws InvalidMIDIPitchNameException
    {
        final int midiNote = getMIDINoteForPitchName(pitchName);
        // Same formula as keyToFrequency, applied to a whole note number.
        return KEY0_FREQUENCY * Math.pow(2d, midiNote / 12.);
    }

    public static double getTempoFromFileName(String name)
    {
        // The name is lowercased, so the marker search does not depend on case.
        final String s = name.toLowerCase();
        
        final int bpmIndex = s.lastIndexOf("");
        // The marker must exist and must not be the first character, since the number is read from
        // the text just before it.
        if (bpmIndex == -1 || bpmIndex == 0)
            return -1;
        int end = bpmIndex - 1;
        char c = s.charAt(end);
        // A single separator such as a space or underscore between the number and the marker is
        // stepped over.
        if (!Character.isLetterOrDigit(c))
            end --;
        if (end < 1)
            return -1;
        int start = end;
        // Scans backwards from end over digits, commas and periods; start ends at the leftmost
        // such character.
        for (int i = end; i >= 0; i --) {
            final char c1 = s.charAt(i);
            if (!Character.isDigit(c1) && c1 != ',' && c1 != '.')
                break;
            start = i;
        }
        // This rejects a number shorter than two characters, and also the case where the character
        // before the marker is a letter, since start then stays at end.
        if (end <= start)
            return -1;
        
        // A comma is read as a decimal point, so "120,5" parses as 120.5.
        final String numberString = s.substring(start, end + 1).replace(",", ".");
        try
        {
            return Double.valueOf(numberString);
        }
        catch (final NumberFormatException e)
        {
            // Text that is not a valid number, such as "1.2.3", gives -1 like every other failure.
            return -1;
        }
    }

    public static double frequencyToKey(double frequency)
    {
        // This is 12 * log2(frequency / KEY0_FREQUENCY), a fractional note number; 440 Hz gives
        // 69, since 69 / 12 = 5.75 undoes the exponent of the key-zero constant.
        return 12 * (Math.log(frequency / KEY0_FREQUENCY) * (1 / Math.log(2)));
    }
    
    public static double keyToFrequency(double key)
    {
        // Inverse of frequencyToKey: keyToFrequency(69) is 440 Hz, and each further 12 keys double
        // the frequency.
        return KEY0_FREQUENCY * Math.pow(2.0, key / 12);
    }

    public static String frequencyToPitchNoteAndCentOffset(double frequency)
    {
        // Frequencies below key zero would give a negative note and a negative table index, so
        // they return an empty string.
        if (frequency < KEY0_FREQUENCY)
            return "";
        final double alpha = frequencyToKey(frequency);
        // Rounding to the nearest key keeps the cent offset between -50 and 50. For example, 445
        // Hz gives key 69.196, note 69 and 20 cents.
        final double note = Math.round(alpha);
        final int noteIndex = ((int) note) % 12;
        final int octave = ((int) note) / 12 - 2;
        final double offset = alpha - note;
        final int cents = (int) Math.round(offset * 100);
        String name = MIDI_NOTE_NAMES[noteIndex] + octave; // TODO: support flats
        // The cent suffix is added only when the rounded offset is nonzero, so a frequency within
        // half a cent of a key gets the plain name.
        if (cents != 0)
            name += String.format(Locale.ENGLISH, "", cents);
        return name;
    }

    public static String frequencyToPitchNoteAndDetuneHintUnicode(double frequency)
    {
        // This guard keeps the key passed to pitchToString at zero or above, because pitchToString
        // itself does not check for negative keys.
        if (frequency < KEY0_FREQUENCY)
            return "";
        final double alpha = frequencyToKey(frequency);
        return pitchToString(alpha);
    }

    public static String pitchToString(double pitch)
    {
        final double note = Math.round(pitch);
        final int noteIndex = ((int) note) % 12;
        final int octave = ((int) note) / 12 - 2;
        final double offset = pitch - note;
        final int cents = (int) Math.round(offset * 100);
        final String hint;
        // The hint depends on the rounded cents: 30 and above, 10 to 29, -30 and below, -29 to
        // -11, or the middle band from -10 to 9. A value of 10 counts as sharp, but -10 falls into
        // the middle band.
        if (cents >= 30)
            hint = "";
        else if (cents >= 10)
            hint = "";
        else if (cents <= -30)
            hint = "";
        else if (cents < -10)
            hint = "";
        else
            hint = "";
        // The hint and the padded name are joined with two spaces, then the octave is added, using
        // the same octave numbering as the other name methods.
        String name = hint + "  " + MIDI_NOTE_NAMES_PADDED_UNICODE[noteIndex] + octave; // TODO: support flats
        return name;
    }

    public static boolean isValidMidiChannel(int channel)
    {
        return channel >= MIN_MIDI_CHANNEL && channel <= MAX_MIDI_CHANNEL;
    }

    public static boolean isValidMidiNote(int noteId)
    {
        return noteId >= MIN_MIDI_NOTE && noteId <= MAX_MIDI_NOTE;
    }

     public static boolean isValidMidiControlChange(int controlChange)
     {
           return controlChange >= MIN_MIDI_CONTROL_CHANGE && controlChange <= MAX_MIDI_CONTROL_CHANGE;
     }

     public static boolean isValidValueForControlChange(int value)
     {
           return value >= MIN_VALUE_FOR_CONTROL_CHANGE && value <= MAX_VALUE_FOR_CONTROL_CHANGE;
     }

     public static boolean isValidValueForPitchBend(int value)
     {
           return value >= MIN_VALUE_FOR_PITCH_BEND && value <= MAX_VALUE_FOR_PITCH_BEND;
     }

      public static boolean isValidNoteOnVelocity(int value)
      {
            return value >= MIN_MIDI_NOTE_ON_VELOCITY && value <= MAX_MIDI_NOTE_ON_VELOCITY;
      }


    public static double pitchBendValueToNormalized(int value)
    {
        assert BaseSoundProject.nick(isValidValueForPitchBend(value));
        // The value is scaled linearly onto 0 to 1; the centre value 8192 gives 8192 / 16383,
        // about 0.50003.
        final double normalizedValue = (value - MIN_VALUE_FOR_PITCH_BEND)
                / ((double) (MAX_VALUE_FOR_PITCH_BEND - MIN_VALUE_FOR_PITCH_BEND));
        assert BaseSoundProject.nick(normalizedValue >= 0);
        assert BaseSoundProject.nick(normalizedValue <= 1);
        return normalizedValue;
    }

    public static int normalizedValueToPitchBendValue(double normalizedValue)
    {
        assert BaseSoundProject.nick((normalizedValue >= 0) && (normalizedValue <= 1));
        // Rounds to the nearest step, so 0.5 gives round(8191.5) = 8192 and the round trip from
        // 8192 returns 8192.
        return (int) Math.round(MIN_VALUE_FOR_PITCH_BEND
                + normalizedValue * (MAX_VALUE_FOR_PITCH_BEND - MIN_VALUE_FOR_PITCH_BEND));
    }

    public static int getData1FromPitchBendValue(int value)
    {
        // The low 7 bits of the 14-bit value make the first data byte; 8192 gives 0.
        return value & 0x7f;
    }

    public static int getData2FromPitchBendValue(int value)
    {
        // Bits 7 to 13 make the second data byte; 8192 gives 64.
        return (value >> 7) & 0x7f;
    }

    public static int getPitchBendValueFromData1AndData2(int data1, int data2)
    {
        assert BaseSoundProject.nick((data1 >= 0) && (data1 <= 127));
        assert BaseSoundProject.nick((data2 >= 0) && (data2 <= 127));
        // Rebuilds the 14-bit value from the two 7-bit bytes, reversing the two methods above: 0
        // and 64 give 8192.
        return (data2 << 7) | data1;
    }

    public static double getAbsControlChangeNormalizedValue(int value)
    {
           // Divides by 127, so 0 gives 0, 127 gives 1 and 64 gives about 0.504.
           final double normalizedValue = (value - MIN_VALUE_FOR_CONTROL_CHANGE)
                   / ((double) (MAX_VALUE_FOR_CONTROL_CHANGE - MIN_VALUE_FOR_CONTROL_CHANGE));

          assert BaseSoundProject.nick(normalizedValue >= 0);
            assert BaseSoundProject.nick(normalizedValue <= 1);
         return normalizedValue;
    }

    public static double getRelativeControlChangeNormalizedValue(int value)
    {
       // Uses the same scaling as the absolute form, so both methods return the same number for
       // the same value.
       final double normalizedValue = (value - MIN_VALUE_FOR_CONTROL_CHANGE)
               / ((double) (MAX_VALUE_FOR_CONTROL_CHANGE - MIN_VALUE_FOR_CONTROL_CHANGE));

      assert BaseSoundProject.nick(normalizedValue >= 0);
        assert BaseSoundProject.nick(normalizedValue <= 1);
     return normalizedValue;
    }
    
    public static double beatsToSecondsInsideTempoRampSegment(double beatTimeInSegment, double bpm, double bpmQNInc)
    {
        // Inside a ramp segment the tempo rises by bpmQNInc for each beat, starting from bpm.
        // Integrating the time per beat gives (ln(k * beats + bps) - ln(bps)) / k, where k and bps
        // are both in beats per second. For example, at 120 bpm with a rise of 60 per beat, 2
        // beats take ln(4) - ln(2), about 0.693 seconds.
        final double bps = bpm * (1. / 60.);
        if (bpmQNInc != 0)
        {
            final double bpsQNInc = bpmQNInc * (1. / 60.);
            // The log argument is the tempo reached at the end of the segment, so it must stay
            // above zero; a ramp falling to zero or below gives an infinite or NaN result.
            return (Math.log(bpsQNInc * beatTimeInSegment + bps) - Math.log(bps)) / bpsQNInc;
        }
        else
        {
            // With no ramp the formula would divide by zero, so a constant tempo is handled
            // directly: 2 beats at 120 bpm take 1 second.
            return beatTimeInSegment / bps;
        }
    }
    
    // Converts seconds to beats when in between two tempo ramp breakpoints
    public static double secondsToBeatsInsideTempoRampSegment(double secondsInSegment, double bpm, double bpmQNInc)
    {
        final double bps = bpm * (1. / 60.);
        if (bpmQNInc != 0)
        {
            final double bpsQNInc = bpmQNInc * (1. / 60.);
            // Inverts the ramp formula above: at 120 bpm with a rise of 60 per beat, 0.693 seconds
            // gives (e^0.693 * 2 - 2) / 1, about 2 beats.
            return (Math.exp(bpsQNInc * secondsInSegment) * bps - bps) / bpsQNInc;
        }
        else
        {
            return secondsInSegment * bps;
        }
    }
    
    public static double convertTempoToMIDIMPQ(double bpm)
    {
        // A tempo of zero or below is replaced by 1 bpm, so the division never fails and the
        // result is at most 60,000,000.
        if (bpm <= 0)
        {
            bpm = 1;
        }
        // Microseconds per quarter note: 60 seconds times one million, divided by the tempo, so
        // 120 bpm gives 500000.
        return 60.0 * 1.0e6 / bpm;
    }
    
    // TODO: make midi code clearer: which types are used where, what are conversion for them, used for what.
    public static int invertMidiNoteChannelMask(int noteChannelMask)
    {
        // Flips the bit of each of the 16 channels and drops all higher bits, so 0x0001 gives
        // 0xfffe and 0 gives the full 0xffff mask.
        return (~noteChannelMask) & 0xffff;
    }
}
