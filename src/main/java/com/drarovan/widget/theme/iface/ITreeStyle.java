/*
 * Declares no members; all come from ITreeStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITreeStyle extends ITreeStyleBase {
}
