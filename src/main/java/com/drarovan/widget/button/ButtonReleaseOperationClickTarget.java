/*
 * Click target that runs its operation only on a release inside the button.
 */
package com.drarovan.widget.button;

public abstract class ButtonReleaseOperationClickTarget extends ButtonOperationClickTarget {
	
	@Override
	public boolean shouldInvokeOnPress() {
		return false;
	}
	
}
