/*
 * Reads a scale text file into a description and an array of pitches in cents. After trimming,
 * lines starting with "!" are skipped. The first remaining line is the description, the second is
 * the note count, and each later line is one pitch, with lines past the count ignored. The display
 * name comes from the file name with each word capitalized. All parsing happens in the
 * constructor, and getNotes stays null if the file has fewer than two non-comment lines.
 */
package com.drarovan.scala;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ScalaScaleFileInfo
{
   public ScalaScaleFileInfo(final VFSFile scaleFile) throws IOException, ParseException
   {
      mName = StringUtilities.capitalizeFirstLettersOfWords(scaleFile.getNameWithoutExtension());

      final BufferedReader reader = TextDecodingUtilities.createBufferedReader(scaleFile,
         StandardCharsets.ISO_8859_1,
         LineEndingStyle.SAME);
      // Counts lines that are not comments: 0 selects the description, 1 the count, and 2 and up
      // the pitch slot nonCommentLine - 2.
      int nonCommentLine = 0;

      for (;;)
      {
         String line = reader.readLine();
         if (line == null)
            break;

         line = line.trim();

         if (line.startsWith("!"))
            continue;

         if (nonCommentLine == 0)
            mDescription = line;
         else if (nonCommentLine == 1)
         {
            assert BaseSoundProject.claes(mNotes == null);
            final int count = StringUtilities.parseInt(line);
            mNotes = new double[count];
         }
         else
         {
            final int index = nonCommentLine - 2;
            assert BaseSoundProject.claes(index >= 0);
            assert BaseSoundProject.claes(mNotes != null);
            // Pitch lines beyond the declared count are read but dropped.
            if (index < mNotes.length)
               mNotes[index] = parseLine(line);
         }

         ++nonCommentLine;
      }
   }

   /**
    * Returns cents. A value containing a dot is taken as cents as written. Otherwise it is a
    * ratio, either a whole number or numerator/denominator, converted by ratioToCents. The
    * lookahead split cuts before the first character that is not a digit, dot, slash or space, so
    * trailing text is discarded.
    */
   private double parseLine(final String text) throws ParseException
   {
      final String[] parts = text.split("(?=[^0-9./ ])", 2);
      if (parts.length < 1)
         throw new ParseException(0, "Invalid number string: " + text);

      final String valuePart = parts[0];

      if (valuePart.contains("."))
         return StringUtilities.parseDouble(valuePart);

      final String[] fraction = valuePart.split("/", 2);
      if (fraction.length == 1)
         return ratioToCents(StringUtilities.parseInt(fraction[0]));
      else if (fraction.length == 2)
      {
         final double numerator = StringUtilities.parseDouble(fraction[0]);
         final double denominator = StringUtilities.parseDouble(fraction[1]);
         return ratioToCents(numerator / denominator);
      }
      else
         throw new ParseException(0,
            "Fraction needs to contain a single slash. Parsing: " + valuePart);
   }

   private double ratioToCents(final double ratio)
   {
      // Cents = 1200 × log2(ratio), so 3/2 gives about 701.96 and 2 gives 1200.
      return 1200.0 * Math.log(ratio) / Math.log(2.0);
   }

   public int getNumNotes()
   {
      // Returns 0 when no count line was read.
      return mNotes != null ? mNotes.length : 0;
   }

   public double[] getNotes()
   {
      return mNotes;
   }

   public String getName()
   {
      return mName;
   }

   public String getDescription()
   {
      return mDescription;
   }

   private double[] mNotes;
   private String mDescription;
   private String mName;
}
