/*
 * Parses an SFZ text file into a Multisample, with one Zone per <region> and one Group per
 * <group>. parseSfz scans the file character by character, splitting out key=value opcodes and
 * <header> tags and dropping // comments, and routes each opcode to the current header. Region
 * opcodes are buffered in a map, preceded by a copy of the enclosing group's opcodes. They are
 * applied to the Zone only when the next header or the end of file arrives, because some keys are
 * read against others. Each file gets a fresh reader, since all parse state lives in instance
 * fields.
 */
package com.drarovan.sfz;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.sound.InvalidMIDIPitchNameException;
import com.drarovan.base.sound.SoundUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.multisample.Group;
import com.drarovan.multisample.LoopMode;
import com.drarovan.multisample.Multisample;
import com.drarovan.multisample.Zone;
import com.drarovan.multisample.ZoneLogic;
import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SfzMultisampleReader
{
   /**
    * Sample paths resolve against the folder holding the sfz file, so a file without a parent
    * folder is refused.
    */
   public static Multisample readMultisample(final File file) throws IOException
   {
      final File parentDir = file.getParentFile();
      if (parentDir == null)
         throw new IOException("Cannot load an sfz file from the root of the file system");

      final SfzMultisampleReader sfzReader = new SfzMultisampleReader(parentDir);

      return sfzReader.parseSfz(file);
   }

   private SfzMultisampleReader(final File parentDir)
   {
      assert BaseSoundProject.nick(parentDir != null);
      mParentDir = parentDir;
   }

   /**
    * Returns the filled Multisample named after the file. Non-IO failures during parsing are
    * logged and rethrown wrapped in an IOException, and the reader is closed in every case.
    */
   private Multisample parseSfz(final File file) throws IOException
   {
      final Reader reader = TextDecodingUtilities.createReader(file, UTF8_OR_CP1252, LineEndingStyle.UNIX);

      mMultisample = new Multisample(FileUtilities.getFileNameWithoutExtension(file), "", "", "");
      mStringBuilder = new StringBuilder(1024);
      boolean isComment = false;
      boolean isReadingHeader = false;
      boolean wasLineBreak = false;
      try
      {
         int c;
         int lastC = 0;
         // Trace of "sample=a.wav key=60": at the first '=', mBeforeEquals becomes "sample". At
         // the second, the buffer "a.wav key" splits at its last space, committing sample=a.wav
         // and keeping "a.wav key" as mBeforeEquals. At end of file the key is taken after that
         // last space, committing key=60.
         while ((c = reader.read()) != -1)
         {
            if (c == '\r' || c == '\n')
            {
               // A run of line breaks becomes a single space, so opcodes on separate lines still
               // split at a space. A line break also ends any comment.
               if (!wasLineBreak && mStringBuilder.length() > 0)
                  mStringBuilder.append(' ');
               wasLineBreak = true;
               isComment = false;
            }
            else if ((c == '/') && (lastC == '/'))
            {
               // The first '/' was already buffered, so it is removed before the text ahead of the
               // comment is committed. The rest of the line is then skipped.
               mStringBuilder.setLength(Math.max(0, mStringBuilder.length() - 1));
               commitOpcode(false);
               clearReadbuffers();
               isComment = true;
            }
            else if (!isComment)
            {
               wasLineBreak = false;
               if (c == '<')
               {
                  // The pending opcode is committed before the header changes, so it goes to the
                  // header it was written under.
                  commitOpcode(false);
                  clearReadbuffers();
                  isReadingHeader = true;
                  mStringBuilder.append((char) c);
               }
               else if ((c == '>') && (isReadingHeader))
               {
                  isReadingHeader = false;
                  mStringBuilder.append((char) c);
                  commitHeader(mStringBuilder.toString());
                  clearReadbuffers();
               }
               else if (c == '=')
               {
                  // An '=' completes the previous opcode, whose value runs up to the last space.
                  // The text after that space becomes the next key.
                  commitOpcode(true);
                  mBeforeEquals = mStringBuilder.toString();
                  mStringBuilder.setLength(0);
               }
               else
                  mStringBuilder.append((char) c);
            }
            lastC = c;
         }
         // Commits the last opcode and applies the buffered opcodes of the final region.
         commitOpcode(false);
         flushZoneOpcodes();
      }
      catch (final IOException e)
      {
         throw e;
      }
      catch (final Throwable e)
      {
         BaseSoundProject.LOG.error("Ignoring crash reading sfz file", e);
         throw new IOException(e);
      }
      finally
      {
         reader.close();
      }

      assert BaseSoundProject.claes(mZoneOpcodes.isEmpty());

      return mMultisample;
   }

   private void commitHeader(final String opcode) throws IOException
   {
      // Applies the previous region's opcodes before any header switch, so a region ends at the
      // next header of any kind.
      flushZoneOpcodes();
      if (opcode.equals("<region>"))
      {
         assert BaseSoundProject.claes(mZoneOpcodes.isEmpty());
         mZoneOpcodes.clear();
         mCurrentZone = new Zone();
         // Defaults that region opcodes may override: no loop, root key 60, full keytracking, and
         // -1 for sample start and stop.
         mCurrentZone.setLoopMode(LoopMode.OFF);
         mCurrentZone.setRootKey((byte) 60);
         mCurrentZone.setKeytrack(1.0);
         mCurrentZone.setSampleStart(-1);
         mCurrentZone.setSampleStop(-1);
         mCurrentHeader = mCurrentZone;
         if (mCurrentGroup != null)
         {
            // Group opcodes are copied in first, so a region key of the same name overwrites the
            // group's value.
            for (final Map.Entry<String, String> e : mGroupOpcodes.entrySet())
               mZoneOpcodes.put(e.getKey(), e.getValue());
            // The group index points at the last added group, and regions before any <group> get
            // -1.
            mCurrentZone.setGroup(mMultisample.getGroups().size() - 1);
         }
         else
            mCurrentZone.setGroup(-1);

         mMultisample.getZones().add(mCurrentZone);
      }
      else if (opcode.equals("<group>"))
      {
         final List<Group> groups = mMultisample.getGroups();
         mGroupOpcodes.clear();
         // Names are numbered from one, so the third group is "Group 3" until group_label renames
         // it.
         mCurrentGroup = new Group("Group " + (groups.size() + 1), Color.LIGHT_GRAY);
         mCurrentHeader = mCurrentGroup;
         groups.add(mCurrentGroup);
      }
      else
         mCurrentHeader = null;
   }

   private void flushZoneOpcodes() throws IOException
   {
      if (mCurrentZone != null)
      {
         // Applying is deferred to here because the crossfade and loop keys look up their partner
         // keys in mZoneOpcodes, which makes the result independent of map iteration order.
         for (final Map.Entry<String, String> e : mZoneOpcodes.entrySet())
            commitOpcode(mCurrentZone, e.getKey(), e.getValue());
         mZoneOpcodes.clear();
         mCurrentZone.validate();
      }
   }

   private void commitOpcode(final boolean expectNewOpcode)
   {
      // There is nothing to commit without both a key and some value text.
      if ((mBeforeEquals == null) || mBeforeEquals.isEmpty() || (mStringBuilder.length() <= 0))
         return;

      final int beforeSpacePos = mBeforeEquals.lastIndexOf(' ');
      final String afterString = mStringBuilder.toString();
      final int afterSpacePos = afterString.lastIndexOf(' ');
      // The key is the last word before '='. With expectNewOpcode, the word after the value's last
      // space is the next key and is left out of the value.
      final String keyPart = beforeSpacePos != -1 ? mBeforeEquals.substring(beforeSpacePos + 1) : mBeforeEquals;
      final String valuePart = (expectNewOpcode && afterSpacePos != -1) ? afterString.substring(0, afterSpacePos)
         : afterString;
      commitOpcode(keyPart, valuePart.trim());
   }

   private void commitOpcode(final String key, final String value)
   {
      // default_path applies under any header and stays set for all later sample paths. For
      // example, samples\piano becomes samples/piano/.
      if (key.equals("default_path"))
      {
         mDefaultPath = value.replace('\\', '/');
         if (!mDefaultPath.isEmpty() && mDefaultPath.charAt(mDefaultPath.length() - 1) != '/')
            mDefaultPath += "/";
         return;
      }
      if (mCurrentHeader == null)
         return;
      if (mCurrentHeader == mCurrentZone)
      {
         // A repeated key in one region keeps only its last value.
         mZoneOpcodes.put(key, value);
      }
      else if (mCurrentHeader == mCurrentGroup)
      {
         if (key.equals("group_label"))
            mCurrentGroup.setName(value);

         mGroupOpcodes.put(key, value);
      }
   }

   private void commitOpcode(final Zone zone, final String key, final String value) throws IOException
   {
      if (key.equals("sample"))
      {
         // The path is default_path plus the value with backslashes turned into slashes, taken
         // relative to the sfz folder.
         final File sampleFile = FileUtilities.getFileFromRelativeUnixPath(mParentDir,
            mDefaultPath + value.replace('\\', '/'));
         zone.setSourceFile(VFSFile.getRequired(sampleFile));
      }
      else if (key.equals("key"))
      {
         // key sets the root, low and high key to the same note.
         final byte v = (byte) parseKey(value);
         zone.setRootKey(v);
         zone.setLowKey(v);
         zone.setHighKey(v);
      }
      else if (key.equals("lokey"))
      {
         final byte v = (byte) parseKey(value);
         zone.setLowKey(v);
      }
      else if (key.equals("hikey"))
      {
         final byte v = (byte) parseKey(value);
         zone.setHighKey(v);
      }
      else if (key.equals("xfin_lokey"))
      {
         final byte v = (byte) parseKey(value);
         zone.setLowKey(v);
      }
      else if (key.equals("xfin_hikey"))
      {
         final byte v = (byte) parseKey(value);
         // The crossfade width is xfin_hikey minus xfin_lokey (0 if absent), floored at 0, so
         // xfin_lokey=36 with xfin_hikey=40 gives 4.
         zone.setLowKeyCrossfade((byte) Math.max(0, v - parseKey(mZoneOpcodes.getOrDefault("xfin_lokey", "0"))));
      }
      else if (key.equals("xfout_hikey"))
      {
         final byte v = (byte) parseKey(value);
         zone.setHighKey(v);
      }
      else if (key.equals("xfout_lokey"))
      {
         final byte v = (byte) parseKey(value);
         // The width is xfout_hikey (127 if absent) minus xfout_lokey, floored at 0, so 84 and 80
         // give 4.
         zone.setHighKeyCrossfade((byte) Math.max(0, parseKey(mZoneOpcodes.getOrDefault("xfout_hikey", "127")) - v));
      }
      else if (key.equals("pitch_keycenter"))
      {
         final byte v = (byte) parseKey(value);
         zone.setRootKey(v);
      }
      else if (key.equals("pitch_keytrack"))
      {
         final int i = parseInt(value);
         // Percent to factor: 100 gives 1.0 and 50 gives 0.5.
         zone.setKeytrack(i * 0.01);
      }
      else if (key.equals("tune"))
      {
         // Cents are scaled by 0.01, so 50 gives 0.5. A malformed number raises
         // NumberFormatException, which parseSfz wraps in an IOException.
         zone.setFineTune(Double.parseDouble(value) * 0.01);
      }
      else if (key.equals("transpose"))
      {
         zone.setTranspose(parseInt(value));
      }
      else if (key.equals("lovel"))
      {
         final byte v = (byte) parseInt(value);
         zone.setLowVelocity(v);
      }
      else if (key.equals("hivel"))
      {
         final byte v = (byte) parseInt(value);
         zone.setHighVelocity(v);
      }
      else if (key.equals("xfin_lovel"))
      {
         final byte v = (byte) parseInt(value);
         zone.setLowVelocity(v);
      }
      else if (key.equals("xfin_hivel"))
      {
         final byte v = (byte) parseInt(value);
         // Same width rule as the key crossfade, applied to velocities: xfin_lovel=0 and
         // xfin_hivel=20 give 20.
         zone.setLowVelocityCrossfade((byte) Math.max(0, v - parseInt(mZoneOpcodes.getOrDefault("xfin_lovel", "0"))));
      }
      else if (key.equals("xfout_hivel"))
      {
         final byte v = (byte) parseInt(value);
         zone.setHighVelocity(v);
      }
      else if (key.equals("xfout_lovel"))
      {
         final byte v = (byte) parseInt(value);
         zone.setHighVelocityCrossfade((byte) Math.max(0, parseInt(mZoneOpcodes.getOrDefault("xfout_hivel", "127")) - v));
      }
      else if (key.equals("loop_mode") || key.equals("loopmode"))
      {
         // Each loop key reads its partner from the map, so both orders give the same mode.
         setLoop(zone, value, mZoneOpcodes.get("loop_type"));
      }
      else if (key.equals("loop_type") || key.equals("looptype"))
      {
         setLoop(zone, mZoneOpcodes.get("loop_mode"), value);
      }
      else if (key.equals("trigger"))
      {
         // Any value starting with "release" makes the zone trigger on release.
         final boolean isRelease = value.startsWith("release");
         zone.setTriggerOnRelease(isRelease);
      }
      else if (key.equals("offset"))
      {
         final double samples = parseInt(value);
         zone.setSampleStart(samples);
      }
      else if (key.equals("end"))
      {
         final double samples = parseInt(value);
         zone.setSampleStop(samples);
      }
      else if (key.equals("loop_start") || key.equals("loopstart"))
      {
         final double samples = parseInt(value);
         zone.setLoopStart(samples);
      }
      else if (key.equals("loop_end") || key.equals("loopend"))
      {
         final double samples = parseInt(value);
         zone.setLoopStop(samples);
      }
      else if (key.equals("loop_crossfade") || key.equals("loopcrossfade"))
      {
         // Unlike the sample-count opcodes, this value is in seconds, and the zone is flagged as
         // such.
         final double seconds = parseDouble(value);
         zone.setLoopFade(seconds);
         zone.setLoopCrossfadeIsInSeconds(true);
      }
      else if (key.equals("volume"))
      {
         final double seconds = Double.parseDouble(value);
         zone.setGain(seconds);
      }
      else if (key.equals("region_label"))
      {
         zone.setLabel(value);
      }
      else if (key.equals("seq_length"))
      {
         final int length = parseInt(value);
         // A sequence longer than 1 plays round robin, while 1 or less always plays.
         zone.setZoneLogic((length > 1) ? ZoneLogic.ROUND_ROBIN : ZoneLogic.ALWAYS_PLAY);
      }
   }

   private void setLoop(final Zone zone, final String loopMode, final String loopType)
   {
      // Only loop_continuous or loop_sustain enable looping. loop_type alternate then selects
      // ping-pong, and any other or missing type selects plain looping.
      if ((loopMode == null) || (!loopMode.equals("loop_continuous") && !loopMode.equals("loop_sustain")))
         zone.setLoopMode(LoopMode.OFF);
      else if ((loopType == null) || !loopType.equals("alternate"))
         zone.setLoopMode(LoopMode.LOOP);
      else
         zone.setLoopMode(LoopMode.PING_PONG);
   }

   /**
    * Accepts a pitch name, giving 12 less than SoundUtilities reports, or otherwise a plain
    * number.
    */
   private int parseKey(final String value) throws IOException
   {
      final String trimmed = value.trim();
      try
      {
         return SoundUtilities.getMIDINoteForPitchName(trimmed) - 12;
      }
      catch (final InvalidMIDIPitchNameException e)
      {
      }
      return parseInt(trimmed);
   }

   /**
    * A null value or unparsable text becomes an IOException.
    */
   private int parseInt(final String value) throws IOException
   {
      if (value == null)
         throw new IOException("int value was null");

      try
      {
         return StringUtilities.parseInt(value.trim());
      }
      catch (final ParseException e)
      {
         throw new IOException(e);
      }
   }

   private double parseDouble(final String value) throws IOException
   {
      if (value == null)
         throw new IOException("double value was null");

      try
      {
         return StringUtilities.parseDouble(value.trim());
      }
      catch (final ParseException e)
      {
         throw new IOException(e);
      }
   }

   /**
    * Resets both halves of the opcode being read, so the next '=' starts a fresh key.
    */
   void clearReadbuffers()
   {
      mStringBuilder.setLength(0);
      mBeforeEquals = "";
   }

   /**
    * Candidate charsets with UTF-8 first. Cp1252 is added only if the runtime provides it.
    */
   private static final List<Charset> UTF8_OR_CP1252 = new ArrayList<Charset>(2);

   static
   {

      UTF8_OR_CP1252.add(StandardCharsets.UTF_8);
      try
      {
         UTF8_OR_CP1252.add(Charset.forName("Cp1252"));
      }
      catch (final Throwable e)
      {

      }
   }

   /**
    * Text read before the latest '='. Its last word is the pending key.
    */
   private String mBeforeEquals = "";
   private StringBuilder mStringBuilder;
   private Multisample mMultisample;
   private Group mCurrentGroup;
   /**
    * Target for opcodes, compared by identity with mCurrentZone and mCurrentGroup. Null means
    * opcodes are ignored.
    */
   private Object mCurrentHeader;
   /**
    * Opcodes of the current group, copied into each region that follows it.
    */
   private Map<String, String> mGroupOpcodes = new HashMap<String, String>();
   /**
    * Buffered opcodes of the current region, applied by flushZoneOpcodes.
    */
   private Map<String, String> mZoneOpcodes = new HashMap<String, String>();
   private final File mParentDir;
   /**
    * Prefix from default_path, either empty or ending in '/'.
    */
   private String mDefaultPath = "";
   private Zone mCurrentZone;
}
