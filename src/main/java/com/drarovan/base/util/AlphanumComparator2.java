/*
 * Compares strings in natural order, so that runs of digits are compared as numbers rather than
 * character by character. The String overload lowercases both inputs and hands them to the
 * char-array overload. That overload walks both arrays in step and compares single characters
 * until both positions hold digits, then compares whole numeric runs.
 */
package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

public final class AlphanumComparator2
{
    private static boolean isDigit(char ch)
    {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Example: "file9" against "file10" matches on the letters, then 9 minus 10 is negative, so
     * "file9" sorts first.
     */
    public static int compare(String s1, String s2)
    {
        return compare(s1.toLowerCase().toCharArray(), s2.toLowerCase().toCharArray());
    }

    /**
     * Callers must pass lowercase characters; the assertions check each position for uppercase.
     */
    public static int compare(char[] s1, char[] s2)
    {
        int p1 = 0;
        int p2 = 0;

        int s1Length = s1.length;
        int s2Length = s2.length;

        while (p1 < s1Length && p2 < s2Length)
        {
            assert BaseUtilProject.claes(!Character.isUpperCase(s1[p1]));
            assert BaseUtilProject.claes(!Character.isUpperCase(s2[p2]));

            char c1 = s1[p1];
            char c2 = s2[p2];
            
            if ( isDigit(c1) && isDigit(c2))
            {
                long n1 = 0;
                long n2 = 0;
                int  l1 = 0;
                int  l2 = 0;

                // Numeric runs are parsed in chunks of at most 18 digits to stay within long range
                for (; p1 < s1Length && isDigit(s1[p1]) && l1 < 18; p1++, l1++)
                {
                    char c = s1[p1];
                    n1 = n1 * 10l + (c - '0');
                }
                for (; p2 < s2Length && isDigit(s2[p2]) && l2 < 18; p2++, l2++)
                {
                    char c = s2[p2];
                    n2 = n2 * 10l + (c - '0');
                }
                long lresult = n1 - n2;
                if ( lresult != 0)
                {    
                    return (int)MathUtils.pinToRange( lresult, -1L, 1L);
                }
                
                // When the values are equal but the runs differ in length, as "007" and "7" do,
                // the run with more digits sorts after the other.
                int result = l1 - l2;
                if (result != 0)
                    return result;
            }
            else
            {
                int result =  c1 - c2;
                if (result != 0) {
                    return MathUtils.pinToRange( result, -1, 1);
                }
                p1++;
                p2++;
            }
        }

        // Once either array runs out, the one with characters left sorts after, so a prefix sorts
        // before the longer string.
        return MathUtils.pinToRange(s1Length - p1 - (s2Length - p2), -1, 1);
    }

}
