/*
 * Maps each kind of check to a fixed integer id in the stream and to the constructor that reads
 * that kind back. Check.write emits getId, and Check.read finds the id with getWithId and calls
 * the matching read. The explicit ids, not the declaration order, define the format, so an
 * existing id must keep its number and its reading class. Only the file comparison and file exists
 * kinds pass testDataLocations on; the rest ignore it.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

public enum CheckType
{
    // ----------------- The Test Was Successful ------------------

    PASSED(1)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            // Each constructor called from these read methods first reads Check's trace and then
            // its own fields, so the stream must be positioned just past the id.
            return new PassedCheck(in, version);
        }
    },

    // ----------------- The Test Failed ------------------

    FAILED(2)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new FailedCheck(in, version);
        }
    },

    // ----------------- Success ------------------

    COMPARISON_PASSED(3)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new ComparisonPassedCheck(in, version);
        }
    },

    // ----------------- Failure ------------------

    COMPARISON_FAILED(4)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            // The version is passed through because ComparisonFailedCheck reads its auto-correct
            // name only from version 11 onward.
            return new ComparisonFailedCheck(in, version);
        }
    },

    // ----------------- File Comparison Success ------------------

    FILE_COMPARISON_PASSED(5)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            // The file-based kinds are the only readers that take testDataLocations as well as the
            // stream.
            return new FileComparisonPassedCheck(in, testDataLocations, version);
        }
    },

    // ----------------- File Comparison Failure ------------------

    FILE_COMPARISON_FAILED(6)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new FileComparisonFailedCheck(in, testDataLocations, version);
        }
    },

    // ----------------- Assertion Failed ------------------

    ASSERTION_FAILED(7)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new AssertionFailedCheck(in, version);
        }
    },

    // ----------------- File Exists Success ------------------

    FILE_EXISTS_PASSED(8)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new FileExistsPassedCheck(in, testDataLocations, version);
        }
    },

    // ----------------- File Exists Failure ------------------

    FILE_EXISTS_FAILED(9)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new FileExistsFailedCheck(in, testDataLocations, version);
        }
    },

    // ----------------- Application Crash ------------------

    APPLICATION_CRASHED(10)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new ApplicationCrashedCheck(in, version);
        }
    },

    // ----------------- C/C++ Assertion Failed ------------------

    CPP_ASSERTION_FAILED(11)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new CPPAssertionFailedCheck(in, version);
        }
    },

    // ----------------- Invalid Index ------------------

    INVALID_INDEX(12)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new InvalidIndexCheck(in, version);
        }
    },

    // ----------------- Timeout expired ------------------

    TIMEOUT_EXPIRED(13)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new TimeoutExpiredCheck(in, version);
        }
    },

    // Nitro C++ Assertion Failed
    NITRO_ASSERTION_FAILED(14)
    {
        @Override
        public Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version) throws IOException
        {
            return new NitroAssertionFailedCheck(in, version);
        }
    };

    // ----------------- Create ------------------

    public static CheckType getWithId(int id)
    {
        // A linear search over all constants. For example, id 7 returns ASSERTION_FAILED and id 99
        // returns null, which Check.read turns into an IOException.
        for (final CheckType checkType : CheckType.values())
        {
            if (checkType.getId() == id)
                return checkType;
        }

        return null;
    }

    /**
     * Because ids are given explicitly, a new constant can be placed anywhere without renumbering.
     * If two constants shared an id, getWithId would return only the first.
     */
    CheckType(final int id)
    {
        mId = id;
    }

    // ----------------- Query ------------------

    public int getId()
    {
        return mId;
    }

    /**
     * Each constant overrides this, and the check it returns must report this same constant from
     * getCheckType, which Check.read asserts.
     */
    public abstract Check read(BinaryInputStream in, TestDataLocations testDataLocations, int version)
            throws IOException;

    // ----------------- Data ------------------

    private final int mId;
}
