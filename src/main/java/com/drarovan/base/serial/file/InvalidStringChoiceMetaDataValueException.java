/*
 * Reports a string metadata value that is not one of the allowed choices.
 */
package com.drarovan.base.serial.file;

public class InvalidStringChoiceMetaDataValueException extends MetaDataValueException {
	
	public InvalidStringChoiceMetaDataValueException(String keyName, String value, String[] possibleChoices) {
		super(keyName);
		mValue = value;
		mPossibleChoices = possibleChoices;
	}
	
	public String[] getPossibleChoices() {
		return mPossibleChoices;
	}
	
	@Override
	protected String[] getMessageParams() {
		// Joins the choices with ", ": for example {"a", "b"} becomes "a, b", and an empty array
		// gives an empty string.
		StringBuilder choiceList = new StringBuilder();
		for (String possibleChoice : getPossibleChoices()) {
			if (choiceList.length() > 0) {
				choiceList.append(", ");
			}
			choiceList.append(possibleChoice);
		}
		// The parameters are the key, the rejected value and the joined list of choices.
		return new String[] { getKeyName(), mValue, choiceList.toString() };
	}
	
	private final String mValue;
	private final String[] mPossibleChoices;

}
