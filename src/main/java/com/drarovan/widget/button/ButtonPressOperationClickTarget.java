/*
 * Click target that runs its operation on press, never on release.
 */
package com.drarovan.widget.button;

public abstract class ButtonPressOperationClickTarget extends ButtonOperationClickTarget {
	
	@Override
	public boolean shouldInvokeOnPress() {
		return true;
	}
	
}
