package com.drarovan.widget.base;

/**
 * An action that corresponds to a given index of a given array
 */
public class IndexedActionType extends ActionType
{
	private final ActionTypeArray mActionTypeArray;
	private final int mIndex;
	
	IndexedActionType(ActionTypeArray actionTypeArray, int index, ActionCategory actionCategory, boolean mIsRepeatable)
	{
		// The ID is the array's ID plus index + 1. For array ID 500, index 0 gives 501, so no
		// element reuses the array's own ID.
		super(actionTypeArray.getId() + (index+1), actionCategory, mIsRepeatable);
		mActionTypeArray = actionTypeArray;
		mIndex = index;
	}
	
	/**
	 * @return the ActionTypeArray which contains this ActionType
	 */
	public ActionTypeArray getActionTypeArray()
	{
		return mActionTypeArray;
	}
	
	/**
	 * @return the zero-based index of this action
	 */
	public int getIndex()
	{
		return mIndex;
	}
	
	@Override
	protected String getLocalizationKeyPrefix()
	{
		return "indexed_action." + mActionTypeArray.getId() + ".";
	}
	
	@Override
	protected Object[] getLocalizationParams()
	{
		// The index is shown one-based, so index 2 appears as 3.
		return new Object[]{mIndex + 1};
	}
}
