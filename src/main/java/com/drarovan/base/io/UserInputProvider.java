package com.drarovan.base.io;

/**
 * The interface through which interactions with the user happen.
 */
public interface UserInputProvider {

	/**
	 * example for non-interactive mode
	 */
	public static UserInputProvider NON_INTERACTIVE = new UserInputProvider() {
		// Answers yes to every question, so confirmations proceed without prompting.
		@Override
		public boolean askYesOrNo(String question) {
			return true;
		}
	};

	/**
	 * Asks the user a yes or no question.
	 */
	public boolean askYesOrNo(String question);

}
