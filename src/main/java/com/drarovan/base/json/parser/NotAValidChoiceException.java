/*
 * Rejects an element whose value is outside a fixed set, and keeps the allowed strings so the
 * message can list them.
 */
package com.drarovan.base.json.parser;

public class NotAValidChoiceException extends InvalidValueException {
    public NotAValidChoiceException(JSONElement element, String[] validChoices) {
        super(element);
        mValidChoices = validChoices;
    }

    public String[] getValidChoices() {
        return mValidChoices;
    }

    /**
     * Yields two parameters: the choices joined with ", " (so {"a","b"} gives "a, b", and an empty
     * array gives "") and the inherited element's start location string.
     */
    @Override
    protected Object[] getMessageParams() {
        StringBuilder sb = new StringBuilder();
        for (String validChoice : mValidChoices) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(validChoice);
        }
        return new String[] {sb.toString(), mElement.getStartLocationString()};
    }

    private final String[] mValidChoices;
}
