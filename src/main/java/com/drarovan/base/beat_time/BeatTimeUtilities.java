package com.drarovan.base.beat_time;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.util.ArrayList;

/**
 * Packs a time signature into one int and unpacks it, parses and formats its text form, and splits
 * beat times into measure, beat and tick.
 */
public class BeatTimeUtilities {
    /**
     * All bits set. No valid signature packs to this, because tick order 7 would decode to 128,
     * which is not a supported tick rate.
     */
    public final static int INVALID_TIME_SIGNATURE = -1;
    // Default time signature 4/4 with tick rate 16
    public final static int DEFAULT_NUMERATOR = 4;
    public final static int DEFAULT_DENOMINATOR = 4;
    public final static int DEFAULT_TICK_RATE = 16;

    public final static int MAX_NUMERATOR_COUNT = 4;
    /**
     * Packed layout from the top bit down: four 6-bit sub-numerators at bits 26, 20, 14 and 8,
     * then the denominator's power of two in 4 bits, then the triplet flag at bit 3, then the tick
     * rate's power of two in bits 0-2.
     */
    public final static int NUMERATOR_1_SHIFT = 26;
    public final static int NUMERATOR_2_SHIFT = 20;
    public final static int NUMERATOR_3_SHIFT = 14;
    public final static int NUMERATOR_4_SHIFT = 8;
    public final static int DENOMINATOR_SHIFT = 4;
    public final static int TRIPLET_TICK_RATE_SHIFT = 3;
    public final static int NUMERATOR_MASK = 0x3f;
    public final static int DENOMINATOR_MASK = 0xf;
    public final static int TICK_RATE_MASK = 0x7;
    public final static int TRIPLET_TICK_RATE_MASK = 0x1;

    public final static int MIN_NUMERATOR = 1;
    public final static int MAX_NUMERATOR = 99;
    public final static int MIN_SUB_NUMERATOR = 0;
    public final static int MAX_SUB_NUMERATOR = 63;

    public static final int[] SUPPORTED_DENOMINATORS = new int[] { 2, 4, 8, 16};
    public static final int[] SUPPORTED_TICK_RATES = new int[] { 8, 12, 16, 24, 32, 48};

    public static boolean isTimeSignatureValid(int timeSignatureValue) {
        // Compared before decoding. A sub-numerator up to 63 shifted by 26 can set the sign bit,
        // so valid packed values may be negative.
        if(timeSignatureValue != INVALID_TIME_SIGNATURE) {
            int numerator = getTimeSignatureNumerator(timeSignatureValue);
            int denominator = getTimeSignatureDenominator(timeSignatureValue);
            int tickRate = getTimeSignatureTickRate(timeSignatureValue);

            // Each part may be 0..63, but their sum must lie in 1..99.
            return isNumeratorValid(numerator)
                && isSubNumeratorValid(getTimeSignatureNumerator1(timeSignatureValue))
                && isSubNumeratorValid(getTimeSignatureNumerator2(timeSignatureValue))
                && isSubNumeratorValid(getTimeSignatureNumerator3(timeSignatureValue))
                && isSubNumeratorValid(getTimeSignatureNumerator4(timeSignatureValue))
                && isDenominatorValid(denominator)
                && isTickRateValid(tickRate)
                && isTickRateMatchingDenominator(denominator, tickRate);
        } else {
            return false;
        }
    }

    public static boolean isNumeratorValid(int numerator) {
        return numerator >= MIN_NUMERATOR && numerator <= MAX_NUMERATOR;
    }

    public static boolean isSubNumeratorValid(int subNumerator) {
        return subNumerator >= MIN_SUB_NUMERATOR && subNumerator <= MAX_SUB_NUMERATOR;
    }

    public static boolean isDenominatorValid(int denominator) {
        return denominator == 2
            || denominator == 4
            || denominator == 8
            || denominator == 16;
    }

    public static boolean isTickRateValid(int tickRate) {
        return tickRate == 8
            || tickRate == 12
            || tickRate == 16
            || tickRate == 24
            || tickRate == 32
            || tickRate == 48;
    }

    public static boolean isTickRateMatchingDenominator(int denominator, int tickRate) {
        // Every beat must hold a whole number of ticks. 12 fits 4 (3 ticks per beat) but not 8.
        return ((tickRate % denominator) == 0);
    }

    public static int getDefaultTimeSignatureIndex() {
        // 4/4 at rate 16 packs to 0x10000024: 4 << 26, order 2 << 4, and order 4.
        return getTimeSignatureValue(DEFAULT_NUMERATOR, 0, 0, 0, DEFAULT_DENOMINATOR, DEFAULT_TICK_RATE);
    }

    public static int getTimeSignatureValue(int numerator, int denominator, int tickRate) {
        return getTimeSignatureValue(numerator, 0, 0, 0, denominator, tickRate);
    }

    public static int getTimeSignatureValue(int numerator1, int numerator2, int numerator3, int numerator4, int denominator, int tickRate) {

        // Only the parts, the denominator and the tick rate are range-checked here. The numerator
        // sum and the tick/denominator match are checked by the callers, as
        // parseTimeSignatureValue does.
        if(!isSubNumeratorValid(numerator1) || !isSubNumeratorValid(numerator2) || !isSubNumeratorValid(numerator3) || !isSubNumeratorValid(numerator4) || !isDenominatorValid(denominator) || !isTickRateValid(tickRate)) {
            return INVALID_TIME_SIGNATURE;
        }

        // Supported denominators are powers of two, so this gives their exponent: 16 gives 4.
        int denominatorOrder = (int)(Math.log(denominator) / Math.log(2));
        // Rates 12, 24 and 48 are stored as 1.5 times a power of two. For example, 48 becomes 32
        // (order 5) with the triplet flag set.
        int isTripletTickRate = (tickRate % 12 == 0) ? 1 : 0;
        if(isTripletTickRate == 1) {
            tickRate = (2 * tickRate) / 3;
        }

        int tickOrder = (int)(Math.log(tickRate) / Math.log(2));

        return (numerator1 << NUMERATOR_1_SHIFT) | (numerator2 << NUMERATOR_2_SHIFT) | (numerator3 << NUMERATOR_3_SHIFT) | (numerator4 << NUMERATOR_4_SHIFT) | (denominatorOrder << DENOMINATOR_SHIFT) | (isTripletTickRate << TRIPLET_TICK_RATE_SHIFT) | (tickOrder);
    }

    /**
     * Zero parts are dropped, so parts 4, 0, 3, 0 give {4, 3}.
     */
    public static int[] getTimeSignatureNumerators(int timeSignatureValue) {
        int numerator1 = getTimeSignatureNumerator1(timeSignatureValue);
        int numerator2 = getTimeSignatureNumerator2(timeSignatureValue);
        int numerator3 = getTimeSignatureNumerator3(timeSignatureValue);
        int numerator4 = getTimeSignatureNumerator4(timeSignatureValue);

        ArrayList<Integer> list = new ArrayList<>();
        if (numerator1 > 0) {
            list.add(numerator1);
        }
        if (numerator2 > 0) {
            list.add(numerator2);
        }
        if (numerator3 > 0) {
            list.add(numerator3);
        }
        if (numerator4 > 0) {
            list.add(numerator4);
        }
        return list.stream().mapToInt(i -> i).toArray();
    }

    public static int getTimeSignatureNumerator(int timeSignatureValue) {
        return getTimeSignatureNumerator1(timeSignatureValue) + getTimeSignatureNumerator2(timeSignatureValue) + getTimeSignatureNumerator3(timeSignatureValue) + getTimeSignatureNumerator4(timeSignatureValue);
    }

    public static int getTimeSignatureNumerator1(int timeSignatureValue) {
        // The mask removes the sign extension that >> brings down from bit 31.
        return (timeSignatureValue >> NUMERATOR_1_SHIFT) & NUMERATOR_MASK;
    }

    public static int getTimeSignatureNumerator2(int timeSignatureValue) {
        return (timeSignatureValue >> NUMERATOR_2_SHIFT) & NUMERATOR_MASK;
    }

    public static int getTimeSignatureNumerator3(int timeSignatureValue) {
        return (timeSignatureValue >> NUMERATOR_3_SHIFT) & NUMERATOR_MASK;
    }

    public static int getTimeSignatureNumerator4(int timeSignatureValue) {
        return (timeSignatureValue >> NUMERATOR_4_SHIFT) & NUMERATOR_MASK;
    }

    public static int getTimeSignatureDenominator(int timeSignatureValue) {
        int denominatorOrder = (timeSignatureValue >> DENOMINATOR_SHIFT) & DENOMINATOR_MASK;
        return (int)Math.pow(2, denominatorOrder);
    }

    public static int getTimeSignatureTickRate(int timeSignatureValue) {
        int isTripletTickRate = (timeSignatureValue >> TRIPLET_TICK_RATE_SHIFT) & TRIPLET_TICK_RATE_MASK;
        int tickOrder = (timeSignatureValue) & TICK_RATE_MASK;

        int tickRate = (int)Math.pow(2, tickOrder);

        // Undoes the triplet packing: order 5 with the flag set gives 32 * 1.5 = 48.
        return (int)(tickRate + (0.5 * isTripletTickRate) * tickRate);
    }

    public static double getMeasureDurationInBeatTime(int timeSignatureValue) {
        // Length in quarter-note beats: 7/8 gives 7 * 4 / 8 = 3.5.
        return getTimeSignatureNumerator(timeSignatureValue) * 4. / getTimeSignatureDenominator(timeSignatureValue);
    }

    public static double getMeasureDurationInBeatTime(int numerator, int denominator) {
        return numerator * 4. / denominator;
    }

    public static double getStepDurationInBeatTime(int denominator) {
        // A step of denominator 8 lasts 0.5 beat.
        return 4. / denominator;
    }

    public static double getTickDurationInBeatTime(int tickRate) {
        return 4. / tickRate;
    }


    /**
     *
     * Helper function.
     * @param indexValue time signature value to be formatted
     * @return formatted time signature
     */
    public static String formatTimeSignatureValue(int indexValue) {
        return formatTimeSignatureValue(BeatTimeUtilities.getTimeSignatureNumerator1(indexValue), BeatTimeUtilities.getTimeSignatureNumerator2(indexValue), BeatTimeUtilities.getTimeSignatureNumerator3(indexValue), BeatTimeUtilities.getTimeSignatureNumerator4(indexValue), BeatTimeUtilities.getTimeSignatureDenominator(indexValue), BeatTimeUtilities.getTimeSignatureTickRate(indexValue));
    }

    public static String formatTimeSignatureValue(int numerator1, int numerator2, int numerator3, int numerator4, int denominator, int tickRate) {
        // The first part is always printed, even when 0. Later parts appear only when non-zero.
        String signature = "" + numerator1;

        if(numerator2 != 0) {
            signature += "+" + numerator2;
        }

        if(numerator3 != 0) {
            signature += "+" + numerator3;
        }

        if(numerator4 != 0) {
            signature += "+" + numerator4;
        }

        signature += "/" + denominator;

        // The tick rate is left out when it is 16, which the parser assumes when it is absent, so
        // the text reads back to the same value.
        if(tickRate != DEFAULT_TICK_RATE)
            signature += "," + tickRate;

        return signature;
    }


    public static int parseTimeSignatureValue(String str) {
        return parseTimeSignatureValue(str, null);
    }

    /**
     *
     * Parses the configuration string passed. Parses it into a Time signature consisting of numerator,
     * denominator and tickRate as integers. The method passes these values to a consumer and additionally
     * packs/encodes these values into an int value, which is also returned.
     *
     * Examples:
     * String: "4/4", numerator: 4, denominator: 4
     * String: "4+3/4", numerator: 7, denominator: 4
     *
     *
     * @param str string to be parsed
     * @param rtConsumer optional consumer called with parsed new time signature values
     * @return packed new time signature value. INVALID_TIME_SIGNATURE on error
     */
    public static int parseTimeSignatureValue(String str, TimeSignatureConsumer rtConsumer) {
        ArrayList<Byte> subNumerators = new ArrayList<Byte>();
        int numerator = 0;
        int numerator1 = 0;
        int numerator2 = 0;
        int numerator3 = 0;
        int numerator4 = 0;
        // These defaults apply when the text omits them: "7" parses as 7/4 at rate 16.
        int denominator = 4;
        int tickRate = 16;

        try
        {
            //separate numerator and denominator from tickrate
            String[] mainParts = str.split("[/,]");

            // Text made only of separators, such as "/", splits into an empty array. The numerator
            // then stays 0 and fails validation.
            if (mainParts.length >= 1)
            {
                String subNumeratorString = mainParts[0];

                //separate numerator from possible polyrythms
                String[] subNumeratorStrings = subNumeratorString.split("[+]");

                int i = 0;
                for (String subNumeratorStr : subNumeratorStrings)
                {
                    int nextNumerator = StringUtilities.parseInt(subNumeratorStr);
                    // Parts beyond the fourth are added to the fourth: "1+1+1+1+2" gives 1, 1, 1,
                    // 3.
                    if (i >= BeatTimeUtilities.MAX_NUMERATOR_COUNT)
                    {
                        //If more than four numerators, add the tailing onto the last one. 
                        subNumerators.set(BeatTimeUtilities.MAX_NUMERATOR_COUNT - 1, (byte) (subNumerators.get(BeatTimeUtilities.MAX_NUMERATOR_COUNT - 1) + nextNumerator));
                    }
                    else
                    {
                        subNumerators.add((byte) nextNumerator);
                    }
                    i++;
                }

                int subNumCount = subNumerators.size();
                if (subNumCount > 0)
                    numerator1 = subNumerators.get(0);
                if (subNumCount > 1)
                    numerator2 = subNumerators.get(1);
                if (subNumCount > 2)
                    numerator3 = subNumerators.get(2);
                if (subNumCount > 3)
                    numerator4 = subNumerators.get(3);

                numerator = numerator1 + numerator2 + numerator3 + numerator4;
            }
            if (mainParts.length >= 2)
                denominator = StringUtilities.parseInt(mainParts[1]);
            if (mainParts.length >= 3)
                tickRate = StringUtilities.parseInt(mainParts[2]);

            //check if the string contained a valid time signature
            if(!isNumeratorValid(numerator)
                    || !isSubNumeratorValid(numerator1)
                    || !isSubNumeratorValid(numerator2)
                    || !isSubNumeratorValid(numerator3)
                    || !isSubNumeratorValid(numerator4)
                    || !isDenominatorValid(denominator)
                    || !isTickRateValid(tickRate)
                    || !isTickRateMatchingDenominator(denominator, tickRate))
            {
                return INVALID_TIME_SIGNATURE;
            }

            int newTimeSignature = getTimeSignatureValue(numerator1, numerator2, numerator3, numerator4, denominator, tickRate);

            //notify listener of new time signature
            if(rtConsumer != null) {
                // The consumer is called only after the value has passed validation.
                rtConsumer.accept(newTimeSignature, numerator, numerator1, numerator2, numerator3, numerator4, denominator, tickRate);
            }
          return newTimeSignature;

        } catch (ParseException | NumberFormatException ignored) {

        }

        return INVALID_TIME_SIGNATURE;
    }

    /**
     *
     * Splits given time in beat (bars / beats / ticks) into individual components.
     * @param m_offset measure offset, the absolute time position has no measure offset
     * @param n numerator
     * @param d denominator
     * @param r tick rate
     * @param t time in beats
     * @param decs number of decimal places to be used by the function; treatment of values out of range is undefined
     * @param relative whether the time is relative (zero based, signed) or an absolute position (one based)
     * @return sign, measure, beat, tick, remainder; sign ∈ {-1,+1}
     */
    public static int[] splitBeatTime(int m_offset, int n, int d, int r, double t, int decs, boolean relative)
    {
        // Rate 16 in 4/4 gives 4 ticks per beat.
        int i = r / d; // ticks per beat

        int s;
        double f;
        if (relative) {
            // -0.0 is not below zero, so it gets sign +1.
            s = (t < 0)? -1 : +1; // treat negative time as such, but just once at the beginning
            f = Math.abs(t); // keep time with no sign
        } else {
            s = +1;
            f = t;
        }

        // With decs = 2, each tick is split into 100 remainder units.
        int w = (int) Math.pow(10, decs); // remainder units per tick

        // Converts quarter-note time to denominator beats (times d / 4), then to ticks, then to
        // remainder units.
        int p = (int) Math.floor(f * w * i * d / 4.); // time in remainder units
        // Integer division truncates toward zero. The offset makes negative absolute times divide
        // downward, as long as they are no earlier than -0x10000 measures. w * i * n must stay
        // below 32768 for the offset to fit in an int.
        int w_t = 0x00010000 * (w * i * n); // offset of 0x10000 measures keeps negative times positive

        int q = (p + w_t) / w; // whole ticks
        int u = (p + w_t) % w; // remainder

        // Example: t = 5.5, 4/4, rate 16, decs 0 gives p = 22 and q = 0x100016. That yields m = 1,
        // b = 1 and k = 2, which become measure 2, beat 2, tick 3 when m_offset is 0.
        int m = q / i / n - 0x00010000; // MEASUREs no., offset removed
        int b = q / i % n; // BEAT no.
        int k = q % i; // TICK no.

        // Reset to 1 offset in MEASURE, BEAT and TICK
        if (!relative) {
            // Relative results stay zero based, and m_offset is ignored.
            m = m + m_offset + 1;
            b = b + 1;
            k = k + 1;
        }

        return new int[] { s, m, b, k, u };
    }


    /**
     *
     * Consumer receiving the properties of a parsed time signature.
     */
    public interface TimeSignatureConsumer {
        void accept(int timeSignature, int numerator, int numerator1, int numerator2, int numerator3, int numerator4, int denominator, int tickRate);
    }
}
