/*
 * Marks the tree style collection type, adding nothing to ITreeStylesBase.
 */
package com.drarovan.widget.theme.iface;

public interface ITreeStyles extends com.drarovan.widget.theme.iface.ITreeStylesBase {
}
