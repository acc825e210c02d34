/*
 * Three selection states: not selected, selected, and implicitly selected.
 */
package com.drarovan.base.selection;

public enum SelectionState {
    NOT_SELECTED, SELECTED, IMPLICITLY_SELECTED
}
