/*
 * Contract for asking the user to pick one of several options by index, with yes/no helpers built
 * on askUser.
 */
package com.drarovan.base.debug;

public interface UserInputProvider {

    String[] YES_NO_CHOICES = new String[] { "Yes", "No" };

    /**
     * Returns true only when askUser returns index 0.
     */
    default boolean askYesNo(final String title, final String message,
        final boolean yesIsDefaultChoice) {
        // "Yes" is index 0 and "No" is index 1; the default passed follows yesIsDefaultChoice.
        return askUser(title, message, YES_NO_CHOICES, yesIsDefaultChoice ? 0 : 1) == 0;
    }

    /**
     * Passes "No" as the default choice.
     */
    default boolean askYesNo(final String title, final String message) {
        return askYesNo(title, message, false);
    }

    int askUser(final String title, final String message, final String[] choices,
        final int defaultChoice);

}
