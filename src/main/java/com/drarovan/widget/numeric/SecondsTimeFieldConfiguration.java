/*
 * Splits a duration in seconds into fixed-width text fields, from a chosen largest unit down to a
 * chosen smallest one among hours, minutes, seconds and a three-digit fractional remainder. Field
 * index 0 is the largest field. Each per-field method maps its index to a unit by offsetting from
 * that field's enum position, so the enum order carries meaning. Step sizes are in seconds, and a
 * shared instance covers minutes through the remainder.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;

public class SecondsTimeFieldConfiguration
    implements MultiNumberFieldWidget.FieldConfiguration
{
    public static enum TimeField
    {
        /**
         * Ordinals serve as offsets and to count fields, so reordering or inserting a constant
         * would shift every index mapping.
         */
        HOURS(), MINUTES(), SECONDS(), REMAINDER();
    };

    public SecondsTimeFieldConfiguration(TimeField largestTimeField, TimeField smallestTimeField)
    {
        mLargestField = largestTimeField;
        mSmallestField = smallestTimeField;
        // The largest field must not come after the smallest. Only with assertions enabled does a
        // null argument throw NullPointerException here; otherwise it fails at the first ordinal
        // use later.
        assert GuiToolkitCoreProject.nick(mLargestField.ordinal() <= mSmallestField.ordinal());
    }

    @Override
    public double getFieldStepSize(int fieldIndex)
    {
        TimeField field = getTimeFieldForFieldIndex(fieldIndex);
        switch (field)
        {
        case HOURS:
            return 60 * 60;
        case MINUTES:
            return 60;
        case SECONDS:
            return 1;
        case REMAINDER:
            // Remainder steps by 0.1 raised to REMAINDER_DIGITS, which is 0.001 s with three
            // digits.
            return Math.pow(0.1, getFineDigits());
        default:
            return 0;
        }
    }

    @Override
    public String getFieldName(int fieldIndexIncludingPunctuation)
    {
        
        TimeField field = getTimeFieldForFieldIndex(fieldIndexIncludingPunctuation);                
        switch (field)
        {
            case HOURS:
                return "hours";
            case MINUTES:
                return "minutes";
            case SECONDS:
                return "seconds";
            case REMAINDER:
                return "millseconds";
            default:
        }
        throw new IllegalStateException();
    }

    private TimeField getTimeFieldForFieldIndex(int fieldIndexIncludingPunctuation)
    {
        // The index is an offset from the largest field: with MINUTES as largest, index 0 is
        // MINUTES and index 2 is REMAINDER. An index past the smallest field is not rejected while
        // the sum stays below four; beyond that it throws ArrayIndexOutOfBoundsException.
        return TimeField.values()[mLargestField.ordinal() + fieldIndexIncludingPunctuation];
    }

    @Override
    public String getFieldValue(double value, int fieldIndex)
    {
        // Math.floor rather than a cast keeps frac in [0, 1) for negative values too. For example,
        // -1.25 gives ivalue -2 and frac 0.75. The value is first rounded to whole remainder units,
        // like the other number fields do, so 1.001, stored a hair below, does not show "000".
        value = Math.round(value * Math.pow(10, REMAINDER_DIGITS)) / Math.pow(10, REMAINDER_DIGITS);
        // Because of the rounding above, 59.9996 becomes 60.0 here, so ivalue is 60 and frac is 0.
        // That shows as "  1:", "00." and "000" rather than "59." followed by a four-digit "1000".
        int ivalue = (int) Math.floor(value);
        double frac = value - ivalue;
        TimeField field = getTimeFieldForFieldIndex(fieldIndex);
        switch (field)
        {
        case HOURS: {
            // Hours are never wrapped, since no larger field exists; 90000 s gives "25".
            int hours = ivalue / 3600;
            return String.format("%02d", hours) + (field != mSmallestField ? ":" : "");
        }
        case MINUTES:
            
            // As the largest field, minutes are not wrapped at 60 and are space-padded to three
            // columns. For example, 125.4567 s gives "  2:", "05." and "457".
            if (field == mLargestField)
            {
                return String.format("%3d", ivalue / 60) + (field != mSmallestField ? ":" : "");                
            }
            else
            {
                return String.format("%02d", (ivalue / 60) % 60) + (field != mSmallestField ? ":" : "");                                
            }
            
        case SECONDS: {
            // As the largest field, seconds are not wrapped at 60, so 125 s gives "125".
            int seconds = field == mLargestField ? ivalue : ivalue % 60;
            return String.format("%02d", seconds) + (field != mSmallestField ? "." : "");

        }
        case REMAINDER: {
            
            // Rounds, so a fraction of 0.4567 gives "457".
            return String.format("%0" + REMAINDER_DIGITS + "d", (int) Math.round(frac * Math.pow(10, REMAINDER_DIGITS)));
        }
        default:
            
            
        }

        return null;
    }

    @Override
    public int getNumFields()
    {
        // Both ends are inclusive: MINUTES to REMAINDER gives 3 - 1 + 1 = 3 fields.
        return mSmallestField.ordinal() - mLargestField.ordinal() + 1;
    }
    
    @Override
    public int getFineDigits()
    {
        return REMAINDER_DIGITS;
    }

    /**
     * Drives the remainder step size, the fine-digit count, the rounding in getFieldValue and the
     * remainder padding, so changing it changes all four together.
     */
    private static int REMAINDER_DIGITS = 3;
    private final TimeField mLargestField;

    private final TimeField mSmallestField;
    
    /**
     * Shows minutes, seconds and milliseconds, as in "  2:05.457".
     */
    private static final SecondsTimeFieldConfiguration STATIC_INSTANCE = new SecondsTimeFieldConfiguration(
                                                                                                           TimeField.MINUTES,
                                                                                                           TimeField.REMAINDER);
    @Override
    public String getSpaceReserveString(int fieldIndexIncludingPunctuation)
    {
        TimeField field = getTimeFieldForFieldIndex(fieldIndexIncludingPunctuation);
        switch (field)
        {
        case HOURS:
            return StringUtilities.repeatChar('0', 2) + (field != mSmallestField ? ":" : "");
        case MINUTES:            
            // Three zeros for minutes as the largest field match the %3d width in getFieldValue;
            // two zeros otherwise.
            return StringUtilities.repeatChar('0',field == mLargestField ? 3 : 2) + (field != mSmallestField ? ":" : "");
        case SECONDS:
            return StringUtilities.repeatChar('0', 2)+ (field != mSmallestField ? "." : "");
        case REMAINDER:
            return StringUtilities.repeatChar('0', REMAINDER_DIGITS);
        default:
            
            
        }

        return null;
    }

    public static SecondsTimeFieldConfiguration getInstance()
    {
        return STATIC_INSTANCE;
    }

 

    @Override
    public char getPunctuationPadCharacter()
    {
        // six-per-em space
        return 0x2006;
    }
}
