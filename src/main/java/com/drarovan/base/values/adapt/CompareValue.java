package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Value;

import java.util.List;

/**
 * Base class for a comparison operator that compares the first value of a list against each of the other values
 * and checks if every result matches the expectation of the derived class.
 */
abstract public class CompareValue<T extends Comparable<T>> extends BooleanOperationValue<T>
{
    @SuppressWarnings("unchecked")
    CompareValue(Value<T>... values)
    {
        super(values);
    }

    @Override
    protected boolean calculateCombinedValue(List<Value<T>> values)
    {
        final int N = values.size();
        // With no values or only one value there is nothing to compare, so the result is true.
        if (N <= 1)
            return true;

        // Compares the first value against each of the others, not neighbour against neighbour.
        // For 5, 3, 7 the pairs are (5,3) and (5,7).
        T left = values.get(0).getValue();
        for (int i = 1; i < N; ++i)
        {
            T right = values.get(i).getValue();
            // compareTo may return any negative or positive int, not only -1 or 1.
            if (!eval(left.compareTo(right)))
                return false;
        }

        return true;
    }

    /**
     * Is implemented by the derived class and checks if the result of compareTo() matches the expectation of the
     * derived class.
     *
     * @param compareResult result of a call to compareTo()
     * @return if we expected the result of compareTo() or not
     */
    abstract protected boolean eval(int compareResult);
}
