package com.drarovan.base.sound;

import com.drarovan.projects.BaseSoundProject;

/**
 * Methods for storing signed integer quantities
 * 
 */
public enum SignedIntegerEncodingMethod
{
    /**
     * The encoded number is still be considered as a positive integer. This encoding method can be 
     * used for storing absolute integral values or to transmit integral values over a bus.
     */
    ABSOLUTE(0, "Absolute")
    {
        // The only constant that is not relative; all others inherit the default of true.
        @Override
        public boolean isRelative()
        {
            return false;
        }
        
        
        @Override
        public int encode(int signedValue, int bitCount)
        {
            // The value passes through unchanged and bitCount is ignored, so keeping it in range
            // is up to the caller.
            return signedValue;
        }


        @Override
        public int decode(int encodedValue, int bitCount)
        {
            return encodedValue;
        }
        
        
        @Override
        public double getNormalizedValue(int encodedValue, int bitCount)
        {
            // Divides by the largest value, 2^bits - 1, so full scale maps to exactly 1.0. For
            // example, 127 with 7 bits gives 1.0.
            final double normalizedValue = (double) encodedValue / ((1 << bitCount) - 1);
            assert BaseSoundProject.nick(normalizedValue >= 0.0);
            assert BaseSoundProject.nick(normalizedValue <= 1.0);
            
            return normalizedValue;
        }
    },

    /**
     * The most significant bit determines the sign (1 = negative, 0 = positive). All values
     * greater that the center (100b for 3-bits,  1000b for 4-bits, 10000000b for 8-bits) have
     * negative values.
     */
    RELATIVE_SIGNED_BIT(1, "Relative (Signed Bit)")
    {

        @Override
        public int encode(final int signedValue, final int bitCount)
        {
            assert BaseSoundProject.nick(signedValue >= -(1 << (bitCount - 1)));
            assert BaseSoundProject.nick(signedValue <= (1<< (bitCount - 1)));


            // A negative value keeps its magnitude and has the top bit added. With 4 bits, -3
            // encodes to 3 + 8 = 11.
            return signedValue >= 0 ?
                signedValue :
                -signedValue + (1 << (bitCount - 1));
        }


        @Override
        public int decode(final int encodedValue, final int bitCount)
        {
            assert BaseSoundProject.nick(encodedValue >= 0 && encodedValue < (1 << bitCount));

            // Values up to and including the center decode as positive. With 4 bits, 11 decodes to
            // -(11 - 8) = -3, and 8 decodes to 8.
            return encodedValue <= (1 << (bitCount - 1)) ?
                encodedValue :
                -(encodedValue - (1 << (bitCount - 1)) );
        }
    },

    /**
     * The most significant bit determines the sign (0 = negative, 1 = positive). All values
     * greater than the center (100b for 3-bits, 1000b for 4-bits, 10000000b for 8-bits) have
     * positive values.
     */
    RELATIVE_SIGNED_BIT_2(2, "Relative (Signed Bit 2)")
    {
        @Override
        public int encode(int signedValue, int bitCount)
        {
            // Positive values get the top bit added. With 4 bits, 3 encodes to 11 and -3
            // encodes to 3.
            return signedValue > 0 ?
                signedValue + (1 << (bitCount -1 )) :
                -signedValue;
        }


        @Override
        public int decode(int encodedValue, int bitCount)
        {
            assert BaseSoundProject.nick(encodedValue >= 0 && encodedValue < (1 << bitCount));

            // The center itself decodes as negative. With 4 bits, 8 gives -8, 9 gives 1 and 0
            // gives 0.
            return encodedValue > (1 << (bitCount - 1)) ?
                encodedValue - (1 << (bitCount -1)) :
                -encodedValue;
        }
    },

    /**
     * Adds (1 << (bits - 1)) to the value. A value of 000b represents a value of (-(1 << (bits -1))). A
     * value of 100b (in the case of 3-bits) represents 0. A value of 111b is 11b or 3 (3-bits).
     * 
     * NOTE:  The sign bit can be tested by checking if the value is >= (1 << (bits - 1).
     */
    RELATIVE_BIN_OFFSET(3, "Relative (Bin Offset)")
    {
        @Override
        public int encode(int signedValue, int bitCount)
        {
            // With 4 bits, -8..7 map to 0..15; for example, -3 encodes to 5.
            return signedValue + (1 << (bitCount - 1));
        }


        @Override
        public int decode(int encodedValue, int bitCount)
        {
            assert BaseSoundProject.nick(encodedValue >= 0 && encodedValue < (1 << bitCount));

            return encodedValue - (1 << (bitCount - 1));
        }
    },

    /**
     * Adds (1 << bits)  to (negative) values.  A value of 000b represents 0. Values greater than
     * the center (101b to 111b for a 3-bit number) are negative.
     */
    RELATIVE_2S_COMPLIMENT(4, "Relative (2's Complement)")
    {
        @Override
        public int encode(int signedValue, int bitCount)
        {
            // With 4 bits, -3 encodes to -3 + 16 = 13.
            return signedValue >= 0 ?
                signedValue :
                signedValue + (1 << bitCount);
        }


        @Override
        public int decode(int encodedValue, int bitCount)
        {
            // The center decodes as positive. With 4 bits, 8 gives 8, 9 gives -7 and 13 gives -3.
            return encodedValue <= (1 << (bitCount - 1)) ?
                encodedValue :
                encodedValue - (1 << bitCount);
        }
    };

    
    private final int mId;
    private final String mName;


    /**
     * Prevent direct instantiation of enum.
     * 
     * @param id the id for the enum value
     * @param name the label of the enum value
     */
    private SignedIntegerEncodingMethod(final int id, final String name)
    {
        mId = id;
        mName = name;
    }


    /**
     * Is this a non-absolute encoding.
     * 
     * @return true if the encoding is relative, false if it is absolute
     */
    public boolean isRelative()
    {
        return true;
    }

    
    /**
     * Given the specified encoded value and a bit count, returns the normalized value, i.e. the
     * value divided by (1 << bitCount).
     *
     * @param encodedValue the encoded value
     * @param bitCount the bit-count
     * @return the normalized value
     */
    public double getNormalizedValue(int encodedValue, int bitCount)
    {
        // Divides by 2^bits, not 2^bits - 1, so values below 2^bits stay under 1.0; 15 with 4 bits
        // gives 0.9375. Java masks shift distances to five bits, so bitCount must stay below 31.
        return (double) encodedValue / (1 << bitCount);
    }
    
    
    /**
     * Encodes the value in the signed integer encoding scheme, returns the encoded value.
     * @param signedValue the signed value
     * @param bitCount bit-count
     * @return the encoded integer
     */
    public abstract int encode(int signedValue, int bitCount);


    /**
     * @param encodedValue the encoded value
     * @param bitCount bit-count
     * @return the signed value
     */
    public abstract int decode(int encodedValue, int bitCount);


    /**
     * Gets the id the value.
     * 
     * @return id
     */
    public int getId()
    {
        return mId;
    }
    
    
    /**
     * Gets the name/label of the enum.
     * 
     * @return name
     */
    public String getName()
    {
        return mName;
    }

    
    /**
     * Returns the display label rather than the constant name, so valueOf(toString()) does not
     * round-trip.
     */
    @Override
    public String toString()
    {
        return mName;
    }
}
